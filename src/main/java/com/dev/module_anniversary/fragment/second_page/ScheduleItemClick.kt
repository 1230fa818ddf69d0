/*
 * Item-click callback that forwards its schedule to onItemClick only when isHome is true;
 * otherwise a click does nothing.
 */
package com.dev.module_anniversary.fragment.second_page

import com.dev.module_anniversary.room.entity.ScheduleEntity

internal class ScheduleItemClick(
    private val isHome: Boolean,
    private val onItemClick: (ScheduleEntity) -> Unit,
    private val schedule: ScheduleEntity
) : () -> Unit {
    override fun invoke() = if (isHome) onItemClick(schedule) else Unit
}
