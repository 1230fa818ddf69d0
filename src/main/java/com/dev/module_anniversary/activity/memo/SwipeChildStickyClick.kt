/*
 * Click handler for a swiped row's sticky action; it only calls onStickyTop.
 */
package com.dev.module_anniversary.activity.memo

class SwipeChildStickyClick(
    private val onStickyTop: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onStickyTop()
    }
}
