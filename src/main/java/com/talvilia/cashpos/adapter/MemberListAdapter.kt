/*
 * Lists members by phone number with card and level names, and marks one row as selected with a
 * radio icon. Tapping a row moves the selection, redraws the list and passes the tapped member to
 * the MemberClickListener.
 */
package com.talvilia.cashpos.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberInfo

class MemberListAdapter :
    BaseQuickAdapter<MemberInfo, BaseViewHolder>(R.layout.item_member_list, mutableListOf()) {
    private var mListener: MemberClickListener? = null
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private var mSelectedIndex = 0

    override fun convert(
        holder: BaseViewHolder,
        item: MemberInfo,
    ) {
        holder.setText(R.id.tvName, item.phone)
        holder.setText(R.id.tvMemberLevel, item.cardName + "·" + item.cardLevelName)
        // 标记当前项是否被选中
        holder.getView<ImageView>(R.id.ivRadio).isSelected = (
            holder.layoutPosition ==
                mSelectedIndex
        )
        // The item click listener is registered again on every bind, each time replacing the
        // previous one. It reads data[position] when the tap happens.
        setOnItemClickListener { _, _, position ->
            setSelectedIndex(position)
            mListener?.onMemberClick(data[position])
        }
    }

    private fun setSelectedIndex(position: Int) {
        mSelectedIndex = position
        // A full refresh is used so the radio of the previously selected row is cleared as well.
        notifyDataSetChanged()
    }

    fun getSelectedItem(): MemberInfo {
        // Returns the member at the stored index, which is the first row until a tap changes it.
        return data[mSelectedIndex]
    }

    fun setMemberClickListener(listener: MemberClickListener) {
        mListener = listener
    }

    interface MemberClickListener {
        fun onMemberClick(memberInfo: MemberInfo)
    }
}
