package com.bramevik.module_tianxing_net_jxx.model

/**
 * 绕口令列表
 */
data class TongueTwisterEntity(val list: List<TongueTwisterContentEntity> = emptyList())
