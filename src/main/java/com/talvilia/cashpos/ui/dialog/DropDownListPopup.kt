/*
 * Shows DropDownListItemBean rows in a popup at the bottom-end side of its anchor and lets the
 * user check them. A tap either toggles one row (multiple mode) or leaves only the tapped row
 * checked (single mode). It then redraws the list and hands every checked bean to
 * CheckPositionListener, and in single mode it closes the popup. setData reads mAdapter, which is
 * built in onViewCreated, so data can only be set after that.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.util.ResUtils
import com.talvilia.cashpos.data.model.bean.DropDownListItemBean
import com.talvilia.cashpos.databinding.PopupDropDownListBinding
import razerdp.basepopup.BasePopupWindow

class DropDownListPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupDropDownListBinding

    /**
     * Holds the list passed to setData. Click handling changes itemChecked on these same bean
     * objects, so the caller's beans carry the selection state.
     */
    private var mData = arrayListOf<DropDownListItemBean>()
    private var mIsMultiple = false
    private lateinit var mAdapter: BaseQuickAdapter<DropDownListItemBean, BaseViewHolder>
    private var mCheckPositionListener: CheckPositionListener? = null

    init {
        setContentView(R.layout.popup_drop_down_list)

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = PopupDropDownListBinding.bind(contentView)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        popupGravity = Gravity.BOTTOM or Gravity.END
        setBackgroundColor(Color.TRANSPARENT)
        mAdapter = object :
            BaseQuickAdapter<DropDownListItemBean, BaseViewHolder>(R.layout.item_drop_list) {
            override fun convert(holder: BaseViewHolder, item: DropDownListItemBean) {
                holder.setText(R.id.tvContent, item.itemContent)
                // Checked rows get the main colour and a visible tick. Unchecked rows hide the
                // tick with gone, so it takes no space.
                if (item.itemChecked) {
                    holder.setTextColor(R.id.tvContent, ResUtils.getColor(R.color.main_color))
                    holder.setVisible(R.id.ivCheck, true)
                } else {
                    holder.setTextColor(R.id.tvContent, ResUtils.getColor(R.color.main_text_color))
                    holder.setGone(R.id.ivCheck, true)
                }
            }
        }.apply {
            setOnItemClickListener { adapter, view, position ->
                if (mIsMultiple) {
                    // In multiple mode, tapping a checked row unchecks it, so the listener can
                    // receive an empty list.
                    mData[position].itemChecked = !mData[position].itemChecked
                } else {
                    // Example: with rows A (checked) and B, tapping B clears every flag and sets
                    // B. The listener gets [B] and the popup closes.
                    mData.forEach { bean -> bean.itemChecked = false }
                    mData[position].itemChecked = true
                }
                mAdapter.notifyDataSetChanged()
                mCheckPositionListener?.apply {
                    checkItem(mData.filter { it.itemChecked == true })
                }
                if (!mIsMultiple) {
                    dismiss()
                }

            }
        }

        mBinding.rvList.init(LinearLayoutManager(context), mAdapter)
    }

    fun setData(data: List<DropDownListItemBean>) {
        // The list passed in must really be an ArrayList, or this cast throws ClassCastException.
        mData = data as ArrayList<DropDownListItemBean>
        mAdapter.setList(mData)
    }

    fun setMultiple(isMultiple: Boolean) {
        mIsMultiple = isMultiple
    }

    fun setCheckPositionListener(listener: CheckPositionListener) {
        mCheckPositionListener = listener
    }

    fun interface CheckPositionListener {
        fun checkItem(checkItems: List<DropDownListItemBean>)
    }
}
