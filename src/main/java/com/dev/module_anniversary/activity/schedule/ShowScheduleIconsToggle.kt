/*
 * Each call flips the shared showScheduleIcons flag, so this can serve as a no-argument callback.
 */
package com.dev.module_anniversary.activity.schedule

import androidx.compose.runtime.MutableState

internal class ShowScheduleIconsToggle(
    private val showScheduleIcons: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showScheduleIcons.value = !showScheduleIcons.value
    }
}
