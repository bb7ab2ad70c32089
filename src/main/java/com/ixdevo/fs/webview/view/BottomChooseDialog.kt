/*
 * Shows a list of strings in a bottom sheet and reports either the tapped row's position or a tap
 * on the cancel view. The init block builds the layout and adapter and wires both clicks. Those
 * handlers read the listener only when a click happens, so a listener set after construction is
 * still used.
 */
package com.ixdevo.fs.webview.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixdevo.fs.webview.R
import java.util.ArrayList

class BottomChooseDialog(context: Context, items: ArrayList<String>) :
    BottomSheetDialog(context, R.style.commonDialog) {

    private val mAdapter: BaseQuickAdapter<String, BaseViewHolder>

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun clickCancel()
    }

    init {
        setContentView(R.layout.dialog_bottom_choose)
        mAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_bottom_item_text) {
            override fun convert(helper: BaseViewHolder, item: String?) {
                helper.setText(R.id.bottom_dg_item_tv, item)
            }
        }
        // Notifies before dismissing, whereas the cancel handler below dismisses first and then
        // notifies.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClickListener?.onItemClick(position)
            dismiss()
        }

        val recyclerView =findViewById<RecyclerView>(R.id.bottom_dg_list)
        recyclerView?.addItemDecoration(MarginItemDivider(1F))
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = mAdapter
        mAdapter.setNewData(items)

        findViewById<View>(R.id.bottom_dg_text_cancel)?.setOnClickListener {
            dismiss()
            onItemClickListener?.clickCancel()
        }
    }

    /**
     * Declared after init, but the click lambdas read it only at click time, so it holds whatever
     * setOnItemClickListener last stored.
     */
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Lets a listener map the position it receives back to that row's text.
     */
    fun getItem(position: Int): String? {
        return mAdapter.getItem(position)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

}
