/*
 * Shows each ConstellModel as an icon and name in a list row and keeps track of one selected row.
 * Binding shows the highlight background only on the row whose position matches the stored
 * selection. Tapping a row stores its position, redraws every row, and then reports the tap to the
 * listener set through setOnItemClick.
 */
package com.example.module_tianxing_constellationpair_rh.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.module_tianxing_constellationpair_rh.databinding.ItemConstellPairSelBinding
import com.example.module_tianxing_constellationpair_rh.model.ConstellModel
import com.fenghuajueli.libbasecoreui.listener.OnListClickListener
import com.jtkj.common.adapter.BaseSingleRVAdapter

class ConstellPairSelAdapter(context:Context,list:List<ConstellModel>):BaseSingleRVAdapter<ConstellModel,ItemConstellPairSelBinding>(
    context,list){
    private var onItemClick: OnListClickListener<ConstellModel>? = null
    fun setOnItemClick(onItemClick: OnListClickListener<ConstellModel>) {
        this.onItemClick = onItemClick
    }
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup?
    ): ItemConstellPairSelBinding {
        return ItemConstellPairSelBinding.inflate(from, parent, false)

    }
    //选中的条目position
    private var currentPosition = -1
    override fun bindView(
        binding: ItemConstellPairSelBinding,
        entity: ConstellModel,
        position: Int
    ) {
        binding.ivConstellPairItem.setImageResource(entity.img)
        binding.tvConstellPairItem.text = entity.name
        //根据选中的条目是否一致显示选中状态
        if (position==currentPosition){
            // Both branches set visibility because rows are recycled: a reused row that was
            // highlighted before must be hidden again.
            binding.ivConstellPairItemBg.visibility = View.VISIBLE
        }else{
            binding.ivConstellPairItemBg.visibility = View.GONE
        }
        //点击事件
        binding.clConstellPairItem.setOnClickListener{
            // Selection is updated before the listener runs, so the listener sees the new
            // highlight already requested.
            setCurrentPosition(position)
            onItemClick?.itemClick(position, entity)
        }
    }
    /**
     * Rebinds every row so the old selection loses its background. For example, moving from 2 to 5
     * redraws row 2 with GONE and row 5 with VISIBLE.
     */
    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
        notifyDataSetChanged()
    }
}
