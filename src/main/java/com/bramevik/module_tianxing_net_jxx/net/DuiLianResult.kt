/*
 * Emits loading, fetches couplet data for the given category, and emits either an error or the
 * whole response envelope rather than just its result.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.BaseResponseEntity
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.DuiLianResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * @sample 获取对联信息
 *
 */
internal suspend fun FlowCollector<Resource<BaseResponseEntity<DuiLianResult>>>.duiLianResult(
    fenlei: String
) {
    emit(Resource.Loading)
    val duiLianResult = TianXingManage.apiService.getDuiLianResult(
        TianXingManage.apiKey,
        fenlei
    )
    // No null check is made on result here, so any 200 response is passed on as is and collectors
    // must cope with an empty result.
    if (duiLianResult.code != 200) {
        if ( duiLianResult.msg=="数据返回为空"){
            ToastUtils.showShort("数据查询或转换失败，请检查输入值或注意中文编码问题")
        }else{
            ToastUtils.showShort(duiLianResult.msg)
        }

        emit(Resource.Error)
        return
    } else {
        emit(Resource.Success(duiLianResult))
    }

}
