/*
 * Fetches one Chat from the app API and exposes it as a list in a StateFlow, which stays empty
 * until the first successful load.
 */
package com.example.module_ui_compose.net.model

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.example.module_ui_compose.net.ApiClient
import com.example.module_ui_compose.net.data.Chat
import com.fwlst.lib_base.viewModel.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LoveLanguageModel:BaseViewModel() {

    private val _LoveType: MutableStateFlow<List<Chat>> = MutableStateFlow(listOf())
    val LoveType: StateFlow<List<Chat>> = _LoveType.asStateFlow()

    fun loadLoveType(){
        viewModelScope.launch{
            try {
                // The single returned Chat is wrapped in a list, so every successful load yields
                // exactly one element.
                _LoveType.emit(listOf(ApiClient.appApi.LoveType()))
            } catch (e: Exception) {
                // On failure only a log line is written, and the previous list is kept.
                Log.d("WallPaperModel", "getHead: ${e.message}")
            }
        }
    }

}
