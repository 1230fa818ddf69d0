package com.dev.module_anniversary.activity.turntable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dev.module_anniversary.activity.turntable.model.OptionItem

/**
 * Reads optionItems inside composition, so the count label recomposes whenever an option is added
 * or removed.
 */
internal class OptionsCountLabel(
    private val optionItems: MutableState<List<OptionItem>>
) {
    @Composable
    fun LazyItemScope.Content() {
        // Shows the live number of options, including empty ones.
        Text("选项 *${optionItems.value.size}", modifier = Modifier.padding(start = 10.dp))
    }
}
