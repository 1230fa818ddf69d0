package com.dev.module_anniversary.model

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

/** A card of the tools grid: background, icon, title and what a tap starts. */
@Immutable
data class Cattery(
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val iconRes: Int,
    val title: String,
    val onClick: (Context) -> Unit = {}
)
