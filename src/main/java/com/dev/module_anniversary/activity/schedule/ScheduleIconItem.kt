/*
 * Draws one cell of a lazy grid as an image picked by index from the list of icon values. The cell
 * whose value matches the shared selected state gets a light gray circle with a colored ring
 * behind it. A tap writes the cell's value into that shared state, so every cell reading it
 * redraws its highlight, then hands the value to the callback.
 */
package com.dev.module_anniversary.activity.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dev.module_anniversary.theme.ColorFFB4E356
import com.dev.module_ui_composable.coil.LoadAsyncImage

class ScheduleIconItem(
    private val items: List<Int>,
    private val selectedIconRes: MutableState<Int?>,
    private val onSelectedIcon: (icon: Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must be in 0 until items.size, or this lookup throws.
        val item = items[index]
        LoadAsyncImage(
            item,
            if (selectedIconRes.value != item) {
                Modifier
                    .aspectRatio(1f)
            } else {
                // The border is drawn over the gray circle, so the ring frames the filled
                // background.
                Modifier
                    .aspectRatio(1f)
                    .background(Color.LightGray, CircleShape)
                    .border(2.dp, ColorFFB4E356, CircleShape)
            }.composed {
                // Clickable without ripple indication
                val interactionSource = remember {
                    MutableInteractionSource()
                }
                // The interaction source is remembered inside composed, so each cell keeps one
                // instance across recompositions.
                Modifier.clickable(
                    indication = null,
                    interactionSource = interactionSource,
                ) {
                    selectedIconRes.value = item
                    // The state was assigned just above, so the non-null assertion cannot fail
                    // here.
                    onSelectedIcon(selectedIconRes.value!!)
                }
            }
        )
    }
}
