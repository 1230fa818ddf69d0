package com.dev.module_anniversary.room.converter

import androidx.room.TypeConverter
import java.time.LocalDateTime
import java.time.ZoneOffset

/** Stores a LocalDateTime as epoch milliseconds (UTC), so times sort in SQL. */
class LocalDateTimeConverter {
    @TypeConverter
    fun fromEpochMilli(value: Long?): LocalDateTime? =
        value?.let { LocalDateTime.ofEpochSecond(Math.floorDiv(it, 1000L), (Math.floorMod(it, 1000L) * 1_000_000).toInt(), ZoneOffset.UTC) }

    @TypeConverter
    fun toEpochMilli(time: LocalDateTime?): Long? = time?.toInstant(ZoneOffset.UTC)?.toEpochMilli()
}
