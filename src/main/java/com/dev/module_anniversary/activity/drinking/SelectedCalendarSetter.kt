/*
 * Writes a picked CalendarDay into the shared MutableState, so composables that read that state
 * recompose with the new day.
 */
package com.dev.module_anniversary.activity.drinking

import androidx.compose.runtime.MutableState

import com.kizitonwose.calendar.core.CalendarDay

internal class SelectedCalendarSetter(private val selectedCalendar: MutableState<CalendarDay>) :
    (CalendarDay) -> Unit {
    override fun invoke(day: CalendarDay) {
        selectedCalendar.value = day
    }
}
