/*
 * Persists the chosen setting id, closes the dialog, and then runs the caller's press callback, in
 * that order.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.fwlst.lib_base.utils.MmkvUtils

internal class SettingSaveAction(
    private val settingId: MutableIntState,
    private val openDialog: MutableState<Boolean>,
    private val onPress: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The int is stored under this key before the dialog closes and before onPress runs.
        MmkvUtils.save("SETTING_PIE_HOME", settingId.intValue)
        openDialog.value = false
        onPress()
    }
}
