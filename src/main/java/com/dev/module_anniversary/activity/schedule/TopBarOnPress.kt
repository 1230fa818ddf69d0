/*
 * Callback object that runs the wrapped onPress each time it is invoked.
 */
package com.dev.module_anniversary.activity.schedule

class TopBarOnPress(private val onPress: () -> Unit) : () -> Unit {
    override fun invoke() {
        onPress()
    }
}
