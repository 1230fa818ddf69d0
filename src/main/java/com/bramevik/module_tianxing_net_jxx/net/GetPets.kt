/*
 * Searches pets by name, and optionally by type, through the TianXing API service, emitting
 * Loading and then Success with the full response, or Error.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.BaseResponseEntity
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.PetsDto
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponseEntity<PetsDto>>>.getPets(
    name: String, type: Int? = null) {
    emit(Resource.Loading)
    val result = TianXingManage.apiService.getPets(TianXingManage.apiKey, name = name, type = type)
    if (result.code==200){
        emit(Resource.Success(result))
    }else{
        if (result.msg == "数据返回为空") {
            ToastUtils.showShort("数据查询或转换失败，请检查输入值或注意中文编码问题")
        } else {
            ToastUtils.showShort(result.msg)
        }
        emit(Resource.Error)
    }
}
