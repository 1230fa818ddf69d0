// Stand-in for the maker's permission helper (com.fwlst.lib_base, not published): the explaining dialog and the
// system request are the device's; here the permissions count as granted and the action runs.
package com.fwlst.lib_base.utils.permissionUtilXX

import android.app.Activity

object AllowPermissionUseCase {
    @JvmStatic
    fun requestWithPreviewDialogMulti(activity: Activity, permissions: List<String>, title: String, content: String, granted: () -> Unit) =
        granted()

    @JvmStatic
    fun useGalleryImages(activity: Activity, title: String, content: String, granted: () -> Unit) = granted()
}
