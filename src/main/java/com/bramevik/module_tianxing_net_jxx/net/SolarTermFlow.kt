/*
 * Emits Loading, then fetches details for the solar term named by word and emits Error or Success
 * with the result; failures show no toast and only surface as the Error state.
 */
package com.bramevik.module_tianxing_net_jxx.net

import com.blankj.utilcode.util.LogUtils
import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.SolarTermDetailEntity
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun solarTermFlow(word: String): Flow<Resource<SolarTermDetailEntity>> = flow {
    emit(Resource.Loading)
    // The year argument is the device's current calendar year as decimal text, so each request
    // asks about this year's term.
    val response = TianXingManage.apiService.getSolarTerm(TianXingManage.apiKey, word, Calendar.getInstance().get(Calendar.YEAR).toString())
    if (response.code != 200) {
        emit(Resource.Error)
        return@flow
    }
    if (response.result == null) {
        emit(Resource.Error)
    } else {
        emit(Resource.Success(response.result))
        LogUtils.dTag("二十四节气", response.result)
    }
}
