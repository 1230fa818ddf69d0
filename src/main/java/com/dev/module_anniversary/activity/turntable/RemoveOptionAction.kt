/*
 * Deletes the option with the given id from the shared option list by assigning a filtered copy.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.runtime.MutableState
import com.dev.module_anniversary.activity.turntable.model.OptionItem
import java.util.UUID

internal class RemoveOptionAction(
    private val optionItems: MutableState<List<OptionItem>>
) : (UUID) -> Unit {
    override fun invoke(optionId: UUID) {
        optionItems.value = optionItems.value.filter { it.id != optionId }
    }
}
