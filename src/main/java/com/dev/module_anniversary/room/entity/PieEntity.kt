package com.dev.module_anniversary.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.dev.module_anniversary.room.converter.StringListConverter

/** A decision wheel: its question [title] and the option texts, kept in order. */
@Entity(tableName = "pie")
@TypeConverters(StringListConverter::class)
data class PieEntity(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    val title: String,
    val options: List<String>,
)
