package com.example.module_lzq_huashutwo

import android.content.Context

object FileUtil {
    /** The whole text of the asset [fileName], decoded with [charset]. */
    fun getFileText(context: Context, fileName: String, charset: String): String =
        context.assets.open(fileName).use { String(it.readBytes(), charset(charset)) }
}
