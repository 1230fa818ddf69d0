/*
 * Emits Loading, queries traffic restrictions for a city with the shared key, then ends with one
 * Error or Success holding the whole result.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.TrafficControlNewEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<TrafficControlNewEntity>>.getTrafficControlFlow(city:String) {
    emit(Resource.Loading)
    val resp = TianXingManage.apiService.getTrafficControl(TianXingManage.apiKey,city)
    // Non-200 codes toast an empty-content notice or the server msg and stop after Error.
    if (resp.code != 200) {
        if (resp.msg == "数据返回为空") ToastUtils.showShort("抱歉，返回内容为空~")
        else  ToastUtils.showShort(resp.msg)
        emit(Resource.Error)
        return
    }

    val data: TrafficControlNewEntity? = resp.result
    // Only a null result is an Error, and the entity is not inspected further.
    if(data == null){
        emit(Resource.Error)
    }else{
        emit(Resource.Success(data))
        LogUtils.dTag("车辆限行查询",data)
    }
}
