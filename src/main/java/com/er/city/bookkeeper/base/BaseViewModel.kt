package com.er.city.bookkeeper.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Every coroutine launched here runs on the IO dispatcher under a SupervisorJob, so one failing
 * child does not cancel its siblings. The job is cancelled when the view model is cleared.
 */
open class BaseViewModel : ViewModel(), CoroutineScope {
    private val job:CompletableJob by lazy{ SupervisorJob() }
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO+job+handler

    // Uncaught coroutine failures are reported through onJobError
    val handler = CoroutineExceptionHandler{coroutineContext,throwable ->
        onJobError(throwable.message ?: "")
    }+ Dispatchers.IO


    val messageLiveData:MutableLiveData<String> by lazy{ MutableLiveData<String>() }
    val loadingLiveData:MutableLiveData<Boolean> by lazy{ MutableLiveData<Boolean>() }

    /**
     * Called from an IO thread via the handler, so it must use postValue rather than setValue; a
     * null message arrives as an empty string.
     */
    open fun onJobError(msg: String){
        messageLiveData.postValue(msg)
        loadingLiveData.postValue(false)
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }


}
