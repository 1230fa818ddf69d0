/*
 * Forwards only successful results from a Resource flow into the view model's contentState. Error
 * and Loading values are dropped, so the state keeps its last value while a request is running or
 * has failed.
 */
package com.example.module_tianxing_constellationpair_rh.viewmodel

import com.bramevik.module_tianxing_net_jxx.base.Resource
import com.bramevik.module_tianxing_net_jxx.model.ConstellPairResultModel

import kotlinx.coroutines.flow.FlowCollector

internal class ConstellPairResultCollector(private val model: ConstellPairViewModel) : FlowCollector<Resource<ConstellPairResultModel>> {
    override suspend fun emit(value: Resource<ConstellPairResultModel>) {
        if (value == Resource.Error || value == Resource.Loading) {
            return
        }
        if (value is Resource.Success<ConstellPairResultModel>) {
            model.contentState.emit(value.data)
        }
    }
}
