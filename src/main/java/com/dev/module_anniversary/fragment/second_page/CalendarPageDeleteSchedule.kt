/*
 * Delete callback that passes a schedule uid straight to the view model's deleteScheduleById, with
 * no check of its own.
 */
package com.dev.module_anniversary.fragment.second_page

import com.dev.module_anniversary.fragment.vm.AnniversaryViewModel

/**
 * 删除某个日程的回调
 */
internal class CalendarPageDeleteSchedule(
    private val vm: AnniversaryViewModel
) : (Int) -> Unit {
    override fun invoke(
        uid: Int
    ) = vm.deleteScheduleById(uid)
}
