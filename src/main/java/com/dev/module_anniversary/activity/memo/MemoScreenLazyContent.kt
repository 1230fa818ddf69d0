/*
 * Builds the memo list rows. Each call takes one snapshot of the sorted memos and registers one
 * item per memo. The key, content type and row content are all built from that same list, so their
 * indices line up. Each row also gets the view model, edit navigation, pending delete id and
 * dialog flag.
 */
package com.dev.module_anniversary.activity.memo

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dev.module_anniversary.activity.memo.vm.MemoViewModel
import com.dev.module_anniversary.room.entity.MemoEntity

internal class MemoScreenLazyContent(
    private val sortedMemos: State<List<MemoEntity>>,
    private val onNavigateEdit: (Int) -> Unit,
    private val vm: MemoViewModel,
    private val deleteId: MutableIntState,
    private val openDialog: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // Reading the State inside the list content lambda lets the list be rebuilt when the
        // sorted memos change. An empty list registers zero items.
        val memos = sortedMemos.value
        listScope.items(
            count = memos.size,
            key = MemoScreenItemKey(MemoUidSelector, memos),
            contentType = MemoScreenItemContentType(MemoTitleSelector, memos),
            itemContent = { MemoScreenItem(this, it, memos, onNavigateEdit, vm, deleteId, openDialog) }
        )
    }
}
