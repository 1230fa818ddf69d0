/*
 * Builds the lazy-list body of the turntable editor: a question field, an option count label and
 * the editable option rows. Each part reads from the shared MutableState holders and writes back
 * to them, so the list recomposes after each change.
 */
package com.dev.module_anniversary.activity.turntable

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.dev.module_anniversary.activity.turntable.model.OptionItem
import com.dev.module_ui_composable.utils.showToast

internal class TurntableEditListContent(
    private val questionText: MutableState<String>,
    private val optionItems: MutableState<List<OptionItem>>,
    private val context: Context
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.inputQuestion(
            questionText.value,
            { QuestionFieldColors() },
            onValueChange = QuestionTextChange(questionText)
        )

        lazyListScope.item {
            OptionsCountLabel(optionItems)()
        }

        // Rows are found by id. Removing a row filters it out and editing one maps to a new list;
        // assigning that list triggers recomposition.
        lazyListScope.addOption(
            optionItems = optionItems.value,
            colors = { OptionFieldColors() },
            onAddOption = AddOptionAction(context, optionItems),
            onOptionRemoved = { optionId ->
                optionItems.value = optionItems.value.filter { it.id != optionId }
            },
            onOptionUpdated = { optionId, text: String ->
                if (text.length <= 4) {
                    optionItems.value = optionItems.value.map {
                        if (it.id == optionId) it.copy(text = text) else it
                    }
                } else showToast(context, "选项内容不能超过四个字符")
            }
        )
    }
}
