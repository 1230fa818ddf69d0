/*
 * Reaches AddScheduleActivity the way the start screen does, fills the title and picks a category,
 * then taps save and checks the toast, the database and that the screen closed. Membership is a
 * static field on MemberUtils, set by reflection inside a test and cleared after each one, and the
 * database is fresh before each. The tests cover the unpaid refusal, a paid save that then shows
 * on both the 纪念日 and 日历 tabs, and a paid save with the date left empty.
 */
package com.dev.module_anniversary.activity.schedule

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dev.module_anniversary.Schedules
import com.fwlst.lib_base.member.MemberUtils
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The add screen as the app's start opens it: from 日历 (with the tapped day) and from 纪念日 (without). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp")
class AddScheduleActivityTest {
    /**
     * The rule runs its coroutines on a StandardTestDispatcher, which queues launched work instead
     * of running it at once.
     */
    @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())

    /** The save image: the one clickable node without any text, description or text field. */
    private val saveImage = SemanticsMatcher("save image") {
        // onNode fails when several nodes match, so these four conditions must leave only the save
        // image.
        SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config &&
            it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
            it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
    }

    @Before fun freshDatabase() = Schedules.reset()

    /**
     * Clears membership after every test, so a paid test does not carry over into the next one.
     */
    @After fun notMember() = setMember(false)

    /** Test-only: the membership stand-in answers unpaid; here it is told the user paid. */
    private fun setMember(paid: Boolean) =
        MemberUtils::class.java.getDeclaredField("member").apply { isAccessible = true }.set(null, paid)

    /** The start on the given tab, its add action, then the screen it starts, given title 毕业 and category 工作. */
    private fun openFromStart(tab: Int, add: () -> Unit): ActivityScenario<AddScheduleActivity> {
        lateinit var started: Intent
        // The start screen is closed once it has handed over its Intent; only the add screen stays
        // open.
        Schedules.startApp(tab).use {
            add()
            started = Schedules.nextStarted()!!
        }
        return ActivityScenario.launch<AddScheduleActivity>(started).also {
            // onNode requires a single text field on the add screen; the title goes into it.
            rule.onNode(hasSetTextAction()).performTextInput("毕业")
            rule.onNodeWithText("请选择分类").performClick()
            rule.onNodeWithText("工作").performClick()
        }
    }

    private fun fromCalendar() = openFromStart(1) {
        rule.onNodeWithText("15").performClick()
        rule.onNodeWithContentDescription("add_drink").performClick()
    }

    private fun saveAndCheckClosed(scenario: ActivityScenario<AddScheduleActivity>) = scenario.use {
        rule.onNode(saveImage).performClick()
        rule.waitForIdle()
        // Every test expects the screen to finish after save, whether it saved or refused.
        it.onActivity { a -> assertTrue(a.isFinishing) }
    }

    @Test fun unpaidSaveAsksForMembershipSavesNothingAndCloses() {
        saveAndCheckClosed(fromCalendar())
        assertEquals("开通会员后可使用", ShadowToast.getTextOfLatestToast())
        assertTrue(Schedules.all().isEmpty())
    }

    @Test fun memberSavesAndTheScheduleShowsOnBothPages() {
        setMember(true)
        saveAndCheckClosed(fromCalendar())
        // The row may arrive after the screen has finished, so the test polls the database.
        rule.waitUntil(20_000) { Schedules.all().isNotEmpty() }
        val saved = Schedules.all().single()
        // Day 15 of the current month, as tapped in 日历, and category 1 for 工作.
        assertEquals(listOf("毕业", LocalDate.now().withDayOfMonth(15), 1), listOf(saved.title, saved.date, saved.category))
        for (tab in 0..1) Schedules.startApp(tab).use {
            rule.waitUntil(20_000) { rule.onAllNodes(hasText("毕业", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test fun memberWithAnEmptyFieldIsToldAndNothingIsSaved() {
        setMember(true)
        // 纪念日's prompt hands no day, so the date stays empty
        saveAndCheckClosed(openFromStart(0) { rule.onNodeWithText("还没有日子，点这里添加").performClick() })
        assertEquals("添加项不能为空哦~", ShadowToast.getTextOfLatestToast())
        assertTrue(Schedules.all().isEmpty())
    }
}
