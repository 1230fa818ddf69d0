/*
 * Handles a pick in the top bar popup. It first forwards the chosen option to onOptionSelected,
 * then collapses the menu by clearing popExpanded.
 */
package com.dev.module_anniversary.activity.memo

import androidx.compose.runtime.MutableState
import com.dev.module_anniversary.activity.memo.model.RadioOption

internal class MemoTopBarPopupOption(
    private val onOptionSelected: (RadioOption) -> Unit,
    private val popExpanded: MutableState<Boolean>
) : (RadioOption) -> Unit {
    override fun invoke(option: RadioOption) {
        onOptionSelected(option)
        popExpanded.value = false
    }
}
