package com.example.module_tianxing_constellationpair_rh.model

/**
 * 星座: its name and its icon (a mipmap id).
 */
data class ConstellModel(val name: String, val img: Int)
