/*
 * Turns a per-schedule key function into the index-based key lambda a lazy list expects, by
 * applying it to items[index].
 */
package com.dev.module_anniversary.fragment.second_page

import com.dev.module_anniversary.room.entity.ScheduleEntity

internal class ScheduleRecordItemKey(
    private val key: (ScheduleEntity) -> Any,
    private val items: List<ScheduleEntity>
) : (Int) -> (Any) {
    override fun invoke(
        index: Int
    ) = key(items[index])
}
