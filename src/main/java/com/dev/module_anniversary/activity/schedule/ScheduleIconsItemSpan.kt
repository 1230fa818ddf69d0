/*
 * Adapts a per-item span function to lookup by index. invoke passes the grid scope unchanged along
 * with items[index]. An index outside items throws.
 */
package com.dev.module_anniversary.activity.schedule

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ScheduleIconsItemSpan(private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan, private val items: List<Any?>) :
    (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}
