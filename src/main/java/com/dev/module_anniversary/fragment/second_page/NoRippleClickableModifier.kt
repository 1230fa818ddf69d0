/*
 * Adds a click handler with no ripple or other indication to a given Modifier. On click, it
 * navigates with the date held in selectedDay at that moment.
 */
package com.dev.module_anniversary.fragment.second_page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import java.time.LocalDate

/**
 * 点击无涟漪效果、触发跳转的 Modifier
 */
internal class NoRippleClickableModifier(
    private val onNavigateClick: (LocalDate) -> Unit,
    private val selectedDay: MutableState<LocalDate>
) {
    /**
     * This is composable because the interaction source is remembered across recompositions. A new
     * NoRippleNavigateClick is built on each call, but it reads selectedDay only when clicked.
     */
    @Composable
    operator fun invoke(modifier: Modifier) = modifier.then(
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = NoRippleNavigateClick(onNavigateClick, selectedDay)
        )
    )
}
