package com.dev.module_ui_composable.utils

import android.app.Activity

/** Screen change animation after a start: [enter]/[exit] anim resources, a fade when null. */
object ActivityNavigator {
    @JvmStatic
    fun applyTransitionAnimations(activity: Activity, enter: Int?, exit: Int?) {
        activity.overridePendingTransition(enter ?: android.R.anim.fade_in, exit ?: android.R.anim.fade_out)
    }
}
