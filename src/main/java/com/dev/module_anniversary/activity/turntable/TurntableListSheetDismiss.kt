/*
 * Works as a job completion handler: the Throwable, null on normal completion, is ignored, and
 * showBottomSheet is cleared only when the sheet state reports it is no longer visible.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * 收起动作结束后，如果底部弹窗已不可见则不再显示。
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class TurntableListSheetDismiss(
    private val sheetState: SheetState,
    private val showBottomSheet: MutableState<Boolean>
) : (Throwable?) -> Unit {
    override operator fun invoke(e: Throwable?) {
        if (!sheetState.isVisible) {
            showBottomSheet.value = false
        }
    }
}
