/*
 * Supplies two outlined text-field colour schemes for the question input: a white, borderless
 * style and a translucent-filled, outlined one, both using the theme cursor colour.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dev.module_anniversary.theme.color4DCCEF87
import com.dev.module_anniversary.theme.colorFFCCEF87

/**
 * An object with a composable invoke, so callers write QuestionFieldColors() to get the white
 * style; its focused and unfocused states look the same.
 */
internal object QuestionFieldColors {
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
 * Uses the same colours as defaultAddOptionColors: a translucent container with an opaque border and
 * cursor of the same hue.
 */
@Composable
fun defaultInputQuestionColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedContainerColor = color4DCCEF87,
    unfocusedContainerColor = color4DCCEF87,
    focusedBorderColor = colorFFCCEF87,
    unfocusedBorderColor = colorFFCCEF87,
    cursorColor = colorFFCCEF87
)
