/*
 * Holds the pairing result for two signs as an observable state and reloads it on request.
 */
package com.example.module_tianxing_constellationpair_rh.viewmodel

import androidx.lifecycle.viewModelScope

import com.jtkj.common.mvvm.viewmodel.BaseViewModel2
import com.bramevik.module_tianxing_net_jxx.model.ConstellPairResultModel
import com.bramevik.module_tianxing_net_jxx.net.TianXingManage
import com.bramevik.module_tianxing_net_jxx.utils.ErrorUtils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// 配对结果ViewModel
class ConstellPairViewModel : BaseViewModel2() {
    val contentState = MutableStateFlow(ConstellPairResultModel())

    fun getConstellPairResult(me: String, he: String){
        // Reset first so the previous pair's result is not shown while the new one is pending.
        contentState.value = ConstellPairResultModel()
        TianXingManage.getKey{
            // Launched inside the getKey callback, on viewModelScope, so the work is cancelled
            // when the view model is cleared. Uncaught failures go to ErrorUtils.exceptionHandler.
            viewModelScope.launch(ErrorUtils.exceptionHandler){
                fetchConstellPairResult(me, he, this@ConstellPairViewModel)
            }
        }
    }
}
