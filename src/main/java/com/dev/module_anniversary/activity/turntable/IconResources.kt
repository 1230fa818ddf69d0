/*
 * Gathers the Material vector icons of the wheel screens in one object, so those screens refer to
 * IconResources instead of importing each icon; every property is read once, when the object is
 * first used.
 */
package com.dev.module_anniversary.activity.turntable

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the wheel screens. */
object IconResources {
    /**
     * The auto-mirrored arrow flips in right-to-left layouts.
     */
    val ArrowBack: ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    val Add: ImageVector = Icons.Filled.Add
    val ArrowForwardIos: ImageVector = Icons.Filled.ArrowForwardIos
    val Close: ImageVector = Icons.Filled.Close
    val Check: ImageVector = Icons.Filled.Check
    val AddCircle: ImageVector = Icons.Filled.AddCircle
}
