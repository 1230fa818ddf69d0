/*
 * On each collection, emits Loading, then requests popular copywriting of the given type and
 * finally emits exactly one Error or Success that carries the unwrapped result. An exception
 * thrown by the API call is not caught here and reaches the collector right after Loading.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.PopularCopyWritingEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun popularCopyWritingFlow(type: String): Flow<Resource<PopularCopyWritingEntity>> = flow {
    emit(Resource.Loading)
    val response = TianXingManage.apiService.getPopularCopyWriting(TianXingManage.apiKey, type)
    LogUtils.dTag("code", response.code)
    LogUtils.dTag("msg", response.msg)
    LogUtils.dTag("msg", response.result)
    // Only code 200 counts as success; the empty-data message is swapped for a friendlier toast,
    // and any other msg is shown as sent.
    if (response.code != 200) {
        if (response.msg == "数据返回为空") {
            ToastUtils.showShort("抱歉，数据开小差了~")
        } else {
            ToastUtils.showShort(response.msg)
        }
        LogUtils.dTag("PW", response.msg)
        emit(Resource.Error)
        return@flow
    }
    // A 200 reply with a null result still ends in Error, but without a toast.
    if (response.result == null) {
        emit(Resource.Error)
    } else {
        emit(Resource.Success(response.result))
        LogUtils.dTag("PW", response.result)
    }
}
