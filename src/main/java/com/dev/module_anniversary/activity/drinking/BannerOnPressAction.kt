/*
 * Adapts a stored press callback into a no-argument function object that forwards each call.
 */
package com.dev.module_anniversary.activity.drinking

internal class BannerOnPressAction(private val onPress: () -> Unit) : () -> Unit{
    override fun invoke() {
        onPress()
    }
}
