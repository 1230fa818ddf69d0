package com.dev.module_anniversary.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/** A memo; [stickyTime] is when it was last pinned (0: never), so the latest pin lists first. */
@Entity(tableName = "memo")
data class MemoEntity(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    val title: String,
    val content: String,
    val createDate: LocalDateTime,
    val updateDate: LocalDateTime,
    val stickyTime: Long = 0,
)
