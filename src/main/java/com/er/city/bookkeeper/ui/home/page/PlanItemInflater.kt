/*
 * Inflates the plan-list row binding with the activity's inflater for any viewType. It passes the
 * parent for layout params without attaching the view, because the RecyclerView adds it.
 */
package com.er.city.bookkeeper.ui.home.page

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.er.city.bookkeeper.databinding.ItemRclCunqianBinding

/**
 * 计划列表子项的ViewBinding实例
 */
internal class PlanItemInflater(private val activity: AddCunQianActivity) :
    (ViewGroup, Int) -> ViewBinding {
    override fun invoke(
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return ItemRclCunqianBinding.inflate(activity.layoutInflater, parent, false)
    }
}
