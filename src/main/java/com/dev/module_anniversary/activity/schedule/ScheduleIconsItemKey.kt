/*
 * Returns key(items[index]), which adapts a per-item key function to lookup by index.
 */
package com.dev.module_anniversary.activity.schedule

class ScheduleIconsItemKey(private val key: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
