/*
 * Click callback that reads selectedDay's current value when invoked and passes that date to
 * onNavigateClick.
 */
package com.dev.module_anniversary.fragment.second_page

import androidx.compose.runtime.MutableState
import java.time.LocalDate

/**
 * 无涟漪效果的跳转回调
 */
internal class NoRippleNavigateClick(
    private val onNavigateClick: (LocalDate) -> Unit,
    private val selectedDay: MutableState<LocalDate>
) : () -> Unit {
    override fun invoke() = onNavigateClick(selectedDay.value)
}
