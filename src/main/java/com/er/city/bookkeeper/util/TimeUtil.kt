package com.er.city.bookkeeper.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.view.WindowCompat
import com.er.city.bookkeeper.R

object TimeUtil {
    /** Length of the given number of days in milliseconds. */
    @JvmStatic
    fun dayToMillisecond(day: Int): Long = day * 24L * 60 * 60 * 1000
}

object StatusBarUtil {
    /** Dark status-bar icons, for light backgrounds. */
    @JvmStatic
    fun setLightMode(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }

    /** Content drawn under a transparent status bar. */
    @JvmStatic
    fun setTranslucent(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}

/** Name of a Calendar.DAY_OF_WEEK value (1 = Sunday), e.g. "星期一". */
fun getWeek(context: Context, dayOfWeek: Int): String =
    context.resources.getStringArray(R.array.week_names)[dayOfWeek - 1]

/** Short name of a Calendar.DAY_OF_WEEK value (1 = Sunday), e.g. "周一". */
fun getShortWeek(context: Context, dayOfWeek: Int): String =
    context.resources.getStringArray(R.array.week_short_names)[dayOfWeek - 1]
