package com.dev.module_anniversary.activity.turntable

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import com.dev.module_anniversary.theme.color4DCCEF87
import com.dev.module_anniversary.theme.colorFFCCEF87

/**
 * Kept identical to QuestionFieldColors; change both together to keep the fields consistent.
 */
internal object OptionFieldColors {
    @Composable
    operator fun invoke(): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = color4DCCEF87,
        unfocusedContainerColor = color4DCCEF87,
        focusedBorderColor = colorFFCCEF87,
        unfocusedBorderColor = colorFFCCEF87,
        cursorColor = colorFFCCEF87
    )
}
