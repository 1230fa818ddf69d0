package com.bramevik.module_tianxing_net_jxx.base

/**
 * The states a request flow emits: Loading before the request, then Success with the data or Error.
 */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    object Error : Resource<Nothing>()

    data class Success<out T>(val data: T) : Resource<T>()
}
