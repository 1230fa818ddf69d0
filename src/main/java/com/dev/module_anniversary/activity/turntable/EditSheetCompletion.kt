/*
 * Forwards the sheet's completion event to the supplied callback.
 */
package com.dev.module_anniversary.activity.turntable

class EditSheetCompletion(private val onCompletion: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCompletion.invoke()
    }
}
