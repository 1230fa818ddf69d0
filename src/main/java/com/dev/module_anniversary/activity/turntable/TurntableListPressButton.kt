/*
 * Wraps a top-bar add icon button as a callable composable that runs the supplied onPress callback
 * on each tap and holds no state of its own.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * 快捷做决定轮盘列表顶部栏导航按钮。
 *
 * 点击时调用 [onPress]。
 */
internal class TurntableListPressButton(
    private val onPress: () -> Unit
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onPress) {
            Icon(Icons.Filled.Add, contentDescription = "Copy")
        }
    }
}
