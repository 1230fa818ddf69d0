/*
 * Scales a drag offset to half its value, so 40f becomes 20f.
 */
package com.dev.module_anniversary.activity.memo

private data object MemoItemHalfDrag : (Float) -> Float {
    override fun invoke(offset: Float) = offset * 0.5f
}
