// Stand-in for the maker's single-type RecyclerView adapter (com.jtkj.common, not published): one row per item of
// the list, its view binding made by getViewBinding() and filled by bindView().
package com.jtkj.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseSingleRVAdapter<T, VB : ViewBinding>(protected val context: Context, protected val list: List<T>) :
    RecyclerView.Adapter<BaseSingleRVAdapter.Holder<VB>>() {

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    abstract fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup?): VB

    abstract fun bindView(binding: VB, entity: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<VB> =
        Holder(getViewBinding(viewType, LayoutInflater.from(context), parent))

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) = bindView(holder.binding, list[position], position)

    override fun getItemCount(): Int = list.size
}
