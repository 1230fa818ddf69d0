/*
 * A grid layout manager that reports it cannot scroll in either direction, so a RecyclerView using
 * it never scrolls its items itself.
 */
package com.example.module_lzq_lianai.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

//自定义一个无滑动布局管理器
public class NoScrollLinearLayoutManager extends GridLayoutManager {

    public NoScrollLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);

    }

    @Override
    public boolean canScrollHorizontally() {
        // 禁用水平滑动
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        // 禁用垂直方向的滚动
        return false;
    }
}
