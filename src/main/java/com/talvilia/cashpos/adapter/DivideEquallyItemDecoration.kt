/*
 * Insets each cell of a vertical grid so that every cell gives up the same total width. The column
 * is the adapter position modulo spanCount, so every item must fill exactly one span.
 */
package com.talvilia.cashpos.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid of [spanCount] columns that keeps every column equally wide: [space] between
 * columns, [edge] at the left and right borders, [lineSpace] between rows (values in px).
 */
class DivideEquallyItemDecoration(
    private val spanCount: Int,
    private val space: Int,
    private val edge: Int = 0,
    private val lineSpace: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // RecyclerView zeroes outRect before this call, so a view with no adapter position, or a
        // non-positive spanCount, gets no offsets.
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) return
        val column = position % spanCount
        // Every item gives up the same share of the total spacing, so the columns stay equal.
        val eachSpace = (space * (spanCount - 1) + edge * 2) / spanCount
        // Example with 3 columns, space 12 and edge 0: eachSpace is 8, columns 0, 1 and 2 get left
        // 0, 4, 8 and right 8, 4, 0, so each gap is 12 and each cell loses 8.
        outRect.left = edge + column * (space - eachSpace)
        outRect.right = eachSpace - outRect.left
        outRect.top = if (position >= spanCount) lineSpace else 0
    }
}
