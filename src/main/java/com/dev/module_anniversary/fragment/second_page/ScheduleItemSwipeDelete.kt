/*
 * Delete callback for a swipeable schedule row. It deletes the schedule by uid only when the
 * anchored drag state's current value is DragValue.End.
 */
package com.dev.module_anniversary.fragment.second_page

import androidx.compose.foundation.gestures.AnchoredDraggableState
import com.dev.module_anniversary.room.entity.ScheduleEntity
import com.dev.module_ui_composable.swipe.DragValue

internal class ScheduleItemSwipeDelete(
    private val draggableState: AnchoredDraggableState<DragValue>,
    private val onDelete: (Int) -> Unit,
    private val schedule: ScheduleEntity
) : () -> Unit {
    override fun invoke() =
        if(draggableState.currentValue== DragValue.End)
            onDelete(schedule.uid)
        else
            Unit
}
