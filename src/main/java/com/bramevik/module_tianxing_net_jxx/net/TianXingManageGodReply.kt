package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.GodReplyResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection makes a new request with the receiver string. It emits Loading, then exactly one
 * Error or Success.
 */
internal fun String.godReplyFlow(): Flow<Resource<GodReplyResult>> = flow {
    emit(Resource.Loading)

    val quotesResult = TianXingManage.apiService.getGodReply(TianXingManage.apiKey, this@godReplyFlow)
    LogUtils.dTag("code", quotesResult.code)
    LogUtils.dTag("msg", quotesResult.msg)
    LogUtils.dTag("msg", quotesResult.result)
    // On a non-200 code, the service's empty-data message becomes a friendlier toast. Other
    // messages are shown as sent.
    if (quotesResult.code != 200) {
        if (quotesResult.msg == "数据返回为空") ToastUtils.showShort("抱歉，数据开小差了~") else ToastUtils.showShort(quotesResult.msg)
        LogUtils.dTag("PW", quotesResult.msg)
        emit(Resource.Error)
        return@flow
    }

    val it = quotesResult.result
    // A null result on code 200 gives Error with no toast.
    if (it == null) {
        emit(Resource.Error)
    } else {
        emit(Resource.Success(it))
        LogUtils.dTag("PW", it)
    }
}
