/*
 * Emits loading, looks up the origin of the given surname, and emits the unwrapped result on
 * success or an error otherwise.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.FamilyNameEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * @sample 获取姓氏起源
 * @param xing 指定姓氏
 *
 */
internal suspend fun FlowCollector<Resource<FamilyNameEntity>>.familyNameResult(
    xing: String
) {
    emit(Resource.Loading)
    val familyName = TianXingManage.apiService.getFamilyName(
        TianXingManage.apiKey,
        xing
    )
    // A non-200 code shows the service message, or a not-found toast in the empty-data case,
    // before emitting the error.
    if (familyName.code != 200) {
        if ( familyName.msg=="数据返回为空"){
            ToastUtils.showShort("抱歉，未查询到该姓氏~")
        }else{
            ToastUtils.showShort(familyName.msg)
        }
        emit(Resource.Error)
        return
    } else {
        if (familyName.result == null) {
            emit(Resource.Error)
        } else {
            // The value is emitted before it is logged, so logging happens only after the
            // collector has handled it.
            emit(Resource.Success(familyName.result))
            LogUtils.dTag("姓氏起源", familyName.result)
        }
    }

}
