package com.dev.module_anniversary.fragment

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
    @get:Rule val rule = createEmptyComposeRule()

    @Before fun freshDatabase() = Schedules.reset()

    @Test fun addImageOpensTheAddScreenWithTheTappedDay() {
        Schedules.startApp(1).use { tapDayThenAdd() }
    }

    private fun tapDayThenAdd() {
        rule.onNodeWithText("~空空如也~").assertExists()
        val day = LocalDate.now().withDayOfMonth(15)
        rule.onNodeWithText("15").performClick()
        rule.onNodeWithContentDescription("add_drink").performClick()
        val started = Schedules.nextStarted()!!
        assertEquals(AddScheduleActivity::class.java.name, started.component?.className)
        assertEquals(day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")), started.getStringExtra("EXTRA_SELECTED_DATE_FORMAT"))
    }

}
