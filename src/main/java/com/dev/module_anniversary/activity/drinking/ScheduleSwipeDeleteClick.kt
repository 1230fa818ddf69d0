/*
 * Adapts a stored delete callback into a no-argument function object that forwards each call.
 */
package com.dev.module_anniversary.activity.drinking

class ScheduleSwipeDeleteClick(private val onDelete: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDelete()
    }
}
