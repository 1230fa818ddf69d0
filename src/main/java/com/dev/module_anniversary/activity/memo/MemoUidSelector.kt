/*
 * Stateless selector that returns a memo's uid as a function value.
 */
package com.dev.module_anniversary.activity.memo

import com.dev.module_anniversary.room.entity.MemoEntity

internal data object MemoUidSelector : (MemoEntity) -> Int {
    override fun invoke(memo: MemoEntity) = memo.uid
}
