/*
 * Builds a fixed list of four Cattery entries. Each pairs two mipmap icons with a label and a
 * click lambda that opens one screen: memo, drink-water, answer or turntable. Each lambda must
 * receive a FragmentActivity, and every launch is followed by a transition-animation call.
 */
package com.dev.module_anniversary.model

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.dev.module_anniversary.R
import com.dev.module_anniversary.activity.answer.AnswerActivity
import com.dev.module_anniversary.activity.drinking.DrinkWaterActivity
import com.dev.module_anniversary.activity.memo.MemoActivity
import com.dev.module_anniversary.activity.turntable.TurntableActivity
import com.dev.module_ui_composable.utils.ActivityNavigator

/**
 * In each lambda, run is applied to the Unit that startActivity returns, so the it inside still
 * names the cast activity. applyTransitionAnimations gets that activity and two nulls, after the
 * start request. Any other Context type throws ClassCastException at the cast.
 */
val catteryIcons = listOf(
    Cattery(R.mipmap.a_maowo_ban_6, R.mipmap.a_maowo_ban_7, "备忘录") {
        (it as FragmentActivity).startActivity(
            Intent(
                it,
                MemoActivity::class.java
            )
        ).run { ActivityNavigator.applyTransitionAnimations(it, null, null) }
    },
    Cattery(R.mipmap.a_maowo_ban_9, R.mipmap.a_maowo_ban_8, "喝水记录") {
        (it as FragmentActivity).startActivity(
            Intent(
                it,
                DrinkWaterActivity::class.java
            )
        ).run { ActivityNavigator.applyTransitionAnimations(it, null, null) }
    },
    Cattery(R.mipmap.a_maowo_ban_11, R.mipmap.a_maowo_ban_10, "魔法之书") {
        (it as FragmentActivity).startActivity(
            Intent(
                it,
                AnswerActivity::class.java
            )
        ).run { ActivityNavigator.applyTransitionAnimations(it, null, null) }
    },
    Cattery(R.mipmap.a_maowo_ban_13, R.mipmap.a_maowo_ban_12, "转一转") {
        (it as FragmentActivity).startActivity(
            Intent(
                it,
                TurntableActivity::class.java
            )
        ).run { ActivityNavigator.applyTransitionAnimations(it, null, null) }
    },
)
