/*
 * Binds one icon cell by showing the drawable id passed as the item, ignoring the position. The
 * holder must carry an ItemRclPickIconBinding, or the cast fails.
 */
package com.er.city.bookkeeper.ui.home.page

import com.er.city.bookkeeper.databinding.ItemRclPickIconBinding
import com.er.city.bookkeeper.recycler.ViewBindViewHolder

internal object PickIconBinder : (ViewBindViewHolder, Int, Int) -> Unit {
    override fun invoke(holder: ViewBindViewHolder, icon: Int, position: Int) {
        (holder.bindView as ItemRclPickIconBinding).ivPickIcon.setImageResource(icon)
    }
}
