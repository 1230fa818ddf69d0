package com.dev.module_ui_composable.swipe

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/** Where a swipe row rests: Start = closed, End = dragged open. */
enum class DragValue { Start, End }

/**
 * A row whose front layer slides left by the width of the back layer, laid at its end.
 * The back layer comes as [backContent], [startDrawerContent] or [end]; the front as [frontContent] or [content].
 */
@Composable
fun SwipeLayout(
    state: AnchoredDraggableState<DragValue>,
    modifier: Modifier = Modifier,
    backContent: (@Composable () -> Unit)? = null,
    startDrawerContent: (@Composable () -> Unit)? = null,
    end: (@Composable () -> Unit)? = null,
    frontContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .onSizeChanged { size ->
                    state.updateAnchors(DraggableAnchors {
                        DragValue.Start at 0f
                        DragValue.End at -size.width.toFloat()
                    })
                }
        ) { (backContent ?: startDrawerContent ?: end)?.invoke() }
        Box(
            modifier = Modifier
                .offset { IntOffset(state.offset.takeIf { !it.isNaN() }?.roundToInt() ?: 0, 0) }
                .anchoredDraggable(state, Orientation.Horizontal)
        ) { (frontContent ?: content)() }
    }
}
