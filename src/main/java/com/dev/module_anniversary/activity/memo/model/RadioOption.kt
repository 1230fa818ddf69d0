package com.dev.module_anniversary.activity.memo.model

/** The memo list's sort order: by the last edit or by creation, newest first. */
enum class RadioOption { EditTime, CreateTime }
