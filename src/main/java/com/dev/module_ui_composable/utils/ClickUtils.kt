package com.dev.module_ui_composable.utils

import android.os.SystemClock

/** Guards against double taps. */
object ClickUtils {
    private const val MIN_INTERVAL_MS = 500L
    private var lastClick = 0L

    /** True when called again within half a second of the last accepted click. */
    @JvmStatic
    fun isClickTooFast(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < MIN_INTERVAL_MS) return true
        lastClick = now
        return false
    }
}
