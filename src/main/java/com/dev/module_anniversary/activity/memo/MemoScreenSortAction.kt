/*
 * Forwards each chosen sort radio option straight to the view model's updateSortOption, holding no
 * state of its own.
 */
package com.dev.module_anniversary.activity.memo

import com.dev.module_anniversary.activity.memo.model.RadioOption
import com.dev.module_anniversary.activity.memo.vm.MemoViewModel

private class MemoScreenSortAction(private val vm: MemoViewModel) : (RadioOption) -> Unit {
    override fun invoke(option: RadioOption) {
        vm.updateSortOption(option)
    }
}
