/*
 * Emits a loading state, queries the dream-interpretation endpoint with the keyword, then emits
 * either an error or the unwrapped result into the collecting flow. A non-200 code shows a toast
 * and ends with an error. A 200 code with a null result also ends with an error, but shows no
 * toast.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.DreamInfoData
import kotlinx.coroutines.flow.FlowCollector

/**
 * @sample 获取周公解梦信息
 * @param word 解梦关键字
 *
 */
internal suspend fun FlowCollector<Resource<DreamInfoData>>.dreamInterpretationResult(
    word: String
) {
    emit(Resource.Loading)
    val dreamInterpretationResult = TianXingManage.apiService.getDreamInterpretationResult(
        TianXingManage.apiKey,
        10,
        word
    )
    LogUtils.dTag("code", dreamInterpretationResult.code)
    LogUtils.dTag("msg", dreamInterpretationResult.msg)
    LogUtils.dTag("msg", dreamInterpretationResult.result)
    // Only code 200 counts as success, and the empty-data message gets its own friendlier toast.
    if (dreamInterpretationResult.code != 200) {
        if ( dreamInterpretationResult.msg=="数据返回为空"){
            ToastUtils.showShort("抱歉,暂无此关键字解释~")
        }else{
            ToastUtils.showShort(dreamInterpretationResult.msg)
        }
        LogUtils.dTag("周公解梦", dreamInterpretationResult.msg)
        emit(Resource.Error)
        return
    } else {
        if (dreamInterpretationResult.result == null) {
            emit(Resource.Error)
        } else {
            emit(Resource.Success(dreamInterpretationResult.result))
            LogUtils.dTag("周公解梦", dreamInterpretationResult.result)
        }

    }

}
