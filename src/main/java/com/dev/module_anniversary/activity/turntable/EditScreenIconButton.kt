/*
 * Wraps a done-check icon button as a composable object whose press runs the stored callback; the
 * icon's content description reads "save" for accessibility.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class EditScreenIconButton(private val onPress: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onPress) {
            Icon(
                Icons.Default.Done,
                contentDescription = "save"
            )
        }
    }
}
