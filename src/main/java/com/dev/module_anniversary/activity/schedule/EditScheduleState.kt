package com.dev.module_anniversary.activity.schedule

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dev.module_anniversary.R
import com.dev.module_anniversary.fragment.vm.AnniversaryViewModel
import com.dev.module_ui_composable.utils.showToast

fun editScheduleTitle(title: MutableState<String>): String = title.value

fun setEditScheduleTitle(title: MutableState<String>, value: String) {
    title.value = value
}

fun editScheduleDate(date: MutableState<String>): String = date.value

fun setEditScheduleDate(date: MutableState<String>, value: String) {
    date.value = value
}

fun editScheduleCategory(category: MutableState<String>): String = category.value

fun setEditScheduleCategory(category: MutableState<String>, value: String) {
    category.value = value
}

/**
 * Saves a new schedule when title, date ("yyyy-MM-dd") and category are all given and returns true;
 * otherwise shows "添加项不能为空哦~", saves nothing and returns false.
 */
fun addNewSchedule(
    context: Context,
    model: AnniversaryViewModel,
    title: String,
    date: String,
    categoryText: String
): Boolean {
    if (title.isEmpty() || date.isEmpty() || categoryText.isEmpty()) {
        showToast(context, "添加项不能为空哦~")
        return false
    }
    model.insertSchedule(
        title = title,
        categoryText = categoryText,
        iconRes = R.mipmap.jnr_icon_lzq_1,
        dateString = date,
        callback = {}
    )
    return true
}
