package com.dev.module_ui_composable.utils

import android.content.Context
import android.widget.Toast

/** Shows [msg] as a short toast. */
fun showToast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

/** Shows [msg] as a short toast. */
@JvmName("showToastOn")
fun Context.showToast(msg: String) = showToast(this, msg)
