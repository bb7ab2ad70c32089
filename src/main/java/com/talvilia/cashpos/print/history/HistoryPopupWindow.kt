/*
 * Shows a drop-down list of strings in a transparent popup, reports the picked entry to a
 * registered listener and then closes itself. The list is held in popData, which the adapter is
 * given when the view is built and which setupData refills in place.
 */
package com.talvilia.cashpos.print.history

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import razerdp.basepopup.BasePopupWindow

class HistoryPopupWindow(context: Context) : BasePopupWindow(context) {

    private val popData by lazy { arrayListOf<String>() }

    private lateinit var recyclerView: RecyclerView
    private lateinit var popAdapter: BaseQuickAdapter<String, BaseViewHolder>

    private var itemClickListener: OnPopupViewItemClickListener? = null


    init {
        setContentView(R.layout.popup_history_common)
    }


    /**
     * The recycler view can only be looked up once the content view exists, so adapter setup waits
     * for this callback.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setBackgroundColor(Color.TRANSPARENT)
        initPopupView()
    }


    private fun initPopupView() {
        recyclerView = contentView.findViewById(R.id.rvHistoryCommon)

        popAdapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.popup_history_common_item) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.getView<TextView>(R.id.popupItemView).text = item
                // Hides the divider under the last row only: with three entries, position 2 gets
                // GONE while positions 0 and 1 stay visible.
                holder.getView<View>(R.id.popupItemDivider).visibility =
                    if (holder.adapterPosition == popData.size - 1) View.GONE else View.VISIBLE
            }
        }

        recyclerView.adapter = popAdapter
        popAdapter.setNewInstance(popData)

        popAdapter.setOnItemClickListener { _, _, position ->
            val itemValue = popData[position]
            itemClickListener?.onItemClick(position, itemValue)
            // The popup dismisses even when no listener has been set.
            dismiss()
        }
    }


    /**
     * Replaces the contents and notifies the adapter so every row is rebound.
     */
    fun setupData(data: ArrayList<String>) {
        popData.clear()
        popData.addAll(data)
        // Before the popup's view is built the adapter does not exist yet, so in that case only
        // popData is updated.
        if (::popAdapter.isInitialized) popAdapter.notifyDataSetChanged()
    }


    fun setOnItemClickListener(listener: OnPopupViewItemClickListener) {
        itemClickListener = listener
    }


    interface OnPopupViewItemClickListener {
        fun onItemClick(position: Int, value: String)
    }
}
