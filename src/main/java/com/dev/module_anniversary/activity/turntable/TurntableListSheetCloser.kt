/*
 * Closes the bottom sheet in two steps: it launches the sheet's hide on the given coroutine scope,
 * then, once that job ends, clears showBottomSheet only if the sheet is really hidden.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 收起底部弹窗，收起完成后如果弹窗已不可见则不再显示。
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class TurntableListSheetCloser(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val showBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        // invokeOnCompletion also fires if the job is cancelled or fails, so the visibility check
        // alone decides whether the flag is cleared.
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            if (!sheetState.isVisible) {
                showBottomSheet.value = false
            }
        }
    }
}
