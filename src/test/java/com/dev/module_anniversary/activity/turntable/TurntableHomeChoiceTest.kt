/*
 * Checks that tapping a wheel in the 转一转 list and confirming the dialog stores that wheel's row id
 * under SETTING_PIE_HOME, and that a fresh start of the home screen then shows it in place of the
 * other wheel.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dev.module_anniversary.activity.Tools
import com.fwlst.lib_base.utils.MmkvUtils
import org.junit.Assert.assertEquals
import org.junit.Test

/** 转一转 list: a tapped wheel, once confirmed, becomes the home wheel. */
class TurntableHomeChoiceTest : TurntableScreens() {
    @Test fun confirmingTheDialogMakesTheTappedWheelTheHome() {
        pie("午饭", "面条", "米饭")
        val weekend = pie("周末", "爬山", "看书")
        val list = startList()
        waitFor("周末")
        rule.onNodeWithText("周末").performClick()
        rule.onNodeWithText("设置到转一转首页").assertExists()
        rule.onNodeWithText("确定").performClick()
        Tools.waitFinished(rule, list)
        assertEquals(weekend, MmkvUtils.mmkv.decodeInt("SETTING_PIE_HOME", 1))
        // close() is called mid-test to drop the list and home scenarios before the home screen is
        // started again from the app.
        close()
        startHome()
        waitFor("周末")
        rule.onNodeWithText("午饭").assertDoesNotExist()
    }
}
