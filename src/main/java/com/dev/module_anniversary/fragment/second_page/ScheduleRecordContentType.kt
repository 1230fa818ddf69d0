/*
 * Uses a schedule's categoryIcon as its lazy-list content type, so rows with the same icon can
 * reuse compositions.
 */
package com.dev.module_anniversary.fragment.second_page

import com.dev.module_anniversary.room.entity.ScheduleEntity

internal object ScheduleRecordContentType : (ScheduleEntity) -> Any {
    override fun invoke(
        entity: ScheduleEntity
    ) = entity.categoryIcon
}
