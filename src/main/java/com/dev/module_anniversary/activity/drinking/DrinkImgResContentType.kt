/*
 * Uses a drink's imgRes as its content type, so drinks with the same image share one type.
 */
package com.dev.module_anniversary.activity.drinking

import com.dev.module_anniversary.room.entity.DrinkEntity

internal object DrinkImgResContentType : (DrinkEntity) -> Any? {
    override fun invoke(drink: DrinkEntity): Any? =
        drink.imgRes
}
