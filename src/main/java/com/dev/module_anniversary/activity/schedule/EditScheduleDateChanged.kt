/*
 * Callback object that passes each picked date string and its state holder to setEditScheduleDate.
 */
package com.dev.module_anniversary.activity.schedule

import androidx.compose.runtime.MutableState

class EditScheduleDateChanged(private val selectedDate: MutableState<String>) : (String) -> Unit {
    override fun invoke(date: String) {
        setEditScheduleDate(selectedDate, date)
    }
}
