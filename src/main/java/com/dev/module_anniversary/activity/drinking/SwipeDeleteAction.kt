/*
 * Deletes a drink only when its swipe row's AnchoredDraggableState sits at the End anchor, passing
 * the drink's uid to onDelete.
 */
package com.dev.module_anniversary.activity.drinking

import androidx.compose.foundation.gestures.AnchoredDraggableState

import com.dev.module_anniversary.room.entity.DrinkEntity
import com.dev.module_ui_composable.swipe.DragValue

internal class SwipeDeleteAction(
    private val draggableState: AnchoredDraggableState<DragValue>,
    private val onDelete: (Int) -> Unit,
    private val drink: DrinkEntity,
) : () -> Unit {
    override fun invoke() {
        // currentValue is read when the action runs, and any other anchor makes the call a no-op.
        if (draggableState.currentValue == DragValue.End) {
            onDelete(drink.uid)
        }
    }
}
