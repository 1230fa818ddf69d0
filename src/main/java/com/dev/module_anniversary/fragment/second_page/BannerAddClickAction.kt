/*
 * Wraps an add callback as a no-argument function that only forwards to it.
 */
package com.dev.module_anniversary.fragment.second_page

class BannerAddClickAction(private val onAddClick: () -> Unit) : () -> Unit {
    override fun invoke() = onAddClick()
}
