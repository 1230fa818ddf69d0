/*
 * Opens the edit bottom sheet by setting the pair of sheet labels first, so they are in place when
 * the visibility flag turns true.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.runtime.MutableState

class EditSheetOpenAction(
    private val editSheetText: MutableState<Pair<String, String>>,
    private val showBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        editSheetText.value = Pair("保存修改", "放弃修改")
        showBottomSheet.value = true
    }
}
