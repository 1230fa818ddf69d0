/*
 * Wraps the classic-lines request as a cold Flow. Every collection emits Loading, calls the shared
 * TianXingManage service with its key and the category, then emits Success with the payload or
 * Error. Failures also show a toast, so the collector only reacts to the Resource states.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.BaseResponseEntity
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.ClassicLinesEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 获取经典台词
 * @param type 分类
 */
internal fun getClassicLines(type:String): Flow<Resource<ClassicLinesEntity?>> = flow{
    emit(Resource.Loading)
    val response:BaseResponseEntity<ClassicLinesEntity> =
        TianXingManage.apiService.getClassicLines(TianXingManage.apiKey, type)
    LogUtils.dTag("code",response.code)
    LogUtils.dTag("msg",response.msg)
    LogUtils.dTag("msg",response.result)
    if(response.code == 200){
        // A 200 code can still carry a null result. That case becomes Error, so Success never
        // holds null even though the type allows it.
        response.result.let {
            if (it == null){
                emit(Resource.Error)
            }else{
                emit(Resource.Success(it))
                LogUtils.dTag("PW", response.result)
            }
        }
    }else{
        if(response.msg == "数据返回为空"){
            ToastUtils.showShort("抱歉，数据开小差了~")
        }else{
            ToastUtils.showShort(response.msg)
        }
        LogUtils.dTag("PW", response.msg)
        emit(Resource.Error)
    }
}
