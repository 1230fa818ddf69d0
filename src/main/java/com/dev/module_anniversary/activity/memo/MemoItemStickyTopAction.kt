/*
 * Runs the sticky-top action for a swiped memo row. It reports the memo's uid to the callback,
 * then launches a coroutine that returns the row's anchored drag state to Start.
 */
package com.dev.module_anniversary.activity.memo

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.snapTo
import com.dev.module_anniversary.room.entity.MemoEntity
import com.dev.module_ui_composable.swipe.DragValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
private class MemoItemStickyTopAction(
    private val onStickyTop: (Int) -> Unit,
    private val data: MemoEntity,
    private val scope: CoroutineScope,
    private val draggableState: AnchoredDraggableState<DragValue>
) : () -> Unit {
    override fun invoke() {
        onStickyTop.invoke(data.uid)
        // Snap the swiped row back to its start position
        scope.launch {
            // snapTo suspends, so it needs the supplied scope. It jumps to the anchor without
            // animating.
            draggableState.snapTo(DragValue.Start)
        }
    }
}
