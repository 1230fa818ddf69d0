/*
 * Renders the caller's cancel text in the theme colour colorFFB6E756 at the supplied font size;
 * like the other sheet labels, it is invoked with a RowScope.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import com.dev.module_anniversary.theme.colorFFB6E756

class EditSheetCancelText(private val cancelText: String, private val fontSize: TextUnit) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = cancelText,
            color = colorFFB6E756,
            fontSize = fontSize,
        )
    }
}
