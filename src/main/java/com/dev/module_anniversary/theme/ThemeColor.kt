package com.dev.module_anniversary.theme

import androidx.compose.ui.graphics.Color

// The lower-case spellings: kept in their own file, as their JVM getters share the names of those in Color.kt.
val colorFFCCEF87 = ColorFFCCEF87
val color4DCCEF87 = Color4DCCEF87
val colorFFB6E756 = Color(0xFFB6E756)
val colorFFFBFBFB = Color(0xFFFBFBFB)
