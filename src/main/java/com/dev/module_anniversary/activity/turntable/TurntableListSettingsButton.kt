/*
 * Wraps a top-bar settings icon button as a callable composable whose tap only sets the shared
 * showBottomSheet flag to true; clearing it is left to other holders of that flag.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * 快捷做决定轮盘列表顶部栏设置按钮。
 *
 * 点击后打开底部弹窗。
 */
internal class TurntableListSettingsButton(
    private val showBottomSheet: MutableState<Boolean>
) {
    /**
     * The RowScope parameter lets an action slot call this, but the body never uses it.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        IconButton(onClick = { showBottomSheet.value = true }) {
            Icon(Icons.Filled.Settings, contentDescription = "Copy")
        }
    }
}
