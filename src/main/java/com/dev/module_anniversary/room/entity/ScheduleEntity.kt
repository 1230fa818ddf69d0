package com.dev.module_anniversary.room.entity

import androidx.annotation.DrawableRes
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

/** A dated entry; [category] 0 生活, 1 工作, 2 纪念日. */
@Entity(tableName = "schedule")
data class ScheduleEntity(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    val title: String,
    val date: LocalDate,
    val category: Int,
    @DrawableRes val categoryIcon: Int,
)
