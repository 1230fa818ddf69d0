/*
 * Fills one plan-list row from a plan and its daily records. It shows the icon with its mapped
 * tint, the name, the total target and the amount saved so far. It also shows the
 * saved-over-target ratio as a progress bar and as a percentage.
 */
package com.er.city.bookkeeper.ui.home.page

import android.content.res.ColorStateList
import android.graphics.Color
import com.er.city.bookkeeper.R
import com.er.city.bookkeeper.databinding.ItemRclCunqianBinding
import com.er.city.bookkeeper.entity.CunQianAndDaysEntity
import com.er.city.bookkeeper.recycler.ViewBindViewHolder
import com.er.city.bookkeeper.resources.cunQainIcons

/**
 * 给计划列表的某一项填充数据
 */
internal class PlanItemBinder(private val activity: AddCunQianActivity) :
    (
    ViewBindViewHolder, CunQianAndDaysEntity, Int
) -> Unit {
    override fun invoke(holder: ViewBindViewHolder, item: CunQianAndDaysEntity, i: Int) {
        (holder.bindView as ItemRclCunqianBinding).run {
            // Marking the name selected is what lets a marquee-ellipsized TextView start
            // scrolling.
            tvName.isSelected = true
            ivIcon.setImageResource(item.cunQian.icon)
            ivIcon.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(cunQainIcons[item.cunQian.icon] ?: "#D8D8D8")
            )
            tvName.text = item.cunQian.name
            tvTotalSave.text = activity.getString(
                R.string.total_save,
                item.cunQian.totalSaveMoney.toString()
            )
            item.currentSave.run {
                tvSaveYet.text = activity.getString(R.string.save_yet, toString())
                // Example: 300 saved of a 1200 target gives 25.0, and 1500 of 1200 gives 125.0. A
                // zero target gives Infinity, or NaN when nothing is saved.
                val pert = toDouble() / item.cunQian.totalSaveMoney * 100
                // The bar is capped at 100, while the percentage text below keeps the uncapped
                // value, such as "125.0%". NaN fails the check and becomes 0.
                saveProgress.progress = if (pert > 100) {
                    100
                } else {
                    pert.toInt()
                }
                tvPercent.text = "${activity.format.format(pert)}%"
            }
        }
    }
}
