/*
 * Builds a Modifier that makes a cattery row clickable with no visual press feedback.
 */
package com.dev.module_anniversary.fragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

import com.dev.module_anniversary.model.Cattery

// Clickable without ripple indication that forwards the click to the item's handler.
fun Modifier.catteryNoRippleClickable(item: Cattery, fragment: CatteryFragment): Modifier =
    composed {
        // remember keeps one interaction source for this call site across recompositions.
        val source = remember {
            MutableInteractionSource()
        }
        // requireContext throws if the fragment is not attached to a context when the click
        // happens.
        clickable(
            interactionSource = source, indication = null,
            onClick = { item.onClick(fragment.requireContext()) })
    }
