/*
 * Wraps the option check as a no-argument function object, so a Compose callback can run it with
 * the current option list and question.
 */
package com.dev.module_anniversary.activity.turntable

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dev.module_anniversary.activity.turntable.model.OptionItem

internal class CheckOptionsAction(
    private val context: Context,
    private val onCompletion: (String, List<OptionItem>) -> Unit,
    private val optionItems: MutableState<List<OptionItem>>,
    private val questionText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Both state values are read when invoked, not when the object is built.
        checkOptionsAndComplete(optionItems.value, questionText.value, context, onCompletion)
    }
}
