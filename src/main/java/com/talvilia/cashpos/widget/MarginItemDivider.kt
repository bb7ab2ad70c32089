package com.talvilia.cashpos.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * Adds spacing between RecyclerView items: a bottom margin on every item and, when columnCount is
 * above 1, left and right offsets that keep all columns the same width.
 */
class MarginItemDivider : RecyclerView.ItemDecoration {
    private var rowMarginInDp = 0f
    private var columnMarginInDp = 0f
    private var columnCount = 0

    /**
     * Single-column form. columnCount stays 0, so only the bottom row margin is applied.
     */
    constructor(marginInDp: Float) {
        rowMarginInDp = marginInDp
    }

    constructor(
        rowMarginInDp: Int,
        columnMarginInDp: Int,
        columnCount: Int
    ) {
        this.rowMarginInDp = rowMarginInDp.toFloat()
        this.columnMarginInDp = columnMarginInDp.toFloat()
        this.columnCount = columnCount
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.adapter == null) {
            return
        }
        val itemPosition = parent.getChildAdapterPosition(view)

        // 1.add row margin below the items
        if (itemPosition < parent.adapter!!.itemCount) {
            outRect.bottom = SizeUtils.dp2px(rowMarginInDp)
        }

        // 2.If need to split columns equally, then add spacing for items
        if (this.columnCount > 1) {
            // calculate the total width of the column margins
            val widthOfMarginColumn =
                (columnCount - 1) * SizeUtils.dp2px(columnMarginInDp)

            // modify their right column spacing and calculate the left side based on their position in each column
            val positionIndex = itemPosition + 1 // add 1,to make it to 1-based index
            // positionIndex is 1-based, so remainder 1 marks the first column and remainder 0
            // marks the last.
            val isFirstColumn = positionIndex % columnCount == 1
            val isLastColumn = positionIndex % columnCount == 0
            // Every item loses the same total width, widthOfMarginColumn / columnCount. With 3
            // columns and 30px per gap, the total is 60px: first column right 20, last column left
            // 20, middle column 10 on each side.
            if (isFirstColumn) { // if it is the first column,then add right
                outRect.right = widthOfMarginColumn / columnCount
                outRect.left = 0
            } else if (isLastColumn) { // if it is the last column,then add left
                outRect.right = 0
                outRect.left = widthOfMarginColumn / columnCount
            } else { // if it is other column, then add half left and half right
                // Odd per-column values lose 1px here through integer halving.
                outRect.right = widthOfMarginColumn / columnCount / 2
                outRect.left = widthOfMarginColumn / columnCount / 2
            }
        }
    }
}
