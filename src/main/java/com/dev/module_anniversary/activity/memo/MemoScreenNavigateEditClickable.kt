/*
 * Makes a modifier clickable with no press indication. A tap calls the edit navigation callback
 * with the fixed argument 0, while row clicks pass a memo's uid.
 */
package com.dev.module_anniversary.activity.memo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private class MemoScreenNavigateEditClickable(
    private val onNavigateEdit: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The interaction source is remembered so that one instance survives recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource,
            null
        ) {
            onNavigateEdit.invoke(0)
        }
    }
}
