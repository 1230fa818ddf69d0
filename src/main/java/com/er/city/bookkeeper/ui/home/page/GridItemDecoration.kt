package com.er.city.bookkeeper.ui.home.page

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid of spanCount columns: the first column gets spaceSizeLeft on its left, every
 * column spaceSizeRight on its right, and every row spaceSizeBottom below it.
 */
class GridItemDecoration(
    private val spaceSizeLeft: Int,
    private val spaceSizeRight: Int,
    private val spaceSizeBottom: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position % spanCount == 0) spaceSizeLeft else 0
        outRect.right = spaceSizeRight
        outRect.bottom = spaceSizeBottom
    }
}
