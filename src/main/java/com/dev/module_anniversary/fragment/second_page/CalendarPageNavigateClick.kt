/*
 * Click callback that reads selectedDay when it is clicked, not when it is built, and passes that
 * date to onNavigateClick.
 */
package com.dev.module_anniversary.fragment.second_page

import androidx.compose.runtime.MutableState
import java.time.LocalDate

class CalendarPageNavigateClick(
    private val onNavigateClick: (LocalDate) -> Unit,
    private val selectedDay: MutableState<LocalDate>
) : () -> Unit {
    override fun invoke() = onNavigateClick(selectedDay.value)
}
