/*
 * Turns a per-memo content type function into an index-based one, so index 2 yields
 * contentType(items[2]).
 */
package com.dev.module_anniversary.activity.memo

import com.dev.module_anniversary.room.entity.MemoEntity

internal class MemoScreenItemContentType(
    private val contentType: (MemoEntity) -> Any,
    private val items: List<MemoEntity>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = contentType(items[index])
}
