/*
 * Constraint block that pins a composable to its parent's start edge with a 15 dp margin and
 * centres it vertically between the parent's top and bottom.
 */
package com.dev.module_anniversary.activity.drinking

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BannerStartConstraints : (ConstrainScope) -> Unit{
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start, margin = 15.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
