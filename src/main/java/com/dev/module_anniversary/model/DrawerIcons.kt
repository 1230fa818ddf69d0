/*
 * Defines two fixed lists of Drawer entries. The category list sets only icons and labels. The
 * tool list adds click lambdas that open the memo, drink-water, answer and turntable screens, the
 * same four targets and labels that the Cattery list uses.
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
 * None of these entries sets count or onClick, so every count is 0 and clicking one does nothing
 * unless the caller supplies its own handling.
 */
val drawerCategoryIcons = listOf(
    Drawer(R.mipmap.a_tangchang_ban_4, "全部"),
    Drawer(R.mipmap.a_tangchang_ban_6, "生活"),
    Drawer(R.mipmap.a_tangchang_ban_8, "工作"),
    Drawer(R.mipmap.a_tangchang_ban_7, "纪念日")
)

/**
 * Each lambda casts its Context to FragmentActivity and fails with ClassCastException on any other
 * type. Because run acts on startActivity's Unit result, it still refers to that activity, and
 * applyTransitionAnimations runs after the launch with both extra arguments null.
 */
val drawerToolIcons = listOf(
    Drawer(R.mipmap.m_asy_drawer_ic5, "备忘录") {
        (it as FragmentActivity).startActivity(
            Intent(
                it,
                MemoActivity::class.java
            )
        ).run { ActivityNavigator.applyTransitionAnimations(it, null, null) }
    },
    Drawer(R.mipmap.m_asy_drawer_ic6, "喝水记录") {
        (it as FragmentActivity).startActivity(
            Intent(
                it,
                DrinkWaterActivity::class.java
            )
        ).run { ActivityNavigator.applyTransitionAnimations(it, null, null) }
    },
    Drawer(R.mipmap.m_asy_drawer_ic7, "魔法之书") {
        (it as FragmentActivity).startActivity(
            Intent(
                it,
                AnswerActivity::class.java
            )
        ).run { ActivityNavigator.applyTransitionAnimations(it, null, null) }
    },
    Drawer(R.mipmap.m_asy_drawer_ic8, "转一转") {
        (it as FragmentActivity).startActivity(
            Intent(
                it,
                TurntableActivity::class.java
            )
        ).run { ActivityNavigator.applyTransitionAnimations(it, null, null) }
    },
)
