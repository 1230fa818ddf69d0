/*
 * Cold flow, run only on collection, that calls getGodReply for the receiver string with
 * TianXingManage's shared key, emitting Loading and then one Error or Success; an exception from
 * the request reaches the collector uncaught.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.GodReplyResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun String.godReplyFlow(): Flow<Resource<GodReplyResult>> = flow {
    emit(Resource.Loading)

    val replyResult = TianXingManage.apiService.getGodReply(TianXingManage.apiKey, this@godReplyFlow)
    LogUtils.dTag("code", replyResult.code)
    LogUtils.dTag("msg", replyResult.msg)
    LogUtils.dTag("msg", replyResult.result)
    if (replyResult.code != 200) {
        if (replyResult.msg == "数据返回为空") ToastUtils.showShort("抱歉，数据开小差了~") else ToastUtils.showShort(replyResult.msg)
        LogUtils.dTag("PW", replyResult.msg)
        emit(Resource.Error)
        return@flow
    }

    val reply = replyResult.result
    // A 200 response with a null result still counts as a failure, so collectors never get Success
    // wrapping null.
    if (reply == null) {
        emit(Resource.Error)
    } else {
        emit(Resource.Success(reply))
        LogUtils.dTag("PW", reply)
    }
}
