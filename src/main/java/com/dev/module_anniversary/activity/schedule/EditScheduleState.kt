package com.dev.module_anniversary.activity.schedule

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dev.module_anniversary.fragment.vm.AnniversaryViewModel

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
 * The save image's action: the member-checked save (ScheduleSaveClick, then ScheduleSaveAction) on the
 * values held at tap time. The caller leaves the screen itself, so the save's own callback does nothing.
 */
fun addNewSchedule(
    context: Context,
    model: AnniversaryViewModel,
    title: String,
    date: String,
    categoryText: String
) {
    ScheduleSaveClick(context, model, mutableStateOf(title), mutableStateOf(date), mutableStateOf(categoryText)) {}()
}
