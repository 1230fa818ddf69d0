/*
 * Click handler for saving a schedule. On each click it passes the context, a fixed function-name
 * string and a new ScheduleSaveAction to MemberUtils.checkFuncEnableV2.
 */
package com.dev.module_anniversary.activity.schedule

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.dev.module_anniversary.fragment.vm.AnniversaryViewModel
import com.fwlst.lib_base.member.MemberUtils

class ScheduleSaveClick(private val context: Context, private val vm: AnniversaryViewModel, private val title: MutableState<String>, private val selectedDate: MutableState<String>, private val selectCategory: MutableState<String>, private val onPress: () -> Unit) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException when context is not a FragmentActivity, for example
        // an application context.
        MemberUtils.checkFuncEnableV2(
            context as FragmentActivity,
            "funcName",
            ScheduleSaveAction(vm, context, title, selectedDate, selectCategory, onPress)
        )
    }
}
