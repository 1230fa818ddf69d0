/*
 * Renders the caller's confirm text in black at the supplied font size, invoked with a RowScope
 * like the sheet's cancel labels.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

class EditSheetConfirmText(private val confirmText: String, private val fontSize: TextUnit) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = confirmText,
            color = Color.Black,
            fontSize = fontSize,
        )
    }
}
