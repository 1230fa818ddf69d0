/*
 * Opens the edit bottom sheet by setting the same label pair first, so the labels are in place
 * when the visibility flag turns true.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.runtime.MutableState

class EditSheetOpenFromOptionAction(
    private val editSheetText: MutableState<Pair<String, String>>,
    private val showBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        editSheetText.value = Pair("保存修改", "放弃修改")
        showBottomSheet.value = true
    }
}
