/*
 * Binds each string of the list as the text of dui_hua_rv_child_tv. The row layout is passed once
 * to the base adapter, which inflates it for every row and calls convert with that row's string.
 */
package com.example.module_lzq_lianai.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_lzq_lianai.R;

/** One phrase per row. */
public class HpVerbalTrickListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HpVerbalTrickListAdapter() {
        super(R.layout.item_hp_verbal_trick_dui_hua_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.dui_hua_rv_child_tv, item);
    }
}
