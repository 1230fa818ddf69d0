/*
 * Supplies the top bar colors. Only the container color is overridden, and every other color keeps
 * its Material 3 default; it must be called from composition.
 */
package com.dev.module_anniversary.activity.memo

import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import com.dev.module_anniversary.theme.ColorFFCCEF87

internal object MemoTopBarColors {
    /** 导航栏浅绿背景 */
    @Composable
    operator fun invoke(): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = ColorFFCCEF87,
    )
}
