/*
 * Maps a lazy-list index to an item key by applying the key function to the drink at that index in
 * items.
 */
package com.dev.module_anniversary.activity.drinking

import com.dev.module_anniversary.room.entity.DrinkEntity

internal class DrinkItemKey(
    private val key: (DrinkEntity) -> Any?,
    private val items: List<DrinkEntity>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return key(items[i])
    }
}
