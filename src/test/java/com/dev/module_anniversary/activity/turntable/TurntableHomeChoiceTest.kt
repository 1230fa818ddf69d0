package com.dev.module_anniversary.activity.turntable

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dev.module_anniversary.Schedules
import com.dev.module_anniversary.activity.Tools
import com.dev.module_anniversary.activity.turntable.model.OptionItem
import com.dev.module_anniversary.room.AnniversaryDatabase
import com.dev.module_anniversary.room.entity.PieEntity
import com.dev.module_ui_composable.utils.ClickUtils
import com.fwlst.lib_base.utils.MmkvUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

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
        close()
        startHome()
        waitFor("周末")
        rule.onNodeWithText("午饭").assertDoesNotExist()
    }
}
