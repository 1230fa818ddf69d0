/*
 * Fetches the daily sentence from TianXingManage's API service and reports progress to the calling
 * flow: Loading first, then one of Success or Error. No exception is caught here, so a throwing
 * service call ends the flow after Loading.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.OneResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun  FlowCollector<Resource<OneResult>>.getOneInfoResult() {
    emit(Resource.Loading)
    val result = TianXingManage.apiService.getOneInfoResult(TianXingManage.apiKey)
    LogUtils.dTag("code", result.code)
    LogUtils.dTag("msg", result.msg)
    LogUtils.dTag("msg", result.result)
    // A 200 code with a null result still emits Error, so collectors get Success only with a
    // non-null payload.
    if (result.code == 200) {
        if (result.result == null) {
            emit(Resource.Error)
        } else {
            emit(Resource.Success(result.result))
            LogUtils.dTag("ONE", result.result)
        }
    } else {
        // This one message text is swapped for a local toast text; any other message is shown as
        // returned.
        if (result.msg == "数据返回为空") {
            ToastUtils.showShort("抱歉,今日暂无语句~")
        } else {
            ToastUtils.showShort(result.msg)
        }
        LogUtils.dTag("ONE", result.msg)

        emit(Resource.Error)
    }
}
