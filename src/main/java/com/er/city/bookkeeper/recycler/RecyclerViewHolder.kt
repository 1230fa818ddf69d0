/*
 * Wraps an item view in a RecyclerView holder and sets a data-binding variable on it when a
 * binding exists.
 */
package com.er.city.bookkeeper.recycler

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHolder(
    val convertView: View,
) : RecyclerView.ViewHolder(convertView) {

    /**
     * Created on the first bindData call and reused after that.
     */
    private val viewDataBinding: ViewDataBinding? by lazy {
        DataBindingUtil.bind<ViewDataBinding>(convertView)
    }

    fun <T> bindData(
        variableId: Int, item: T
    ) {
        viewDataBinding?.let {
            it.setVariable(variableId, item)
        }
    }
}
