/*
 * Forwards a scrim-tap dismissal of the sheet to the supplied callback.
 */
package com.dev.module_anniversary.activity.turntable

class EditBottomSheetScrimDismiss(private val onDismissRequest: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismissRequest.invoke()
    }
}
