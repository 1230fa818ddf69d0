/*
 * Adds one lazy-list row per Cattery in the state's current list, with content type and row
 * content built by helper factories, then ends the list with an 8 dp spacer row.
 */
package com.dev.module_anniversary.fragment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dev.module_anniversary.model.Cattery

fun LazyListScope.catteryItems(
    catteryData: MutableState<List<Cattery>>, fragment: CatteryFragment
) {
    // The list is read once so the count, content type and item content all use the same snapshot.
    val list = catteryData.value
    items(
        count = list.size,
        key = null,
        contentType = catteryItemContentType(catteryDefaultContentType, list),
        itemContent = catteryItemContent(list, fragment),
    )
    item {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
        )
    }
}
