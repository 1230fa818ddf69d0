/*
 * Holds the settings for a single-layout RecyclerView list and an abstract adapter that renders
 * it. The adapter counts an optional header and footer around the data and uses layout resource
 * ids as view types, so onCreateViewHolder can inflate the view type directly. onBindViewHolder
 * binds only item rows, shifting the position back past the header.
 */
package com.er.city.bookkeeper.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * What deployAdapter builds its adapter from.
 */
class AdapterConfig<T> {
    var dataList: MutableList<T>? = null
    var mOnItemClick: ((View, T, Int) -> Unit)? = null
    var mOnItemLongClick: ((View, T, Int) -> Unit)? = null
    var convertView: ((RecyclerViewHolder, T, Int) -> Unit)? = null
    var mOnRecycled: ((RecyclerViewHolder) -> Unit)? = null
    var layoutManger: RecyclerView.LayoutManager? = null
    var headerLayoutId: Int? = null
    var footerLayoutId: Int? = null
}

/**
 * One layout per item; an optional header and footer layout are shown before and after the items.
 */
abstract class RecyclerAdapter<T>(
    @LayoutRes private val layoutId: Int,
    val dataList: MutableList<T>
) : RecyclerView.Adapter<RecyclerViewHolder>() {
    private var headerId: Int? = null
    private var footerId: Int? = null

    abstract fun convert(holder: RecyclerViewHolder, item: T, position: Int)

    open fun onRecycled(holder: RecyclerViewHolder) {}

    /**
     * Only one header is kept: a later call replaces the layout. notifyDataSetChanged redraws the
     * list because adding a header moves every item down by one position.
     */
    fun addHeader(@LayoutRes id: Int) {
        headerId = id
        notifyDataSetChanged()
    }

    fun addFooter(@LayoutRes id: Int) {
        footerId = id
        notifyDataSetChanged()
    }

    private val headerCount get() = if (headerId == null) 0 else 1

    override fun getItemCount(): Int = dataList.size + headerCount + (if (footerId == null) 0 else 1)

    /**
     * With a header, three items and a footer, position 0 is the header, 1 to 3 are items, and 4
     * is the footer (4 >= 1 + 3). The !! cannot fail, because each branch is reached only when
     * getItemCount counted that header or footer.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < headerCount -> headerId!!
        position >= headerCount + dataList.size -> footerId!!
        else -> layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Header and footer rows are inflated but never bound. The item index is the position
        // minus the header count, so position 1 with a header binds dataList[0].
        if (holder.itemViewType == layoutId) convert(holder, dataList[position - headerCount], position - headerCount)
    }

    override fun onViewRecycled(holder: RecyclerViewHolder) = onRecycled(holder)
}
