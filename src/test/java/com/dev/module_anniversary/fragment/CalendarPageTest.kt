/*
 * Tests the 日历 tab, opened with Schedules.startApp(1), on a database reset before each test.
 * Tapping day 15 of the current month and then the add image must start the add-schedule activity
 * with that day in EXTRA_SELECTED_DATE_FORMAT. Schedule rows show their day counts and target
 * dates. A left swipe reveals a 删除 button that removes the schedule from the store. The checks run
 * in private helpers inside each use block, so the app's start is closed once they end.
 */
package com.dev.module_anniversary.fragment

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import kotlinx.coroutines.test.StandardTestDispatcher
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dev.module_anniversary.Schedules
import com.dev.module_anniversary.activity.schedule.AddScheduleActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.time.LocalDate
import kotlin.math.abs
import java.time.format.DateTimeFormatter

/** The 日历 tab. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp")
class CalendarPageTest {
    // effects queued and run on the main thread: resumed at once, the page's list sometimes never showed its rows
    @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())

    @Before fun freshDatabase() = Schedules.reset()

    @Test fun addImageOpensTheAddScreenWithTheTappedDay() {
        Schedules.startApp(1).use { tapDayThenAdd() }
    }

    private fun tapDayThenAdd() {
        // ~空空如也~ is shown for an empty list, so this confirms the page rendered with no schedules.
        rule.onNodeWithText("~空空如也~").assertExists()
        val day = LocalDate.now().withDayOfMonth(15)
        // onNodeWithText fails when more than one node reads 15, so the grid must show that number
        // exactly once.
        rule.onNodeWithText("15").performClick()
        rule.onNodeWithContentDescription("add_drink").performClick()
        val started = Schedules.nextStarted()!!
        assertEquals(AddScheduleActivity::class.java.name, started.component?.className)
        // The extra must carry the tapped day in yyyy-MM-dd form, so a wrong year, month or day
        // fails here.
        assertEquals(day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")), started.getStringExtra("EXTRA_SELECTED_DATE_FORMAT"))
    }

    @Test fun rowsShowDaysAndSwipeRevealsDelete() {
        Schedules.add("生日", LocalDate.now().plusDays(3), 2)
        Schedules.add("入职", LocalDate.now().minusDays(7), 1)
        Schedules.startApp(1).use { swipeAndDelete() }
    }

    private fun swipeAndDelete() {
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("生日  还有")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("入职  已经").assertExists()
        // Day counts are matched only inside the scrollable list that holds 生日. A 3 or 7 in the
        // calendar grid therefore cannot satisfy the checks below.
        val inList = hasAnyAncestor(hasScrollAction() and hasAnyDescendant(hasText("生日  还有")))
        rule.onNode(hasText("3") and inList).assertExists()
        rule.onNode(hasText("7") and inList).assertExists()
        rule.onNodeWithText(LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("yyyy-MM-dd EE"))).assertExists()
        // swipe the row open, then tap the 删除 it reveals
        rule.onNodeWithText("生日  还有").performTouchInput { swipeLeft(startX = right - 10f, endX = left) }
        rule.waitForIdle()
        // Several 删除 nodes can exist at once. The one whose vertical centre is nearest the 生日
        // title is taken as the button revealed beside that row.
        val title = rule.onNodeWithText("生日  还有").fetchSemanticsNode().boundsInRoot.center.y
        val deletes = rule.onAllNodes(hasText("删除")).fetchSemanticsNodes().map { abs(it.boundsInRoot.center.y - title) }
        rule.onAllNodes(hasText("删除"))[deletes.indexOf(deletes.min())].performClick()
        rule.waitForIdle()
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("生日  还有")).fetchSemanticsNodes().isEmpty() }
        // Only 入职 may remain in the store after the delete.
        assertEquals(listOf("入职"), Schedules.all().map { it.title })
    }
}
