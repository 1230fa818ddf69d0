package com.dev.module_anniversary.activity.turntable

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import com.dev.module_anniversary.theme.color4DCCEF87
import com.dev.module_anniversary.theme.colorFFCCEF87

/**
 * Uses the same colours as OptionFieldColors: a translucent container with an opaque border and
 * cursor of the same hue.
 */
internal object QuestionFieldColors {
    /**
     * Composable because OutlinedTextFieldDefaults.colors must be called during composition.
     */
    @Composable
    operator fun invoke(): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = color4DCCEF87,
        unfocusedContainerColor = color4DCCEF87,
        focusedBorderColor = colorFFCCEF87,
        unfocusedBorderColor = colorFFCCEF87,
        cursorColor = colorFFCCEF87
    )
}
