/*
 * Renders a fixed cancel label in light gray at the supplied font size; invoking it needs a
 * RowScope, as inside a row's content lambda.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

class EditSheetCancelLabel(private val fontSize: TextUnit) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = "取消",
            color = Color.LightGray,
            fontSize = fontSize,
        )
    }
}
