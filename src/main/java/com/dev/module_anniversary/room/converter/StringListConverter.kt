package com.dev.module_anniversary.room.converter

import androidx.room.TypeConverter
import org.json.JSONArray

/** Stores a list of strings as a JSON array. */
class StringListConverter {
    @TypeConverter
    fun fromJson(value: String): List<String> = JSONArray(value).let { a -> List(a.length()) { a.getString(it) } }

    @TypeConverter
    fun toJson(list: List<String>): String = JSONArray(list).toString()
}
