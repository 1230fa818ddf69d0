/*
 * A Material3 theme wrapper that applies one fixed light palette to Compose content.
 */
package com.dev.module_ui_composable.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Only these four roles are set; lightColorScheme fills every other role with its default colours.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFF7CB342),
    secondary = Color(0xFFCCEF87),
    background = Color(0xFFFBFBFB),
    surface = Color.White,
)

/** The app's Compose theme: material3 with a light green palette. */
@Composable
fun JetComposableTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = LightColors, content = content)
}
