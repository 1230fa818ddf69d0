/*
 * Cold flow, run only on collection, that looks up an idiom allusion for the receiver string with
 * TianXingManage's shared key, emitting Loading and then one Error or Success; an exception from
 * the request reaches the collector uncaught.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.IdiomAllusionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun String.idiomAllusionFlow(): Flow<Resource<IdiomAllusionEntity>> = flow {
    emit(Resource.Loading)

    // The remaining parameters of getIdiomAllusion keep their defaults
    val allusionResult = TianXingManage.apiService.getIdiomAllusion(TianXingManage.apiKey, this@idiomAllusionFlow)
    // A non-200 code shows a toast and ends with Error; the server's empty-data message becomes an
    // apology saying that no such idiom was found.
    if (allusionResult.code != 200) {
        if (allusionResult.msg == "数据返回为空") ToastUtils.showShort("抱歉，未查询到该成语~") else ToastUtils.showShort(allusionResult.msg)
        emit(Resource.Error)
        return@flow
    }

    val allusion = allusionResult.result
    if (allusion == null) {
        emit(Resource.Error)
    } else {
        emit(Resource.Success(allusion))
        LogUtils.dTag("成语典故", allusion)
    }
}
