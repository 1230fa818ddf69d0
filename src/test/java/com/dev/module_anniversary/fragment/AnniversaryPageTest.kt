/*
 * Exercises the 纪念日 tab, opened with Schedules.startApp(0), on a database reset before each test.
 * The empty prompt and the plus icon must each start the add-schedule activity. The header shows
 * the earliest schedule, or a tapped row, with its days to or since and its target date. The
 * drawer filters rows by category with counts and also starts the 转一转 activity. Started activities
 * are never launched here: Schedules.nextStarted is read to check which component each tap asked
 * for.
 */
package com.dev.module_anniversary.fragment

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import java.time.format.DateTimeFormatter

/** The 纪念日 tab, the first of the app's start. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp")
class AnniversaryPageTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Before fun freshDatabase() = Schedules.reset()

    /**
     * Polls until some node carries the text, failing after 20 seconds.
     */
    private fun waitFor(text: String) = rule.waitUntil(20_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test fun emptyListPromptAndPlusOpenTheAddScreen() = Schedules.startApp(0).use {
        waitFor("还没有日子，点这里添加")
        rule.onNodeWithText("还没有日子，点这里添加").performClick()
        assertEquals(AddScheduleActivity::class.java.name, Schedules.nextStarted()?.component?.className)
        // Among the icons with an empty content description, index 1 is the one that starts the
        // add screen. Index 0, used in the drawer test, opens the drawer.
        rule.onAllNodesWithContentDescription("")[1].performClick()
        assertEquals(AddScheduleActivity::class.java.name, Schedules.nextStarted()?.component?.className)
    }

    @Test fun headerShowsTheFirstOrTappedScheduleWithDaysToOrSince() {
        val today = LocalDate.now()
        Schedules.add("旅行", today.plusDays(10), 0)
        // The last argument is a category number. The drawer test counts category 0 under 生活 and 1
        // under 工作.
        Schedules.add("相识", today.minusDays(5), 2)
        val fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd EE")
        Schedules.startApp(0).use {
            // sorted by date: the past one comes first and is in the header until a row is tapped
            waitFor("相识  已经")
            rule.onNodeWithText("旅行  还有").assertExists()
            // 5天 belongs to the header's schedule, five days before today. The target date below
            // is checked in the same yyyy-MM-dd EE pattern the screen uses.
            rule.onNodeWithText("5天").assertExists()
            rule.onNodeWithText("目标日:" + today.minusDays(5).format(fmt)).assertExists()
            rule.onNodeWithText("旅行  还有").performClick()
            waitFor("10天")
            rule.onNodeWithText("目标日:" + today.plusDays(10).format(fmt)).assertExists()
        }
    }

    @Test fun drawerFiltersByCategoryWithCountsAndStartsTools() {
        val today = LocalDate.now()
        Schedules.add("买菜", today.plusDays(1), 0)
        Schedules.add("周报", today.plusDays(2), 1)
        Schedules.add("开会", today.plusDays(3), 1)
        Schedules.startApp(0).use {
            waitFor("开会  还有")
            rule.onAllNodesWithContentDescription("")[0].performClick()
            // Both matchers apply to one node, so the node must hold the label 全部 and its count 3
            // together.
            rule.waitUntil(20_000) { rule.onAllNodes(hasText("全部") and hasText("3")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(hasText("生活") and hasText("1")).assertExists()
            rule.onNode(hasText("纪念日") and hasText("0")).assertExists()
            rule.onNode(hasText("工作") and hasText("2")).performClick()
            // Waiting for 买菜 to vanish confirms the 工作 filter has applied before its two rows are
            // checked.
            rule.waitUntil(20_000) { rule.onAllNodes(hasText("买菜  还有")).fetchSemanticsNodes().isEmpty() }
            rule.onNodeWithText("周报  还有").assertExists()
            rule.onNodeWithText("开会  还有").assertExists()
            rule.onAllNodesWithContentDescription("")[0].performClick()
            rule.waitForIdle()
            // The drawer lists tools as well as categories. Tapping 转一转 there must start
            // TurntableActivity, which is named here by its full class name.
            rule.onNodeWithText("转一转").performClick()
            assertEquals("com.dev.module_anniversary.activity.turntable.TurntableActivity", Schedules.nextStarted()?.component?.className)
        }
    }
}
