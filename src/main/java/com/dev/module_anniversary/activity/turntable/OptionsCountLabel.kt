package com.dev.module_anniversary.activity.turntable

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dev.module_anniversary.activity.turntable.model.OptionItem

/**
 * Header showing the option count, e.g. three options gives "选项 *3".
 */
class OptionsCountLabel(private val optionItems: MutableState<List<OptionItem>>) {
    @Composable
    operator fun invoke() {
        // Reads optionItems.value during composition, so the label recomposes whenever the list is
        // replaced; the live number includes empty options.
        Text(
            text = "选项 *${optionItems.value.size}",
            modifier = Modifier.padding(start = 10.dp)
        )
    }
}
