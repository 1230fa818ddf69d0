/*
 * Supports RecyclerView lists whose rows are ViewBinding objects. The holder keeps the binding so
 * binding code reaches typed views, and the base adapter counts rows straight from its data list.
 * The config gathers the data, layout manager, binding factory and row callbacks.
 */
package com.er.city.bookkeeper.recycler

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewBindViewHolder(val bindView: ViewBinding) : RecyclerView.ViewHolder(bindView.root)

abstract class ViewBindAdapter<T>(val dataList: MutableList<T>) : RecyclerView.Adapter<ViewBindViewHolder>() {
    override fun getItemCount(): Int = dataList.size
}

/**
 * What bindAdapter builds its adapter from; the block given to bindAdapter fills it once.
 */
class BindViewAdapterConfig<T> {
    /**
     * The setter gets a different JVM name because the property's default setter would have the
     * same JVM signature as setDataList below, and the class would not compile.
     */
    @set:JvmName("assignDataList")
    var dataList: MutableList<T>? = null

    @set:JvmName("assignLayoutManger")
    var layoutManger: RecyclerView.LayoutManager? = null
    /**
     * lateinit: reading this before createViewHolder has been called throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var viewHolder: (ViewGroup, Int) -> ViewBinding
    var convertView: ((ViewBindViewHolder, T, Int) -> Unit)? = null
    var mOnItemClick: ((View, T, Int) -> Unit)? = null
    var mOnItemHolderClick: ((ViewBindViewHolder, T, Int) -> Unit)? = null
    var mOnItemLongClick: ((View, T, Int) -> Unit)? = null
    var itemDecoration: ((Rect, View, RecyclerView, RecyclerView.State) -> Unit)? = null

    fun setDataList(list: MutableList<T>) {
        dataList = list
    }

    fun setLayoutManger(manager: RecyclerView.LayoutManager) {
        layoutManger = manager
    }

    fun createViewHolder(create: (ViewGroup, Int) -> ViewBinding) {
        viewHolder = create
    }

    fun onConvert(convert: (ViewBindViewHolder, T, Int) -> Unit) {
        convertView = convert
    }

    fun onItemClick(click: (View, T, Int) -> Unit) {
        mOnItemClick = click
    }
}
