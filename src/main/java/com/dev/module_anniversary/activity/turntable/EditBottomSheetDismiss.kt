/*
 * Forwards a sheet dismissal to the supplied callback unchanged.
 */
package com.dev.module_anniversary.activity.turntable

class EditBottomSheetDismiss(private val onDismissRequest: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismissRequest.invoke()
    }
}
