/*
 * Renders a state-held list of (Int, String, List<String>) entries as wheel cards in a LazyColumn;
 * edit taps pass the entry id up to the page, while item taps store the id and raise the dialog
 * flag.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * 快捷做决定轮盘列表主体内容。
 *
 * 这里只负责把外部提供的列表数据渲染成多个轮盘卡片，
 * 把“编辑”事件转交给外层页面处理，另一操作记下 id 并打开对话框。
 */
internal class TurntableListPieList(
    private val allPieData: State<List<Triple<Int, String, List<String>>>>,
    private val onNavigateEdit: (Int) -> Unit,
    private val settingId: MutableIntState,
    private val openDialog: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override operator fun invoke(lazyColumn: LazyListScope) {
        val items = allPieData.value
        // Each item is keyed by its Int first element, so ids must be unique in the list or the
        // lazy list rejects the duplicate key; the String element serves as content type.
        lazyColumn.items(items, key = { it.first }, contentType = { it.second }) {
            // settingId is written before openDialog turns true, so the dialog already sees the
            // chosen id when it appears.
            WheelItem(
                it,
                onEditClick = onNavigateEdit,
                onItemClick = { id ->
                    settingId.intValue = id
                    openDialog.value = true
                }
            )
        }
    }
}
