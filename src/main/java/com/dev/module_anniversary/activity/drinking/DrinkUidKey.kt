/*
 * Uses a drink's uid as its list key, so keys stay unique only if uids do.
 */
package com.dev.module_anniversary.activity.drinking

import com.dev.module_anniversary.room.entity.DrinkEntity

internal object DrinkUidKey : (DrinkEntity) -> Any? {
    override fun invoke(drink: DrinkEntity): Any? =
        drink.uid
}
