package com.dev.module_anniversary.room.converter

import androidx.room.TypeConverter
import java.time.LocalDate

/** Stores a LocalDate as its epoch day, so dates sort in SQL. */
class LocalDateConverter {
    @TypeConverter
    fun fromEpochDay(value: Long?): LocalDate? = value?.let { LocalDate.ofEpochDay(it) }

    @TypeConverter
    fun toEpochDay(date: LocalDate?): Long? = date?.toEpochDay()
}
