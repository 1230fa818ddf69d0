/*
 * Halves each drag delta, so 40f becomes 20f.
 */
package com.dev.module_anniversary.activity.drinking

internal object HalfDragDelta : (Float) -> Float {
    override fun invoke(delta: Float): Float {
        return delta * 0.5f
    }
}
