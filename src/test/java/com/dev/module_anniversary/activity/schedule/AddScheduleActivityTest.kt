package com.dev.module_anniversary.activity.schedule

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dev.module_anniversary.Schedules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** AddScheduleActivity as the calendar page starts it (with a day) and as the anniversary page does (without). */
@RunWith(AndroidJUnit4::class)
class AddScheduleActivityTest {
    @get:Rule val rule = createEmptyComposeRule()

    /** The save image: the one clickable node without any text, description or text field. */
    private val saveImage = SemanticsMatcher("save image") {
        SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config &&
            it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
            it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
    }

    @Before fun freshDatabase() = Schedules.reset()

    private var started: ActivityScenario<AddScheduleActivity>? = null

    @After fun close() {
        started?.close()
    }

    private fun launch(date: String?): ActivityScenario<AddScheduleActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AddScheduleActivity::class.java)
        date?.let { intent.putExtra("EXTRA_SELECTED_DATE_FORMAT", it) }
        return ActivityScenario.launch<AddScheduleActivity>(intent).also { started = it }
    }

    @Test fun savesTheScheduleAndCloses() {
        val scenario = launch("2030-05-20")
        rule.onNode(hasSetTextAction()).performTextInput("毕业")
        rule.onNodeWithText("2030-05-20").assertExists()
        rule.onNodeWithText("请选择分类").performClick()
        rule.onNodeWithText("工作").performClick()
        rule.onNode(saveImage).performClick()
        rule.waitUntil(20_000) { Schedules.all().isNotEmpty() }
        val saved = Schedules.all().single()
        assertEquals(listOf("毕业", LocalDate.of(2030, 5, 20), 1), listOf(saved.title, saved.date, saved.category))
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test fun refusesEmptyFieldsAndStaysOpen() {
        val scenario = launch(null)
        rule.onNode(hasSetTextAction()).performTextInput("毕业")
        rule.onNodeWithText("请选择分类").performClick()
        rule.onNodeWithText("生活").performClick()
        rule.onNode(saveImage).performClick()
        assertEquals("添加项不能为空哦~", ShadowToast.getTextOfLatestToast())
        scenario.onActivity { assertFalse(it.isFinishing) }
        // the date picker fills the missing day (today), then the save goes through
        rule.onNode(SemanticsMatcher("date row") {
            SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text == ""
        }).performClick()
        rule.onNodeWithText("确定").performClick()
        rule.onNodeWithText(LocalDate.now().toString()).assertExists()
        rule.onNode(saveImage).performClick()
        rule.waitUntil(20_000) { Schedules.all().isNotEmpty() }
        assertEquals(LocalDate.now(), Schedules.all().single().date)
        assertTrue(Schedules.all().size == 1)
    }
}
