/*
 * Draws a header banner and then a row showing the current category next to a dropdown of choices.
 * The row's label reads selectedText, so it recomposes when CategoryDropdownContent writes a new
 * category. popExpanded decides whether the menu shows, and both dismissal and item clicks set it
 * to false.
 */
package com.dev.module_anniversary.activity.schedule

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.NavigateNext
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_anniversary.R

@Composable
fun CategorySelectorRowContent(
    selectedTextColor: Color,
    selectedText: MutableState<String>,
    popExpanded: MutableState<Boolean>,
    categories: List<String>,
    onSelectedCategory: (String) -> Unit,
) {
    // Emitted as a sibling of the row, so the caller's layout decides how the two stack. FillWidth
    // scales the banner's height to keep its aspect ratio.
    Image(
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
        painter = painterResource(id = R.mipmap.a_tianjia_ban_3),
        contentDescription = null
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.mipmap.schedule_edit_ic3),
            contentDescription = null
        )
        // As the only weighted child, the text takes all the width left after the icon and the box
        // are measured. So the 2f value has no effect on its own, and SpaceBetween finds no spare
        // space.
        Text(
            modifier = Modifier
                .weight(2f)
                .padding(start = 16.dp),
            text = selectedText.value,
            color = selectedTextColor,
            fontSize = 16.sp
        )
        Box {
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.NavigateNext,
                contentDescription = null,
                tint = Color.LightGray
            )
            // Placed in the Box with the arrow icon so the menu opens anchored there. Dismissing
            // it only writes false to popExpanded.
            DropdownMenu(
                modifier = Modifier
                    .width(90.dp)
                    .background(Color.White),
                expanded = popExpanded.value,
                onDismissRequest = remember { { popExpanded.value = false } },
                content = { CategoryDropdownContent(categories,onSelectedCategory,selectedText,popExpanded)
                }
            )
        }
    }
}
