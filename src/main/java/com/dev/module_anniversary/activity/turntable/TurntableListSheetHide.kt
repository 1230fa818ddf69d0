/*
 * Exposes the sheet's hide as a suspend call, so it must run inside a coroutine and returns once
 * hiding finishes.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * 收起底部弹窗。
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class TurntableListSheetHide(
    private val sheetState: SheetState
) {
    suspend fun hide() = sheetState.hide()
}
