package com.dev.module_anniversary.activity.turntable

import androidx.compose.runtime.MutableState

/**
 * Stores the text exactly as typed, with no length limit, unlike option edits.
 */
internal class QuestionTextChange(
    private val questionText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        questionText.value = newValue
    }
}
