/*
 * Stateless selector that returns a memo's title as a function value.
 */
package com.dev.module_anniversary.activity.memo

import com.dev.module_anniversary.room.entity.MemoEntity

internal data object MemoTitleSelector : (MemoEntity) -> String {
    override fun invoke(memo: MemoEntity) = memo.title
}
