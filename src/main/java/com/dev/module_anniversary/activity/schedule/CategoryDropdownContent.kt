/*
 * Emits one centered gray item per category into a dropdown column. Clicking writes the category
 * into shared selectedText, passes it to onSelectedCategory and closes the menu through
 * popExpanded.
 */
package com.dev.module_anniversary.activity.schedule

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

@Composable
fun ColumnScope.CategoryDropdownContent(
    categories: List<String>,
    onSelectedCategory: (String) -> Unit,
    selectedText: MutableState<String>,
    popExpanded: MutableState<Boolean>,
) = categories.forEach { category ->
    DropdownMenuItem(
        text = {
            Text(
                text = category,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = Color.Gray
            )
        },
        onClick = remember(category, onSelectedCategory) {
            // Cached per category and callback so the handler keeps its identity across
            // recompositions. The state values are read at click time, not when the lambda is
            // cached.
            itemClick@{
                // Picking the same category again only closes the menu
                if (selectedText.value == category) {
                    popExpanded.value = false
                    return@itemClick
                }
                // The text is set before the callback runs, so the callback already sees the new
                // selection in the state.
                selectedText.value = category
                onSelectedCategory(category)
                popExpanded.value = false
            }
        }
    )
}
