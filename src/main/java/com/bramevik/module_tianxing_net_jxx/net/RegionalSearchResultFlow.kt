/*
 * Emits Loading, then queries the regional-search endpoint for area and emits either Error or
 * Success; Success is typed as BaseResponseEntity<RegionalDto>, so collectors unwrap result
 * themselves.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.BaseResponseEntity
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.RegionalDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun regionalSearchResultFlow(area: String): Flow<Resource<BaseResponseEntity<RegionalDto>>> = flow {
    emit(Resource.Loading)
    val response = TianXingManage.apiService.getRegionalSearchResult(TianXingManage.apiKey, area)
    if (response.code != 200) {
        // The empty-data message is replaced by a hint to check the input value and its Chinese
        // encoding.
        if (response.msg == "数据返回为空") {
            ToastUtils.showShort("数据查询或转换失败，请检查输入值或注意中文编码问题")
        } else {
            ToastUtils.showShort(response.msg)
        }
        emit(Resource.Error)
        return@flow
    }
    // A 200 reply with a null result yields Error with no toast.
    if (response.result == null) {
        emit(Resource.Error)
    } else {
        // The whole response is passed on, not only its result
        emit(Resource.Success(response))
    }
}
