/*
 * Emits Loading, queries the star API by name with the shared key, then ends with one Error or
 * Success for the collector.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.StarEncyclopediaEntity
import com.bramevik.module_tianxing_net_jxx.model.StarEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<StarEntity>>.getStarInfoFlow(name:String) {
    emit(Resource.Loading)
    val resp = TianXingManage.apiService.getStarInfo(TianXingManage.apiKey,name)
    LogUtils.dTag("明星百科大全",resp)
    if (resp.code != 200) {
        // An empty-data message gets a friendlier toast, and any other failure shows the server's
        // msg.
        if (resp.msg == "数据返回为空") ToastUtils.showShort("抱歉，未查询到该明星~")
        else  ToastUtils.showShort(resp.msg)
        emit(Resource.Error)
        return
    }

    val data: StarEncyclopediaEntity? = resp.result
    // Only the first match is emitted, and a null or empty result becomes Error.
    if(data != null && data.list.isNotEmpty()){
        emit(Resource.Success(data.list[0]))
    }else{
        emit(Resource.Error)
    }
}
