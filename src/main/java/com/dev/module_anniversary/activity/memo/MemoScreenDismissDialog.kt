/*
 * Hides the confirm dialog without deleting anything; the pending id in deleteId stays as it was.
 */
package com.dev.module_anniversary.activity.memo

import androidx.compose.runtime.MutableState

internal class MemoScreenDismissDialog(
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
    }
}
