/*
 * Wraps a memo row's modifier so that a tap, with no press indication, reports that memo's uid to
 * the click callback.
 */
package com.dev.module_anniversary.activity.memo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dev.module_anniversary.room.entity.MemoEntity

private class MemoItemClickable(
    private val onItemClick: (Int) -> Unit,
    private val data: MemoEntity
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The interaction source is remembered so that recompositions reuse one instance instead
        // of creating a new one each time.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource,
            null
        ) {
            onItemClick.invoke(data.uid)
        }
    }
}
