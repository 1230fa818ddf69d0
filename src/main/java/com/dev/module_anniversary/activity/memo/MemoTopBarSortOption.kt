/*
 * Handles a sort choice from the top bar. It first forwards the option to onOptionSelected, then
 * collapses the menu by setting popExpanded to false.
 */
package com.dev.module_anniversary.activity.memo

import androidx.compose.runtime.MutableState
import com.dev.module_anniversary.activity.memo.model.RadioOption

internal class MemoTopBarSortOption(
    private val onOptionSelected: (RadioOption) -> Unit,
    private val popExpanded: MutableState<Boolean>
) : (RadioOption) -> Unit {
    override fun invoke(option: RadioOption) {
        onOptionSelected(option)
        popExpanded.value = false
    }
}
