/*
 * Builds one lazy-list memo row. It takes the memo at index, gives it an animated placement
 * modifier, and passes MemoItem callbacks for edit, pin-to-top through the view model, and delete.
 * Delete only stores the id in the shared deleteId state and raises openDialog; nothing is removed
 * here.
 */
package com.dev.module_anniversary.activity.memo

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dev.module_anniversary.activity.memo.vm.MemoViewModel
import com.dev.module_anniversary.room.entity.MemoEntity

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MemoScreenItem(
    scope: LazyItemScope,
    index: Int,
    items: List<MemoEntity>,
    onNavigateEdit: (Int) -> Unit,
    vm: MemoViewModel,
    deleteId: MutableIntState,
    openDialog: MutableState<Boolean>
) {
    val item = items[index]
    // animateItemPlacement is an extension on LazyItemScope, so it needs the passed scope as its
    // receiver.
    val modifierItem = with(scope) { Modifier.animateItemPlacement() }
    // Remember the id to delete and open the confirmation dialog
    val onDelete = remember {
        { id: Int ->
            deleteId.intValue = id
            openDialog.value = true
        }
    }
    val onStickyTop: (Int) -> Unit = {
        vm.stickyTop(it)
    }
    MemoItem(
        item,
        modifierItem,
        onNavigateEdit,
        onStickyTop,
        onDelete
    )
}
