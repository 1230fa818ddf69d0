package com.bramevik.module_tianxing_net_jxx.base

/**
 * The envelope of every TianAPI answer: code 200 means success, any other code comes with msg; result holds the data.
 */
data class BaseResponseEntity<T>(
    val code: Int = 0,
    val msg: String? = null,
    val result: T? = null
)
