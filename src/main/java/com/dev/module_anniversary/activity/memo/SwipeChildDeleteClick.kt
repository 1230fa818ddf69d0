/*
 * Click handler for a swiped row's delete action; it only calls onDelete.
 */
package com.dev.module_anniversary.activity.memo

class SwipeChildDeleteClick(
    private val onDelete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDelete()
    }
}
