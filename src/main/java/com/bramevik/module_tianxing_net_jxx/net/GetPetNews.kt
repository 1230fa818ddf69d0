/*
 * Loads pet news through the TianXing API service and emits Loading, then either the whole
 * response wrapper as Success or Error.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.BaseResponseEntity
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.PetNewsDto
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponseEntity<PetNewsDto>>>.getPetNews() {
    emit(Resource.Loading)
    val result = TianXingManage.apiService.getPetNews(TianXingManage.apiKey)

    // The result field is not null-checked here, so collectors receive the wrapper as is and must
    // handle an empty result themselves.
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
