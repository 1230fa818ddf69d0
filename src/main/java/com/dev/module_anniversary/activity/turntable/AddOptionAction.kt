/*
 * Handles the add-option tap: drops rapid repeat taps, then appends a blank option to the shared
 * list while it holds fewer than ten, otherwise shows a toast.
 */
package com.dev.module_anniversary.activity.turntable

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dev.module_anniversary.activity.turntable.model.OptionItem
import com.dev.module_ui_composable.utils.ClickUtils
import com.dev.module_ui_composable.utils.showToast

class AddOptionAction(
    private val context: Context,
    private val optionItems: MutableState<List<OptionItem>>
) : () -> Unit {
    override fun invoke() {
        if (ClickUtils.isClickTooFast()) return
        if (optionItems.value.size < 10) {
            // Assigning a new list notifies state readers; the new option starts empty.
            optionItems.value = optionItems.value + OptionItem(text = "")
        } else {
            context.showToast("最多只能添加10个选项")
        }
    }
}
