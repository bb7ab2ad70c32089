/*
 * Sets left and right offsets so each column of a grid gets the same share of the inner gaps and
 * outer edges.
 */
package com.talvilia.cashpos.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class CouponItemDecoration(
    private val gridSize: Int,
    private val spaceH: Int = 0,
    private val edgeH: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Each column's share of the row's padding. For 3 columns, spaceH 10 and edgeH 20:
        // (10·2+20·2)/3 = 20. Columns 0, 1 and 2 get left 20, 10, 0 and right 0, 10, 20, so each
        // inner gap is 10.
        val itemSpace = (spaceH * (gridSize - 1) + edgeH * 2) * 1.0f / gridSize
        // Uses the column within the row, so every row gets the same offsets.
        val left = edgeH + (position % gridSize) * (spaceH - itemSpace)

        outRect.left = left.roundToInt()
        outRect.right = (itemSpace - left).roundToInt()
    }
}
