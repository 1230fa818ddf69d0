/*
 * Key function that returns null for every item, whatever it is.
 */
package com.dev.module_anniversary.activity.schedule

object ScheduleIconsDefaultKey : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? {
        return null
    }

}
