/*
 * Constraint block that links all four edges of a composable to the matching parent edges with no
 * margins, which centres it on both axes.
 */
package com.dev.module_anniversary.activity.drinking

import androidx.constraintlayout.compose.ConstrainScope

internal object BannerFillConstraints : (ConstrainScope) -> Unit{
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
