/*
 * Cold flow, run only on collection, that requests famous quotes for the receiver string with
 * TianXingManage's shared key, emitting Loading and then one Error or Success; an exception from
 * the request reaches the collector uncaught.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.FamousQuotesResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun String.famousQuotesFlow(): Flow<Resource<FamousQuotesResult>> = flow {
    emit(Resource.Loading)

    val quotesResult = TianXingManage.apiService.getFamousQuotes(TianXingManage.apiKey, this@famousQuotesFlow)
    LogUtils.dTag("code", quotesResult.code)
    LogUtils.dTag("msg", quotesResult.msg)
    LogUtils.dTag("msg", quotesResult.result)
    // A non-200 code shows the message as a toast, with the server's empty-data text swapped for a
    // friendlier apology, and then ends the flow.
    if (quotesResult.code != 200) {
        if (quotesResult.msg == "数据返回为空") ToastUtils.showShort("抱歉，数据开小差了~") else ToastUtils.showShort(quotesResult.msg)
        LogUtils.dTag("PW", quotesResult.msg)
        emit(Resource.Error)
        return@flow
    }

    val quotes = quotesResult.result
    if (quotes == null) {
        emit(Resource.Error)
    } else {
        emit(Resource.Success(quotes))
        LogUtils.dTag("PW", quotes)
    }
}
