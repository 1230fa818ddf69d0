/*
 * Semantics block that sets a fixed content description, "排序方式" (sort mode), for accessibility
 * services; the text is a literal rather than a resource.
 */
package com.dev.module_anniversary.activity.memo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object SortDescriptionSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.contentDescription = "排序方式"
    }
}
