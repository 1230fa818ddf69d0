package com.er.city.bookkeeper.ui.home.page

import com.er.city.bookkeeper.db.AppDatabase
import com.er.city.bookkeeper.dialog.TipDialog
import com.er.city.bookkeeper.entity.CunQianDayEntity

/**
 * Confirms taking back a saved step: the step is marked unsaved and stored.
 */
class SaveCancelListener(
    private val day: CunQianDayEntity,
    private val activity: ShowCunQianActivity
) : TipDialog.OnclickListen {
    override fun oncacel(dialog: TipDialog) {}

    override fun onRight(dialog: TipDialog) {
        day.isSave = false
        activity.model.updateCunQianDayEntity(activity, AppDatabase.getInstance(activity.applicationContext), day)
    }
}

/**
 * Confirms deleting the plan shown, with its steps.
 */
class TipDeleteListener(private val activity: ShowCunQianActivity) : TipDialog.OnclickListen {
    override fun oncacel(dialog: TipDialog) {}

    override fun onRight(dialog: TipDialog) {
        activity.isDelete = true
        activity.cunQianAndDaysEntity?.let {
            activity.model.deleteCunQianAnDaysEntity(activity, AppDatabase.getInstance(activity.applicationContext), it)
        }
    }
}
