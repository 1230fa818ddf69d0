/*
 * Turns failures from network and coroutine work into short toasts or debug logs. Any uncaught
 * coroutine exception goes through exceptionHandler to error. error sorts the throwable by type
 * and sends connection, timeout, parse and unrecognised failures to onException as a
 * ResponseObserver.ExceptionReason, which picks the toast text. Server-response and token errors
 * show their own message, while HTTP and no-data errors are only logged.
 */
package com.bramevik.module_tianxing_net_jxx.utils

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenghuajueli.lib_net.common.ResponseObserver
import com.fenghuajueli.lib_net.exception.NoDataExceptionException
import com.fenghuajueli.lib_net.exception.ServerResponseException
import com.fenghuajueli.lib_net.exception.TokenErrorResponseException
import com.google.gson.JsonParseException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.json.JSONException
import retrofit2.HttpException

object ErrorUtils {
    /**
     * Built as an AbstractCoroutineContextElement keyed by CoroutineExceptionHandler, so it can be
     * added to a coroutine context and receive exceptions no one caught.
     */
    internal val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                error(exception)
            }
        }

    fun getExceptionHandler(): CoroutineExceptionHandler {
        return exceptionHandler
    }

    /**
     * Checks run top to bottom and the first match wins. A SocketTimeoutException, which is an
     * InterruptedIOException, therefore reports CONNECT_TIMEOUT.
     */
    fun error(e: Throwable) {
        if (e is HttpException) {
            LogUtils.d("服务器异常")
        } else if (e is ConnectException || e is UnknownHostException) {
            onException(ResponseObserver.ExceptionReason.CONNECT_ERROR)
        } else if (e is InterruptedIOException) {
            onException(ResponseObserver.ExceptionReason.CONNECT_TIMEOUT)
        } else if (e is JsonParseException || e is JSONException || e is ParseException) {
            onException(ResponseObserver.ExceptionReason.PARSE_ERROR)
        } else if (e is ServerResponseException) {
            ToastUtils.showShort(e.message)
        } else if (e is NoDataExceptionException) {
            LogUtils.d("无数据")
        } else if (e is TokenErrorResponseException) {
            ToastUtils.showShort(e.message)
        } else {
            // Unmatched types print their stack trace. UNKNOWN_ERROR then falls to onException's
            // else branch, which only logs.
            e.printStackTrace()
            onException(ResponseObserver.ExceptionReason.UNKNOWN_ERROR)
        }
    }

    private fun onException(reason: ResponseObserver.ExceptionReason?) {
        // A null reason also takes the else branch.
        when (reason) {
            ResponseObserver.ExceptionReason.CONNECT_ERROR -> ToastUtils.showShort("网络连接失败,请检查网络")
            ResponseObserver.ExceptionReason.CONNECT_TIMEOUT -> ToastUtils.showShort("连接超时,请稍后再试")
            ResponseObserver.ExceptionReason.BAD_NETWORK -> ToastUtils.showShort("服务器异常")
            ResponseObserver.ExceptionReason.PARSE_ERROR -> ToastUtils.showShort("解析服务器响应数据失败")
            else -> {
                LogUtils.dTag("未知错误")
            }
        }
    }
}
