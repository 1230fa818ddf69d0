/*
 * Emits Loading, fetches tongue twisters with the shared key, and ends with one Error or Success
 * carrying the full list.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.TongueTwisterContentEntity
import com.bramevik.module_tianxing_net_jxx.model.TongueTwisterEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<List<TongueTwisterContentEntity>>>.getTongueTwisterFlow() {
    emit(Resource.Loading)
    val resp = TianXingManage.apiService.getTongueTwister(TianXingManage.apiKey)
    LogUtils.dTag("绕口令",resp)
    // Non-200 codes toast a retry hint or the server msg and stop after Error.
    if (resp.code != 200) {
        if (resp.msg == "数据返回为空") ToastUtils.showShort("数据请求失败，请重新请求")
        else  ToastUtils.showShort(resp.msg)
        emit(Resource.Error)
        return
    }

    val data: TongueTwisterEntity? = resp.result
    // An empty list still counts as Success, and only a null result is an Error.
    if(data == null){
        emit(Resource.Error)
    }else{
        emit(Resource.Success(data.list))
    }
}
