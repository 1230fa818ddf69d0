/*
 * Maps a distance to half its value; for example, 80f becomes 40f.
 */
package com.dev.module_anniversary.fragment.second_page

internal object DraggableHalfScale : ((Float) -> Float) {
    override fun invoke(
        distance: Float
    ): Float = distance * 0.5f
}
