/*
 * Binds MemoDbEntity rows for BaseQuickAdapter. The constructor fixes the row layout and registers
 * four child views for click callbacks, and convert fills each row's text, time and picture
 * whenever the row is bound.
 */
package com.galtalio.module_memo.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galtalio.module_memo.R;
import com.jtkj.common.MyDb.entity.db.MemoDbEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Rows of one memo list: background picture, title, content, last change time, and the pin/edit/delete buttons.
 */
public class MemoListAdapter extends BaseQuickAdapter<MemoDbEntity, BaseViewHolder> {
    /**
     * One formatter per adapter, reused for every row, using the default locale.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public MemoListAdapter() {
        super(R.layout.item_memo_list);
        addChildClickViewIds(R.id.iv_zhiding, R.id.tv_zhiding, R.id.iv_edit, R.id.iv_delete);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MemoDbEntity item) {
        // new Date reads record_time as epoch milliseconds; a positive top_time picks the first
        // label, and zero or a negative value picks the second.
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getMsg())
                .setText(R.id.tv_time, format.format(new Date(item.getRecord_time())))
                .setText(R.id.tv_zhiding, item.getTop_time() > 0 ? "取消置顶" : "置顶");
        ImageView ivLeft = holder.getView(R.id.iv_left);
        // isEmpty is true for both null and an empty string, so either one gets the default
        // drawable.
        if (TextUtils.isEmpty(item.getBgResId())) {
            ivLeft.setImageResource(R.drawable.img_beiwanglu_default);
        } else {
            Glide.with(ivLeft).load(item.getBgResId()).placeholder(R.drawable.img_beiwanglu_default).into(ivLeft);
        }
    }
}
