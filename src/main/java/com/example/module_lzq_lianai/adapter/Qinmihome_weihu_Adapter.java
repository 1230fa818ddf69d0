/*
 * Puts each keyword string into tv_itemqinmiweihu_name, one row of item_qinmiweihu_layout per list
 * entry. The base adapter inflates that layout and calls convert for each position.
 */
package com.example.module_lzq_lianai.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_lzq_lianai.R;

/** Keyword chip of the 亲密微语 grid. */
public class Qinmihome_weihu_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Qinmihome_weihu_Adapter() {
        super(R.layout.item_qinmiweihu_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_itemqinmiweihu_name, item);
    }
}
