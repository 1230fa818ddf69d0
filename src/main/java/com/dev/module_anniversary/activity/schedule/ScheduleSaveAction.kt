/*
 * Action that ScheduleSaveClick hands to MemberUtils.checkFuncEnableV2. It saves a new schedule
 * when title, date and category are all non-empty, and otherwise shows a toast. It reads the
 * values from the three MutableStates when it runs. insertSchedule receives onPress wrapped in
 * ScheduleSaveOnPress as its callback.
 */
package com.dev.module_anniversary.activity.schedule

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dev.module_anniversary.R
import com.dev.module_anniversary.fragment.vm.AnniversaryViewModel
import com.dev.module_ui_composable.utils.showToast
import com.fwlst.lib_base.member.MemberUtils

class ScheduleSaveAction(private val vm: AnniversaryViewModel, private val context: Context, private val title: MutableState<String>, private val selectedDate: MutableState<String>, private val selectCategory: MutableState<String>, private val onPress: () -> Unit) :
    MemberUtils.ActionInterface {
    override fun actionListener() {
        // The getters are called again to build the insert arguments. If any field is empty, for
        // example a blank title, the insert and onPress are skipped.
        if (editScheduleTitle(title).isNotEmpty() && editScheduleDate(selectedDate).isNotEmpty() && editScheduleCategory(selectCategory).isNotEmpty())
            vm.insertSchedule(
                title = editScheduleTitle(title),
                categoryText = editScheduleCategory(selectCategory),
                iconRes = R.mipmap.jnr_icon_lzq_1,
                dateString = editScheduleDate(selectedDate),
                callback = ScheduleSaveOnPress(onPress)
            )
        else showToast(context, "添加项不能为空哦~")

    }
}
