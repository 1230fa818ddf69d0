/*
 * Logs the tapped plan at debug level, then opens ShowCunQianActivity with the plan's id in the
 * "cun_qian_id" extra. The receiving screen must read that same key.
 */
package com.er.city.bookkeeper.ui.home.page

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.er.city.bookkeeper.entity.CunQianAndDaysEntity

/**
 * 点击了计划列表的某一项
 */
internal class PlanItemClickListener(
    private val activity: AddCunQianActivity
) : (View, CunQianAndDaysEntity, Int) -> Unit {
    override fun invoke(view: View, item: CunQianAndDaysEntity, i: Int) {
        LogUtils.d(item)
        val intent = Intent(activity, ShowCunQianActivity::class.java)
        intent.putExtra("cun_qian_id",item.cunQian.id)
        activity.startActivity(intent)
    }
}
