/*
 * Compose colour constants for the green theme of this package's screens.
 */
package com.dev.module_anniversary.theme

import androidx.compose.ui.graphics.Color

/** 导航栏浅绿背景 */
val ColorFFCCEF87 = Color(0xFFCCEF87)
val Color4DCCEF87 = Color(0x4DCCEF87)
val ColorFFB4E356 = Color(0xFFB4E356)
