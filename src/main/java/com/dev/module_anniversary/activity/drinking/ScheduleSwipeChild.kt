package com.dev.module_anniversary.activity.drinking

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_anniversary.R
import com.dev.module_ui_composable.components.noRippleClickable

@Composable
fun ScheduleSwipeChild(
    onDelete: () -> Unit
) {
    // The 100dp width with 15dp end padding sets the visible width of the back layer revealed by
    // the swipe. The whole column is the delete target, and it gives no ripple feedback.
    Column(
        modifier = Modifier
            .width(100.dp)
            .padding(end = 15.dp)
            .noRippleClickable(onDelete),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        Image(
            painter = painterResource(id = R.mipmap.a_beiwanglu4_ban_3),
            contentDescription = "delete"
        )
        Text(
            text = "删除",
            color = Color.Gray,
            fontSize = 11.sp
        )
    }
}
