/*
 * Turns an index into items[index], then returns contentType applied to that item.
 */
package com.dev.module_anniversary.activity.schedule

class ScheduleIconsItemContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
