/*
 * Holds an icon, a title, a count that defaults to zero and a click handler that does nothing by
 * default.
 */
package com.dev.module_anniversary.model

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
data class Drawer(
    @DrawableRes val iconRes: Int,
    val title: String,
    val count: Int = 0,
    val onClick: (Context) -> Unit = {}
)
