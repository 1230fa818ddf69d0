/*
 * Constraint block that links each of the element's four edges to the matching parent edge, so it
 * is centered both horizontally and vertically.
 */
package com.dev.module_anniversary.fragment.second_page

import androidx.constraintlayout.compose.ConstrainScope

internal object BannerConstrainLinks : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope
    ) = scope.run {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
