/*
 * Loads a list of love articles from the network into a StateFlow the UI can observe. The list
 * starts empty and is replaced only when a request succeeds.
 */
package com.example.module_ui_compose.net.model

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.example.module_ui_compose.net.ApiClient
import com.example.module_ui_compose.net.data.LoveArticleBeanItem
import com.fwlst.lib_base.viewModel.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LoveArticleModel : BaseViewModel(){

    private val _LoveArticleType: MutableStateFlow<List<LoveArticleBeanItem>> = MutableStateFlow(listOf())
    val LoveArticleType: StateFlow<List<LoveArticleBeanItem>> = _LoveArticleType.asStateFlow()

    /**
     * Each call starts a separate request.
     */
    fun loadLoveArticleType(){
        viewModelScope.launch{
            try {
                // A StateFlow does not notify collectors when the new list equals the current one.
                _LoveArticleType.emit(ApiClient.loveArticleApi.LoveAritcleFun())
            } catch (e: Exception) {
                // On failure the error is only logged, and the current list stays as it was.
                Log.d("WallPaperModel", "getHead: ${e.message}")
            }
        }
    }

}
