/*
 * Performs a confirmed delete. It reads the pending id from deleteId when invoked, not when built,
 * and passes the view model a callback that closes the dialog.
 */
package com.dev.module_anniversary.activity.memo

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.dev.module_anniversary.activity.memo.vm.MemoViewModel

internal class MemoScreenDeleteAction(
    private val vm: MemoViewModel,
    private val deleteId: MutableIntState,
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        vm.deleteMemoById(deleteId.intValue, MemoScreenDeleteDone(openDialog))
    }
}
