/*
 * Constraint lambda that links a composable's start, end, top and bottom to the matching edges of
 * the given top-background reference. Unlike the other two constraint lambdas, it also constrains
 * the bottom edge.
 */
package com.dev.module_anniversary.fragment.first_page

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopBackgroundConstraints(
    private val topBackgroundRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(topBackgroundRef.start)
        scope.end.linkTo(topBackgroundRef.end)
        scope.top.linkTo(topBackgroundRef.top)
        scope.bottom.linkTo(topBackgroundRef.bottom)
    }
}
