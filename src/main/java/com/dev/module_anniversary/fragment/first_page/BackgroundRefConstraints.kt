/*
 * Constraint lambda that pins a composable's start, end and top edges to the same edges of the
 * given background reference, leaving its bottom free.
 */
package com.dev.module_anniversary.fragment.first_page

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BackgroundRefConstraints(
    private val backgroundRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(backgroundRef.start)
        scope.end.linkTo(backgroundRef.end)
        scope.top.linkTo(backgroundRef.top)
    }
}
