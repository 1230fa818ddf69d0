/*
 * Runs a computer-term search as a cold Flow that emits Loading, then Success or Error based on
 * the response code and result, and toasts the server message on failure.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.BaseResponseEntity
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.TermSearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 获取计算机术语检索结果
 * @param word 需要检索的文字
 */
internal fun getComputerTermSearchResult(word:String): Flow<Resource<BaseResponseEntity<TermSearchResult>?>> = flow{
    emit(Resource.Loading)
    val response:BaseResponseEntity<TermSearchResult> =
        TianXingManage.apiService.getComputerTermSearchResult(TianXingManage.apiKey, word)
    if(response.code == 200){
        if (response.result == null) {
            emit(Resource.Error)
        } else {
            // Unlike the sibling requests, Success carries the whole response, so the collector
            // can still read code and msg alongside the result.
            emit(Resource.Success(response))
        }
    }else{
        if(response.msg == "数据返回为空"){
            ToastUtils.showShort("数据查询或转换失败，请检查输入值或注意中文编码问题")
        }else{
            ToastUtils.showShort(response.msg)
        }
        emit(Resource.Error)
    }
}
