/*
 * Schedule-click callback that ignores the entity and returns Unit, for places where a tap should
 * do nothing.
 */
package com.dev.module_anniversary.fragment.second_page

import com.dev.module_anniversary.room.entity.ScheduleEntity

/**
 * 不做任何处理的日程点击回调
 */
internal object CalendarPageEmptyScheduleClick : (ScheduleEntity) -> Unit {
    override fun invoke(
        entity: ScheduleEntity
    ) = Unit
}
