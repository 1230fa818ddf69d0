/*
 * Callback object that hands each picked category, with its state holder, to
 * setEditScheduleCategory.
 */
package com.dev.module_anniversary.activity.schedule

import androidx.compose.runtime.MutableState

class EditScheduleCategoryChanged(private val selectCategory: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(category: String) {
        setEditScheduleCategory(selectCategory, category)
    }

}
