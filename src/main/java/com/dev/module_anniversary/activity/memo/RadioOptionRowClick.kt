/*
 * Binds one RadioOption to a row, so every click on the row passes that same option to
 * onOptionSelected.
 */
package com.dev.module_anniversary.activity.memo

import com.dev.module_anniversary.activity.memo.model.RadioOption

class RadioOptionRowClick(
    private val onOptionSelected: (RadioOption) -> Unit,
    private val option: RadioOption
) : () -> Unit {
    override fun invoke() {
        onOptionSelected(option)
    }
}
