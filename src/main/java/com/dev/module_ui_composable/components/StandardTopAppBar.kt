package com.dev.module_ui_composable.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/**
 * Centred title bar. The title comes as [title] or [label]; the back press as [onBackClick] or [onPress].
 * Without a [navigationIcon] a back arrow calls the back press.
 */
@Composable
fun StandardTopAppBar(
    title: String? = null,
    label: String? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onPress: (() -> Unit)? = null,
    colors: @Composable () -> TopAppBarColors = { TopAppBarDefaults.topAppBarColors() },
) {
    val back = { (onBackClick ?: onPress)?.invoke(); Unit }
    CenterAlignedTopAppBar(
        title = { Text(text = title ?: label.orEmpty()) },
        navigationIcon = navigationIcon ?: {
            IconButton(onClick = back) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            }
        },
        colors = colors()
    )
}
