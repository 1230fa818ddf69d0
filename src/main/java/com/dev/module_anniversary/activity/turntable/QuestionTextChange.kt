/*
 * Writes each edited question string into the shared state, replacing the previous text.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.runtime.MutableState

class QuestionTextChange(private val questionText: MutableState<String>) : (String) -> Unit {
    override fun invoke(newValue: String) {
        questionText.value = newValue
    }
}
