/*
 * Opens the top bar popup menu by setting popExpanded to true when invoked.
 */
package com.dev.module_anniversary.activity.memo

import androidx.compose.runtime.MutableState

internal class MemoTopBarOpenMenu(
    private val popExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        popExpanded.value = true
    }
}
