/*
 * Turns a per-schedule content-type function into the index-based form a lazy list expects, by
 * applying it to items[index].
 */
package com.dev.module_anniversary.fragment.second_page

import com.dev.module_anniversary.room.entity.ScheduleEntity

internal class ScheduleRecordItemContentType(
    private val contentType: (ScheduleEntity) -> Any,
    private val items: List<ScheduleEntity>
) : (Int) -> Any {
    override fun invoke(
        index: Int
    ) = contentType(items[index])
}
