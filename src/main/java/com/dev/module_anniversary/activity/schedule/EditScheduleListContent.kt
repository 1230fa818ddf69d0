/*
 * Fills a LazyListScope with three entries in order: title, date and category. The title and date
 * entries get their current values from editScheduleTitle and editScheduleDate. Each entry passes
 * its changes to a callback object bound to its own MutableState.
 */
package com.dev.module_anniversary.activity.schedule

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class EditScheduleListContent(private val title: MutableState<String>, private val selectedDate: MutableState<String>, private val selectCategory: MutableState<String>) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {

        //定义标题
        lazyColumn.title(
            editScheduleTitle(title),
            onValueChange = EditScheduleTitleChanged(title)
        )

        //选择日期
        lazyColumn.selectDate(
            editScheduleDate(selectedDate),
            EditScheduleDateChanged(selectedDate))

        //选择分类
        lazyColumn.selectCategory(EditScheduleCategoryChanged(selectCategory))
    }

}
