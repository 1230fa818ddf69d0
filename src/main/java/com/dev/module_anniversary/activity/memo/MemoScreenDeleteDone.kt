/*
 * Completion callback for the delete call that hides the confirm dialog by clearing openDialog.
 */
package com.dev.module_anniversary.activity.memo

import androidx.compose.runtime.MutableState

internal class MemoScreenDeleteDone(
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
    }
}
