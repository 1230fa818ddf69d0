package com.dev.module_anniversary.room.entity

import androidx.annotation.DrawableRes
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

/** One drink of water: what, how many millilitres, on which day. */
@Entity(tableName = "drink")
data class DrinkEntity(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    val title: String,
    val milliliter: String,
    @DrawableRes val imgRes: Int,
    val createDate: LocalDate,
)
