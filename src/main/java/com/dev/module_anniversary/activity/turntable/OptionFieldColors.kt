package com.dev.module_anniversary.activity.turntable

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dev.module_anniversary.theme.color4DCCEF87
import com.dev.module_anniversary.theme.colorFFCCEF87

/**
 * Same scheme as QuestionFieldColors, kept separate so option fields can diverge later.
 * An object, so `colors = { OptionFieldColors() }` fits a `@Composable () -> TextFieldColors` slot.
 */
internal object OptionFieldColors {
    @Composable
    operator fun invoke(): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = Color.White,
        unfocusedContainerColor = Color.White,
        cursorColor = colorFFCCEF87,
        focusedBorderColor = Color.Transparent,
        unfocusedBorderColor = Color.Transparent
    )
}

/**
 * Kept identical to defaultInputQuestionColors; change both together to keep the fields consistent.
 * The option fields of the new-wheel sheet, matching the add button's colours.
 */
@Composable
fun defaultAddOptionColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedContainerColor = color4DCCEF87,
    unfocusedContainerColor = color4DCCEF87,
    focusedBorderColor = colorFFCCEF87,
    unfocusedBorderColor = colorFFCCEF87,
    cursorColor = colorFFCCEF87
)
