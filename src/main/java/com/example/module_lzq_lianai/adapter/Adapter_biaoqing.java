/*
 * Shows each URL of the list as one image in iv_item_qinglvbao, inflated from
 * item_biaoqing_layout. Glide is bound to the adapter's context, and loading into a recycled row's
 * view replaces that view's earlier request.
 */
package com.example.module_lzq_lianai.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_lzq_lianai.R;

/** Sticker grid: one image per URL. */
public class Adapter_biaoqing extends BaseQuickAdapter<String, BaseViewHolder> {

    public Adapter_biaoqing() {
        super(R.layout.item_biaoqing_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String url) {
        ImageView image = holder.getView(R.id.iv_item_qinglvbao);
        Glide.with(getContext()).load(url).into(image);
    }
}
