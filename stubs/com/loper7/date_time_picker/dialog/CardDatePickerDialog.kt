// Stand-in for the date-time picker dialog of com.loper7:date_time_picker (not served): a dialog with the platform's
// date picker (year, month, day) that hands the chosen date, in milliseconds, to the listener set by setOnChoose.
package com.loper7.date_time_picker.dialog

import android.app.AlertDialog
import android.content.Context
import android.widget.DatePicker
import java.util.Calendar

class CardDatePickerDialog private constructor(private val builder: Builder) {
    private val picker = DatePicker(builder.context).apply {
        val c = Calendar.getInstance().apply { timeInMillis = builder.defaultTime }
        init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null)
    }

    /** The date shown by the picker, at midnight local time. */
    val pickedMillis: Long
        get() = Calendar.getInstance().apply { clear(); set(picker.year, picker.month, picker.dayOfMonth) }.timeInMillis

    fun show() {
        AlertDialog.Builder(builder.context)
            .setView(picker)
            .setPositiveButton(builder.chooseText) { _, _ -> builder.onChoose?.invoke(pickedMillis) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
            .getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(builder.themeColor)
    }

    class Builder(internal val context: Context) {
        internal var defaultTime = System.currentTimeMillis()
        internal var themeColor = 0xFF000000.toInt()
        internal var chooseText = "确定"
        internal var onChoose: ((Long) -> Unit)? = null

        fun showBackNow(show: Boolean) = this

        fun setBackGroundModel(model: Int) = this

        fun setDefaultTime(millis: Long) = apply { defaultTime = millis }

        fun setThemeColor(color: Int) = apply { themeColor = color }

        /** Which columns show; the platform picker always shows year, month and day. */
        fun setDisplayType(vararg types: Int) = this

        fun setOnChoose(text: String, listener: (Long) -> Unit) = apply { chooseText = text; onChoose = listener }

        fun build() = CardDatePickerDialog(this)
    }
}
