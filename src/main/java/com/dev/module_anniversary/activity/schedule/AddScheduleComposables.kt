/*
 * Provides a shared composable lambda that draws light grey prompt text for a text field's
 * placeholder slot.
 */
package com.dev.module_anniversary.activity.schedule

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object AddScheduleComposables {

    /**
     * Held as a lambda value, so it can be passed straight to a slot parameter without wrapping.
     */
    val titlePlaceholder: @Composable () -> Unit = {
        Text(
            text = "请输入标题",
            color = Color.LightGray
        )
    }
}
