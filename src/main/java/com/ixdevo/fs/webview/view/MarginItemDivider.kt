/*
 * Adds spacing around RecyclerView items: a bottom gap under each item and, for grids with more
 * than one column, left and right gaps. Margins are kept in dp and converted to pixels on each
 * call. With the one-argument constructor, columnCount stays 0 and only the bottom gap is applied.
 */
package com.ixdevo.fs.webview.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class MarginItemDivider : RecyclerView.ItemDecoration{
    private var rowMarginInDp: Float = 0.toFloat()
    private var columnMarginInDp: Float = 0.toFloat()
    private var columnCount: Int = 0

    constructor(marginInDp: Float) {
        this.rowMarginInDp = marginInDp
    }

    constructor(rowMarginInDp: Int, columnMarginInDp: Int, columnCount: Int) {
        this.rowMarginInDp = rowMarginInDp.toFloat()
        this.columnMarginInDp = columnMarginInDp.toFloat()
        this.columnCount = columnCount
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        if (parent.adapter == null) {
            return
        }

        val position = parent.getChildAdapterPosition(view)

        if (position < parent.adapter!!.itemCount) {
            // The dp value is converted on every call, so the pixel size follows the current
            // screen density.
            outRect.bottom = SizeUtils.dp2px(rowMarginInDp)
        }

        if (columnCount > 1) {
            // Share the total column spacing evenly so every item in a row gets the same width
            val sumColumnMargin = SizeUtils.dp2px(columnMarginInDp) * (columnCount - 1)
            // Example: the column margin converts to 30px and columnCount is 3. The sum is 60 and
            // each share is 20. The first item gets left 0 and right 20, the middle item 10 and
            // 10, and the last item left 20 and right 0. Every item gives up 20px in total. With 2
            // columns the middle case never occurs.
            val eachColumnMargin = sumColumnMargin / columnCount
            val mIsFirstInRow = (position + 1) % columnCount == 1
            val mIsEndInRow = (position + 1) % columnCount == 0
            outRect.right = if (mIsFirstInRow)
                eachColumnMargin
            else if (mIsEndInRow)
                0
            else
                eachColumnMargin / 2

            outRect.left = if (mIsFirstInRow)
                0
            else if (mIsEndInRow)
                eachColumnMargin
            else
                eachColumnMargin / 2
        }
    }

}
