/*
 * Requests a compatibility result for two constellation names as a cold Flow. It emits Loading,
 * then Success with the non-null result or Error, and non-200 responses show a toast before Error.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.BaseResponseEntity
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.ConstellPairResultModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 星座速配
 * @param me 我的星座
 * @param he 对方星座
 */
internal fun getConstellPairResult(me:String,he:String): Flow<Resource<ConstellPairResultModel?>> = flow{
    emit(Resource.Loading)
    val response:BaseResponseEntity<ConstellPairResultModel> =
        TianXingManage.apiService.getConstellPairResult(TianXingManage.apiKey, me,he)
    if(response.code == 200){
        response.result.let {
            if (it == null){
                emit(Resource.Error)
            }else{
                emit(Resource.Success(it))
                // emit suspends until the collector has handled the value, so this log runs only
                // after Success is processed.
                LogUtils.dTag("星座速配", response.result)
            }
        }
    }else{
        // Only the server's exact empty-data text is replaced with a pairing-specific toast.
        if(response.msg == "数据返回为空"){
            ToastUtils.showShort("抱歉,暂无此星座陪对信息~")
        }else{
            ToastUtils.showShort(response.msg)
        }
        emit(Resource.Error)
    }
}
