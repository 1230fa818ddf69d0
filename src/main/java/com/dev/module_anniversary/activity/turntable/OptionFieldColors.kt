package com.dev.module_anniversary.activity.turntable

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dev.module_anniversary.theme.colorFFCCEF87

/**
 * Same scheme as QuestionFieldColors, kept separate so option fields can diverge later.
 */
class OptionFieldColors {
    @Composable
    operator fun invoke(): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = Color.White,
        unfocusedContainerColor = Color.White,
        cursorColor = colorFFCCEF87,
        focusedBorderColor = Color.Transparent,
        unfocusedBorderColor = Color.Transparent
    )
}
