/*
 * Turns a per-memo key function into an index-based one, so index i yields key(items[i]).
 */
package com.dev.module_anniversary.activity.memo

import com.dev.module_anniversary.room.entity.MemoEntity

internal class MemoScreenItemKey(
    private val key: (MemoEntity) -> Any,
    private val items: List<MemoEntity>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
