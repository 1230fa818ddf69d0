/*
 * Emits Loading, looks up violation-code content with the shared key, then ends with one Error or
 * Success holding the whole entity.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.ViolationCodeEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<ViolationCodeEntity>>.getViolationCodeFlow(content:String) {
    emit(Resource.Loading)
    val resp = TianXingManage.apiService.getViolationCode(TianXingManage.apiKey,content)
    // Non-200 codes toast an empty-content notice or the server msg, then stop after Error.
    if (resp.code != 200) {
        if (resp.msg == "数据返回为空") ToastUtils.showShort("抱歉，返回内容为空~")
        else  ToastUtils.showShort(resp.msg)
        emit(Resource.Error)
        return
    }

    val data: ViolationCodeEntity? = resp.result
    // A null result is the only other failure, and the entity is passed on as returned.
    if(data == null){
        emit(Resource.Error)
    }else{
        emit(Resource.Success(data))
        LogUtils.dTag("车辆限行查询",data)
    }
}
