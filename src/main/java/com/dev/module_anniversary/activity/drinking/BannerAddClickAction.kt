/*
 * Adapts a stored add-click callback into a no-argument function object that forwards each call.
 */
package com.dev.module_anniversary.activity.drinking

internal class BannerAddClickAction(private val onAddClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onAddClick()
    }
}
