/*
 * Inflates the icon-list item binding with the activity's inflater for any viewType. It passes the
 * parent for layout params but does not attach the view, because the RecyclerView adds it.
 */
package com.er.city.bookkeeper.ui.home.page

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.er.city.bookkeeper.databinding.ItemRclPickIconBinding

/**
 * icon列表的ViewBinding的实例
 */
internal class PickIconInflater(private val activity:AddCunQianActivity) :
    (ViewGroup, Int) -> ViewBinding {
    override fun invoke(
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return ItemRclPickIconBinding.inflate(activity.layoutInflater, parent, false)
    }
}
