/*
 * Shows the tool cards in a lazy vertical list inside the app theme, with the shared banner ad
 * item first and the cards from catteryIcons after it. The top-level functions build the pieces
 * that LazyListScope.items takes: a content-type lambda and an item lambda. Both look items up by
 * index in the same list. The card's click is built from the item together with the fragment.
 */
package com.dev.module_anniversary.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_anniversary.model.Cattery
import com.dev.module_anniversary.model.catteryIcons
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.view.AbstractComposeFragment

/** The tools grid: a banner, then one card per tool. */
class CatteryFragment : AbstractComposeFragment() {
    @Composable
    override fun ComposeContent() {
        JetComposableTheme {
            // Remembered state wrapping the fixed catteryIcons list, so the same state object goes
            // to catteryItems on every recomposition.
            val catteryData = remember { mutableStateOf(catteryIcons) }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 15.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Passes the one shared lambda from CatteryBannerItem, so no new lambda is made
                // for the banner on recomposition.
                item(content = CatteryBannerItem.content)
                catteryItems(catteryData, this@CatteryFragment)
            }
        }
    }
}

/**
 * Returns null for every card, so all cards share one content type and their compositions can be
 * reused for one another.
 */
internal val catteryDefaultContentType: (Cattery) -> Any? = { null }

/**
 * Maps an index to the content type of the card at that position; the index must be valid for
 * list, or list[index] throws IndexOutOfBoundsException.
 */
internal fun catteryItemContentType(contentType: (Cattery) -> Any?, list: List<Cattery>): (Int) -> Any? =
    { index -> contentType(list[index]) }

/**
 * Each card is a Box sized by its background image, with the icon and title laid over its start
 * edge and the click built from the item and the fragment.
 */
internal fun catteryItemContent(list: List<Cattery>, fragment: CatteryFragment): @Composable LazyItemScope.(Int) -> Unit =
    { index ->
        val item = list[index]
        Box(
            modifier = Modifier.fillMaxWidth().catteryNoRippleClickable(item, fragment),
            contentAlignment = Alignment.CenterStart
        ) {
            // FillWidth scales the background to the card width while keeping its aspect ratio, so
            // the image sets the card's height.
            Image(
                painter = painterResource(id = item.backgroundRes),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Row(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // The icon is drawn at its intrinsic size, left of the title and 15dp from it.
                Image(painter = painterResource(id = item.iconRes), contentDescription = null)
                Text(text = item.title, color = Color(0xFF444444), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
