/*
 * Callback for picking a day. It writes the day's date and the day itself into two shared Compose
 * states, so anything reading either one recomposes. Both are set on every call, even when the
 * same day is picked again.
 */
package com.dev.module_anniversary.fragment.second_page

import androidx.compose.runtime.MutableState
import com.kizitonwose.calendar.core.CalendarDay
import java.time.LocalDate

/**
 * 选择某日的回调
 */
class CalendarDaySelect(
    private val selectedCalendar: MutableState<CalendarDay?>,
    private val selectedDay: MutableState<LocalDate>
) : (CalendarDay) -> Unit {
    override fun invoke(
        day: CalendarDay
    ) {
        selectedDay.value = day.date
        selectedCalendar.value = day
    }
}
