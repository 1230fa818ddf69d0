/*
 * A function object that closes a dialog by clearing its shared open flag.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.runtime.MutableState

internal class CloseDialogAction(private val openDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
    }
}
