/*
 * Callback object that passes each new title and its state holder to setEditScheduleTitle.
 */
package com.dev.module_anniversary.activity.schedule

import androidx.compose.runtime.MutableState

class EditScheduleTitleChanged(private val title: MutableState<String>) : (String) -> Unit {

    override fun invoke(newValue: String) {
        setEditScheduleTitle(title, newValue)

    }

}
