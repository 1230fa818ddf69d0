/*
 * Replaces the text of one option in the shared option list, and shows a toast instead of editing
 * when the new text is too long.
 */
package com.dev.module_anniversary.activity.turntable

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dev.module_anniversary.activity.turntable.model.OptionItem
import com.dev.module_ui_composable.utils.showToast
import java.util.UUID

internal class EditOptionAction(
    private val context: Context,
    private val optionItems: MutableState<List<OptionItem>>
) : (UUID, String) -> Unit {
    override fun invoke(optionId: UUID, newValue: String) {
        // The limit is inclusive: four UTF-16 characters pass, while five show the toast and leave
        // the list unchanged.
        if (newValue.length <= 4) {
            // A new list is assigned rather than mutated in place, and an id that matches nothing
            // leaves every item as it was.
            optionItems.value = optionItems.value.map {
                if (it.id == optionId) it.copy(text = newValue) else it
            }
        } else {
            context.showToast("选项内容不能超过四个字符")
        }
    }
}
