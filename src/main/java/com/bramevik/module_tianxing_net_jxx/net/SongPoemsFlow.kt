/*
 * Emits Loading, then fetches Song poems using only the API key, and emits Error or Success with
 * the unwrapped result.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.SongPoemsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun songPoemsFlow(): Flow<Resource<SongPoemsEntity>> = flow {
    emit(Resource.Loading)
    val response = TianXingManage.apiService.getSongPoems(TianXingManage.apiKey)
    // A non-200 code toasts the server's msg as is, without the empty-data special case used by
    // the other flows.
    if (response.code != 200) {
        ToastUtils.showShort(response.msg)
        emit(Resource.Error)
        return@flow
    }
    // A 200 reply with a null result yields Error with no toast.
    if (response.result == null) {
        emit(Resource.Error)
    } else {
        emit(Resource.Success(response.result))
        LogUtils.dTag("最美宋词", response.result)
    }
}
