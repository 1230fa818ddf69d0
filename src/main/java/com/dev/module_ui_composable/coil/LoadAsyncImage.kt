package com.dev.module_ui_composable.coil

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.dev.module_ui_composable.R

/** Coil image of [model] (url, file, drawable id...), with the kit's placeholder and error images. */
@Composable
fun LoadAsyncImage(model: Any?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    AsyncImage(
        model = model,
        contentDescription = null,
        modifier = modifier,
        placeholder = painterResource(id = R.drawable.module_ic_coil_placeholder),
        error = painterResource(id = R.drawable.module_ic_coil_error),
        contentScale = contentScale
    )
}
