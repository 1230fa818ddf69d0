/*
 * Opens the shared bottom sheet in delete mode; SaveOrDeleteAction matches the first label set
 * here to choose deletion.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.runtime.MutableState

internal class OpenDeleteSheetAction(
    private val editSheetText: MutableState<Pair<String, String>>,
    private val showBottomSheet: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        editSheetText.value = Pair("确定删除", "放弃删除")
        showBottomSheet.value = true
    }
}
