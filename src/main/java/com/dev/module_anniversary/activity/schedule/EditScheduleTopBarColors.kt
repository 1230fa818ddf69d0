/*
 * Composable object, called as EditScheduleTopBarColors(), that returns Material3 top app bar
 * colours with a fixed container colour and black title text. The slots it does not set keep their
 * TopAppBarDefaults values.
 */
package com.dev.module_anniversary.activity.schedule

import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object EditScheduleTopBarColors {
    @Composable
    operator fun invoke(): TopAppBarColors {
        return TopAppBarDefaults.topAppBarColors(
            containerColor = Color(0xFFE1F0F5),
            titleContentColor = Color.Black
        )
    }
}
