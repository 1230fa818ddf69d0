package com.bramevik.module_tianxing_net_jxx.model

/**
 * 星座配对结果: title "甲座：乙座", grade the four ratings in stars, content the text.
 */
data class ConstellPairResultModel(
    val title: String = "",
    val grade: String = "",
    val content: String = ""
)
