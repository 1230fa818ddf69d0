/*
 * Handles a tap on an icon in the picker. It shows the icon on the add button with its mapped tint
 * and stores it on the activity's plan entity. It then hides the picker and shows the form layout
 * again.
 */
package com.er.city.bookkeeper.ui.home.page

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.er.city.bookkeeper.databinding.ActivityAddCunqianBinding
import com.er.city.bookkeeper.extension.hide
import com.er.city.bookkeeper.extension.show
import com.er.city.bookkeeper.resources.cunQainIcons

/**
 * 点击了icon列表的某一项的事件
 * @param binding AddCunQianActivity的ViewBinding
 * @param activity AddCunQianActivity对象
 */
internal class PickIconSelectListener(
    private val binding: ActivityAddCunqianBinding,
    private val activity: AddCunQianActivity
) : (View, Int, Int) -> Unit {
    override fun invoke(view: View, icon: Int, position: Int) {
        binding.ivAdd.setImageResource(icon)
        // An icon with no entry in cunQainIcons falls back to a grey "#D8D8D8" tint.
        binding.ivAdd.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(cunQainIcons[icon] ?: "#D8D8D8")
        )
        // Written straight into the activity's entity, so the choice goes wherever that entity is
        // saved.
        activity.cunQianEntity.icon = icon
        binding.rclPickIcon.hide()
        binding.constraintLayout.show()
    }
}
