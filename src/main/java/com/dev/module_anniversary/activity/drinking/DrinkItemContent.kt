/*
 * Renders the lazy-list row at an index by looking up that drink in items and showing it through
 * RecordItem with the delete callback. The row's modifier comes from the item scope, so rows
 * animate when their position in the list changes.
 */
package com.dev.module_anniversary.activity.drinking

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dev.module_anniversary.room.entity.DrinkEntity

/**
 * animateItemPlacement is marked ExperimentalFoundationApi, so the class opts in.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class DrinkItemContent(
    private val items: List<DrinkEntity>,
    private val onDelete: (Int) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        val drink = items[i]
        // animateItemPlacement is a member of LazyItemScope, so it can only be called inside
        // with(scope).
        RecordItem(with(scope) { Modifier.animateItemPlacement() }, drink, onDelete)
    }
}
