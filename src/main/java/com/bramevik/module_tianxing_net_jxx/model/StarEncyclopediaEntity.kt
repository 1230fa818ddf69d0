package com.bramevik.module_tianxing_net_jxx.model

/**
 * 明星查询结果列表
 */
data class StarEncyclopediaEntity(val list: List<StarEntity> = emptyList())
