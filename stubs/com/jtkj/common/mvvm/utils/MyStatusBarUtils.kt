// Stand-in for the maker's status-bar helper (com.jtkj.common, not published): colours the status bar, dark icons.
package com.jtkj.common.mvvm.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

object MyStatusBarUtils {
    @JvmStatic
    fun setStatusBar(activity: Activity, color: String) = setStatusBarWhite(activity, color)

    @JvmStatic
    fun setStatusBarWhite(activity: Activity, color: String) {
        activity.window.statusBarColor = Color.parseColor(color)
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }
}
