/*
 * Uses a schedule's uid as its lazy-list key; duplicate uids in one list make the lazy list throw.
 */
package com.dev.module_anniversary.fragment.second_page

import com.dev.module_anniversary.room.entity.ScheduleEntity

internal object ScheduleRecordKey : (ScheduleEntity) -> Any {
    override fun invoke(
        entity: ScheduleEntity
    ) = entity.uid
}
