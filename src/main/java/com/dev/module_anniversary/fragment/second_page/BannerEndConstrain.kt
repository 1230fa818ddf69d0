/*
 * Constraint block that places the element at the parent's end with a 15 dp gap, and links top and
 * bottom to center it vertically.
 */
package com.dev.module_anniversary.fragment.second_page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BannerEndConstrain : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope
    ) = scope.run {
        end.linkTo(parent.end, 15.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
