/*
 * Maps a lazy-list index to a content type by applying the selector to the drink at that index in
 * items.
 */
package com.dev.module_anniversary.activity.drinking

import com.dev.module_anniversary.room.entity.DrinkEntity

internal class DrinkContentTypeKey(
    private val contentType: (DrinkEntity) -> Any?,
    private val items: List<DrinkEntity>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException, so items must match the item
        // count given to the list.
        return contentType(items[i])
    }
}
