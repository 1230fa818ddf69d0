/*
 * Emits loading, runs the extended-search request for a keyword, and emits either an error or the
 * full response envelope into the collecting flow.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.BaseResponseEntity
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.ExtensionSearchResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * @sample 获取拓展搜索
 *
 */
internal suspend fun FlowCollector<Resource<BaseResponseEntity<ExtensionSearchResult>>>.extensionSearchResult(
    word: String
) {
    emit(Resource.Loading)
    val extensionSearchResult = TianXingManage.apiService.getExtensionSearchResult(
        TianXingManage.apiKey,
        word
    )
    // Any non-200 code shows a toast and stops with an error. The empty-data text maps to a
    // generic hint about the input and its encoding.
    if (extensionSearchResult.code != 200) {
        if ( extensionSearchResult.msg=="数据返回为空"){
            ToastUtils.showShort("数据查询或转换失败，请检查输入值或注意中文编码问题")
        }else{
            ToastUtils.showShort(extensionSearchResult.msg)
        }

        emit(Resource.Error)
        return
    } else {
        // A 200 code with no result is still treated as failure, but silently, with no toast.
        if (extensionSearchResult.result == null) {
            emit(Resource.Error)
        } else {
            emit(Resource.Success(extensionSearchResult))
        }
    }

}
