/*
 * Binds a memo to a delete callback, so calling this with no arguments passes that memo's uid.
 */
package com.dev.module_anniversary.activity.memo

import com.dev.module_anniversary.room.entity.MemoEntity

private class MemoItemDeleteAction(
    private val onDelete: (Int) -> Unit,
    private val data: MemoEntity
) : () -> Unit {
    override fun invoke() {
        onDelete.invoke(data.uid)
    }
}
