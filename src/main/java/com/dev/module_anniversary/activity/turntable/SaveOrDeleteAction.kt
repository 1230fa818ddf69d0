/*
 * Handles the bottom sheet's confirm button. The first label of the shared pair chooses between
 * saving the edited question and options or deleting the entry with receivedUid. onPress is passed
 * to the view model as its completion callback.
 */
package com.dev.module_anniversary.activity.turntable

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dev.module_anniversary.activity.turntable.model.OptionItem
import com.dev.module_anniversary.activity.turntable.vm.TurntableViewModel
import com.dev.module_ui_composable.utils.ClickUtils
import com.dev.module_ui_composable.utils.showToast

internal class SaveOrDeleteAction(
    private val editSheetText: MutableState<Pair<String, String>>,
    private val context: Context,
    private val vm: TurntableViewModel,
    private val receivedUid: Int,
    private val optionItems: MutableState<List<OptionItem>>,
    private val questionText: MutableState<String>,
    private val onPress: () -> Unit
) :
    Function0<Unit> {
    override fun invoke() {
        // Any other first label throws, so the pair must hold one of these two values when the
        // button is pressed.
        when (editSheetText.value.first) {
            "保存修改" -> {
                // 防止快速连续点击
                if (ClickUtils.isClickTooFast()) return
                // The completion block receives the title and options for completionPie, and any
                // message the view model reports is shown as a toast.
                checkOptionsAndComplete(
                    optionItems = optionItems.value,
                    questionText = questionText.value,
                    context
                ) { title, options ->
                    vm.completionPie(title, options, receivedUid, { context.showToast(it) }) { onPress() }
                }
            }

            "确定删除" -> {
                vm.deletePieById(receivedUid) { onPress() }
            }

            else -> throw IllegalStateException("cannot find:${editSheetText.value.first}")
        }
    }
}
