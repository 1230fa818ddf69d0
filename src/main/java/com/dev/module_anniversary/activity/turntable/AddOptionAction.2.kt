package com.dev.module_anniversary.activity.turntable

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dev.module_anniversary.activity.turntable.model.OptionItem
import com.dev.module_ui_composable.utils.ClickUtils
import com.dev.module_ui_composable.utils.showToast

internal class AddOptionAction(
    private val context: Context,
    private val optionItems: MutableState<List<OptionItem>>
) : () -> Unit {
    override fun invoke() {
        // Drops rapid repeat taps so a double tap cannot add two rows.
        if (ClickUtils.isClickTooFast()) return
        // The list holds at most 10 options; at 10 the add is refused with a toast.
        if (optionItems.value.size < 10) {
            val current = optionItems.value
            // Assigns a new list instead of mutating it, so Compose sees the state change.
            optionItems.value = current + OptionItem(option = "")
        } else {
            context.showToast("最多只能添加10个选项")
        }
    }
}
