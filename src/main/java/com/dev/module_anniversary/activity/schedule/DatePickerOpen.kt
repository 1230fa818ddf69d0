/*
 * Callable object that sets the shared showDatePicker flag to true when invoked.
 */
package com.dev.module_anniversary.activity.schedule

import androidx.compose.runtime.MutableState

private class DatePickerOpen(
    private val showDatePicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDatePicker.value = true
    }
}
