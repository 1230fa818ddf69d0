/*
 * Stores a question and its options through the view model, then animates the bottom sheet closed.
 * It removes the sheet from composition only after the hide has finished.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.dev.module_anniversary.activity.turntable.model.OptionItem
import com.dev.module_anniversary.activity.turntable.vm.TurntableViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class PieDataInsertCallback(
    private val vm: TurntableViewModel,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val showBottomSheet: MutableState<Boolean>
) : (String, List<OptionItem>) -> Unit {
    override fun invoke(question: String, options: List<OptionItem>) {
        // Hiding happens inside the trailing lambda passed to insertPieData, not directly after
        // that call.
        vm.insertPieData(question, options) {
            // Hide the sheet once the data is stored, then drop it from composition
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                // invokeOnCompletion also runs when the hide is cancelled. The flag is therefore
                // cleared only if the sheet really ended up hidden; otherwise it stays composed.
                if (!sheetState.isVisible) {
                    showBottomSheet.value = false
                }
            }
        }
    }
}
