/*
 * Adds a ripple-free click to a given Modifier and starts the schedule save flow on that click.
 * invoke chains clickable onto the modifier it receives. It passes in a ScheduleSaveClick built
 * from the context, the view model, the three edit states and onPress. The handler keeps the state
 * objects rather than copies of their values, so a save uses the values they hold at the moment of
 * the click.
 */
package com.dev.module_anniversary.activity.schedule

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dev.module_anniversary.fragment.vm.AnniversaryViewModel

class NoRippleClickableModifier(private val context: Context, private val vm: AnniversaryViewModel, private val title: MutableState<String>, private val selectedDate: MutableState<String>, private val selectCategory: MutableState<String>, private val onPress: () -> Unit) {
    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        // remember keeps one interaction source for this call site across recompositions instead
        // of making a new one each time.
        val interactionSource = remember { MutableInteractionSource() }
        return composed.then(
            Modifier.clickable(
                indication = null, // 去掉波纹效果
                interactionSource = interactionSource,
                onClick = ScheduleSaveClick(context, vm, title, selectedDate, selectCategory, onPress)
            )
        )
    }
}
