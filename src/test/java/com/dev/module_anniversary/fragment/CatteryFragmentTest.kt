package com.dev.module_anniversary.fragment

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dev.module_anniversary.Schedules
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The 猫窝 tab: each card starts its tool. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp")
class CatteryFragmentTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun eachCardStartsItsTool() = Schedules.startApp(2).use {
        mapOf(
            "备忘录" to "memo.MemoActivity",
            "喝水记录" to "drinking.DrinkWaterActivity",
            "魔法之书" to "answer.AnswerActivity",
            "转一转" to "turntable.TurntableActivity",
        ).forEach { (title, activity) ->
            // the drawer of the first tab holds the same titles: the card is the node inside the grid
            rule.onNode(hasText(title) and hasAnyAncestor(hasScrollAction())).performScrollTo().performClick()
            assertEquals("com.dev.module_anniversary.activity.$activity", Schedules.nextStarted()?.component?.className)
        }
    }
}
