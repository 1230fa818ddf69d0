/*
 * Draws a full-width Material 3 app bar with a transparent background, a person icon button at the
 * start and an add icon button at the end, each handing its tap to a caller-supplied callback.
 */
package com.dev.module_anniversary.fragment.first_page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Holds no state of its own, so whatever either button should do is decided entirely by the
 * lambdas the caller passes in.
 */
@Composable
fun TopBar(
    navigationIconClick: () -> Unit,
    actionsIconClick: () -> Unit,
) {
    // With a transparent container, the white icons show up only against a backdrop behind the bar
    // that contrasts with white.
    TopAppBar(
        title = { Text("123")},
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
        navigationIcon = {
            IconButton(onClick = navigationIconClick) {
                Icon(
                    imageVector = Icons.Default.Person,
                    contentDescription = "",
                    tint = Color.White
                )
            }
        },
        actions = {
            IconButton(onClick = actionsIconClick) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = "",
                    tint = Color.White
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
    )
}


@Preview
@Composable
private fun AnniversaryTopBarPreview(){
    // Empty lambdas let the bar render in the IDE preview without a host screen; taps there do
    // nothing.
    TopBar({},{})
}
