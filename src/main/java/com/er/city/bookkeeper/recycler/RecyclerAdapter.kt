/*
 * Builds RecyclerView and ViewPager2 adapters from a configuration lambda and attaches them. Each
 * builder applies the lambda to a fresh config object, then creates an anonymous adapter whose
 * bind hooks call that config's callbacks. The deployAdapter pair inflate one layout resource per
 * item, can push the item into a data-binding variable, and add any configured header and footer
 * layouts. The bindAdapter pair instead let the config create each holder from a binding factory.
 * The RecyclerView versions also set a layout manager, and RecyclerView.bindAdapter can add an
 * item decoration.
 */
package com.er.city.bookkeeper.recycler

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

inline fun <T> RecyclerView.deployAdapter(
    @LayoutRes
    layoutId: Int,
    variableId: Int? = null,
    config: AdapterConfig<T>.() -> Unit
): RecyclerAdapter<T> {
    // The config lambda runs once, before the adapter exists, so a dataList it sets becomes the
    // adapter's list; with none, an empty mutable list is used.
    val adapterConfig = AdapterConfig<T>().apply(config)
    val adapter = object : RecyclerAdapter<T>(
        layoutId,
        adapterConfig.dataList ?: mutableListOf()
    ) {

        override fun convert(holder: RecyclerViewHolder, item: T, position: Int) {
            // With a variableId, the item is bound before the custom convertView hook runs, so
            // that hook sees the bound row and can change it.
            variableId?.let { holder.bindData(it, item) }
            // Listeners are set again on every bind, so each one captures the item and position of
            // the latest bind.
            holder.convertView.setOnClickListener { adapterConfig.mOnItemClick?.invoke(it, item, position) }
            // Returning true consumes the long press, so the click listener does not also fire for
            // it.
            holder.convertView.setOnLongClickListener { adapterConfig.mOnItemLongClick?.invoke(it, item, position); true }
            adapterConfig.convertView?.invoke(holder, item, position)
        }

        override fun onRecycled(holder: RecyclerViewHolder) {
            adapterConfig.mOnRecycled?.invoke(holder)
        }
    }
    // With no layout manager in the config, a vertical LinearLayoutManager is used.
    layoutManager = adapterConfig.layoutManger ?: LinearLayoutManager(context)
    this.adapter = adapter
    // Header and footer are added only when their layout ids were set in the config.
    adapterConfig.headerLayoutId?.let { adapter.addHeader(it) }
    adapterConfig.footerLayoutId?.let { adapter.addFooter(it) }
    return adapter
}

inline fun <T> ViewPager2.deployAdapter(
    @LayoutRes
    layoutId: Int,
    variableId: Int? = null,
    config: AdapterConfig<T>.() -> Unit
): RecyclerAdapter<T> {
    val adapterConfig = AdapterConfig<T>().apply(config)
    val adapter = object : RecyclerAdapter<T>(
        layoutId,
        adapterConfig.dataList ?: mutableListOf()
    ) {

        override fun convert(holder: RecyclerViewHolder, item: T, position: Int) {
            variableId?.let { holder.bindData(it, item) }
            holder.convertView.setOnClickListener { adapterConfig.mOnItemClick?.invoke(it, item, position) }
            holder.convertView.setOnLongClickListener { adapterConfig.mOnItemLongClick?.invoke(it, item, position); true }
            adapterConfig.convertView?.invoke(holder, item, position)
        }

        override fun onRecycled(holder: RecyclerViewHolder) {
            adapterConfig.mOnRecycled?.invoke(holder)
        }
    }
    // ViewPager2 has no layout manager setter, so only the adapter and the optional header and
    // footer are set here.
    this.adapter = adapter
    adapterConfig.headerLayoutId?.let { adapter.addHeader(it) }
    adapterConfig.footerLayoutId?.let { adapter.addFooter(it) }
    return adapter
}

inline fun <T> RecyclerView.bindAdapter(
    config: BindViewAdapterConfig<T>.() -> Unit
): ViewBindAdapter<T> {
    val adapterConfig = BindViewAdapterConfig<T>().apply(config)
    val adapter = object : ViewBindAdapter<T>(adapterConfig.dataList ?: mutableListOf()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindViewHolder {
            // The config's viewHolder factory is called with no null check; it gets the parent and
            // view type and returns the binding the holder wraps.
            val itemBinding = adapterConfig.viewHolder.invoke(parent, viewType)
            return ViewBindViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ViewBindViewHolder, position: Int) {
            // The item is read from dataList by position on each bind and again inside each
            // listener when it fires.
            adapterConfig.convertView?.invoke(holder, dataList[position], position)
            holder.itemView.setOnClickListener {
                adapterConfig.mOnItemClick?.invoke(it, dataList[position], position)
                // One click calls the view callback and then the holder callback, each only if
                // set.
                adapterConfig.mOnItemHolderClick?.invoke(holder, dataList[position], position)
            }
            holder.itemView.setOnLongClickListener {
                adapterConfig.mOnItemLongClick?.invoke(it, dataList[position], position);true
            }
        }
    }
    // The config lambda becomes getItemOffsets of a new ItemDecoration, so it can fill outRect for
    // each item view.
    adapterConfig.itemDecoration?.let {
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                it.invoke(outRect, view, parent, state)
            }
        })
    }
    layoutManager = adapterConfig.layoutManger ?: LinearLayoutManager(context)
    this.adapter = adapter
    return adapter
}

inline fun <T> ViewPager2.bindAdapter(
    config: BindViewAdapterConfig<T>.() -> Unit
): ViewBindAdapter<T> {
    val adapterConfig = BindViewAdapterConfig<T>().apply(config)
    val adapter = object : ViewBindAdapter<T>(adapterConfig.dataList ?: mutableListOf()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindViewHolder {
            val itemBinding = adapterConfig.viewHolder.invoke(parent, viewType)
            return ViewBindViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ViewBindViewHolder, position: Int) {
            adapterConfig.convertView?.invoke(holder, dataList[position], position)
            holder.itemView.setOnClickListener {
                adapterConfig.mOnItemClick?.invoke(it, dataList[position], position)
                adapterConfig.mOnItemHolderClick?.invoke(holder, dataList[position], position)
            }
            holder.itemView.setOnLongClickListener {
                adapterConfig.mOnItemLongClick?.invoke(it, dataList[position], position);true
            }
        }
    }
    this.adapter = adapter
    return adapter
}
