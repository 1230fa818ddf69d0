/*
 * Constraint block that pins a composable to its parent's end edge with a 15 dp margin and centres
 * it vertically between the parent's top and bottom.
 */
package com.dev.module_anniversary.activity.drinking

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BannerEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(parent.end, margin = 15.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
