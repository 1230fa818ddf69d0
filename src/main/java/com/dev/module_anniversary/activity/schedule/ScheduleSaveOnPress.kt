/*
 * Callback object that runs onPress. ScheduleSaveAction passes it to insertSchedule.
 */
package com.dev.module_anniversary.activity.schedule

class ScheduleSaveOnPress(private val onPress: () -> Unit) : () -> Unit {
    override fun invoke() {
        onPress()
    }
}
