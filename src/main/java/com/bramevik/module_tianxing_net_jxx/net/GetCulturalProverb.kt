/*
 * Fetches cultural proverbs for a category as a cold Flow. It emits Loading first, then Success
 * with the result or Error, logs the code, message and result, and toasts on failure.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.BaseResponseEntity
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.CulturalProverbEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 获取文化谚语
 * @param type 查询分类
 */
internal fun getCulturalProverb(type:String): Flow<Resource<CulturalProverbEntity?>> = flow{
    // No try/catch surrounds the request, so a thrown exception ends the flow right after Loading
    // and reaches the collector.
    emit(Resource.Loading)
    val response:BaseResponseEntity<CulturalProverbEntity> =
        TianXingManage.apiService.getCulturalProverb(TianXingManage.apiKey, type)
    LogUtils.dTag("code",response.code)
    LogUtils.dTag("msg",response.msg)
    LogUtils.dTag("msg",response.result)
    if(response.code == 200){
        response.result.let {
            if (it == null){
                emit(Resource.Error)
            }else{
                emit(Resource.Success(it))
                LogUtils.dTag("PW", response.result)
            }
        }
    }else{
        // The comparison is by exact string, so any other wording of the empty-data message falls
        // through to the raw toast.
        if(response.msg == "数据返回为空"){
            ToastUtils.showShort("抱歉，数据开小差了~")
        }else{
            ToastUtils.showShort(response.msg)
        }
        LogUtils.dTag("PW", response.msg)
        emit(Resource.Error)
    }

}
