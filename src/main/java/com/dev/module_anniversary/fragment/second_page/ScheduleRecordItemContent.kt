/*
 * Composable item content for a lazy list of schedules. It takes the schedule at the given index
 * and draws it with ScheduleItem, which animates the row when its position in the list changes.
 */
package com.dev.module_anniversary.fragment.second_page

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dev.module_anniversary.room.entity.ScheduleEntity

internal class ScheduleRecordItemContent(
    private val items: List<ScheduleEntity>,
    private val onItemClick: (ScheduleEntity) -> Unit,
    private val onDelete: (Int) -> Unit
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // The index comes from the lazy list, so items must be the same list that sized it;
        // otherwise this lookup throws.
        val schedule = items[index]
        ScheduleItem(
            modifier = itemScope.run {
                    Modifier.run {
                        animateItemPlacement()
                    }
                },
            isHome = false,
            schedule = schedule,
            onItemClick = onItemClick,
            onDelete = onDelete,
        )
    }
}
