/*
 * Animates the bottom sheet closed in a coroutine, then removes the flag that keeps it shown.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val showBottomSheet: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            // This is checked after completion because a cancelled hide can leave the sheet still
            // visible.
            if (!sheetState.isVisible) showBottomSheet.value = false
        }
    }
}
