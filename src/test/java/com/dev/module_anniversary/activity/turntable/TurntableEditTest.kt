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

/** 转一转 edit screen, from a list row's arrow: save, then delete. */
class TurntableEditTest : TurntableScreens() {
    @Test fun editSavesTheWheelThenDeleteRemovesIt() {
        val uid = pie("周末", "爬山", "看书")
        startList()
        waitFor("周末")
        rule.onNodeWithContentDescription("编辑").performClick()
        val edit = follow<TurntableEditActivity>()
        waitFor("爬山")
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("周日")
        rule.onNodeWithContentDescription("完成编辑").performClick()
        rule.onNodeWithText("完成编辑").performClick()
        Tools.waitFinished(rule, edit)
        edit.close()
        assertEquals(listOf(PieEntity(uid, "周日", listOf("爬山", "看书"))), pies())
        rule.onNodeWithContentDescription("编辑").performClick()
        val again = follow<TurntableEditActivity>()
        waitFor("爬山")
        rule.onNodeWithContentDescription("删除转盘").performClick()
        rule.onNodeWithText("删除转盘").performClick()
        Tools.waitFinished(rule, again)
        assertEquals("删除成功", lastToast())
        assertEquals(emptyList<PieEntity>(), pies())
    }
}
