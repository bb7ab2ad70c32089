/*
 * Shows a centered popup listing sale activities in a two-column grid, where one activity id is
 * held in mSelectedId and a separate whole-order flag in mIsSelectOverall. Taps on whole-order and
 * free-order entries, and on an already selected N-discount entry, go to the listener without
 * changing the selection here. Other taps toggle mSelectedId locally. The counter text adds both
 * fields together, giving 0, 1 or 2. setData and updateNDiscountData use the binding and adapter
 * built in onViewCreated, so the content view must exist before they are called.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.util.ResUtils
import com.talvilia.cashpos.data.model.bean.orderMeal.SaleActivity
import com.talvilia.cashpos.databinding.PopupSaleActivityListBinding

import razerdp.basepopup.BasePopupWindow

/**
 * 选择活动
 */
class SaleActivityPopup(context: Context): BasePopupWindow(context) {
    private lateinit var mBinding: PopupSaleActivityListBinding
    private var mList: ArrayList<SaleActivity> = ArrayList()
    private lateinit var mAdapter: BaseQuickAdapter<SaleActivity, BaseViewHolder>
    /**
     * An empty string means no selection. setData reads this field, so a value assigned before
     * setData is reflected in the counter.
     */
    var mSelectedId: String = ""
    /**
     * Nothing in this class assigns it after construction. It is only read, to add one to the
     * counter and to highlight the whole-order entry.
     */
    var mIsSelectOverall = false  // 是否选择了全局优惠
    private var mListener: OnSaleActivityPopupListener? = null

    init {
        setContentView(R.layout.popup_sale_activity_list)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        popupGravity = Gravity.CENTER

        mBinding = PopupSaleActivityListBinding.bind(contentView)

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.tvConfirm.setOnClickListener {
            // Only mSelectedId is reported. The whole-order state is not part of this callback.
            mListener?.onSaleActivityConfirm(mSelectedId)
            dismiss()
        }

        mAdapter = object : BaseQuickAdapter<SaleActivity, BaseViewHolder>(R.layout.item_sale_activity, mList) {
            override fun convert(holder: BaseViewHolder, item: SaleActivity) {
                holder.setText(R.id.tvContent, item.activityName)
                when {
                    // The first matching branch wins. The else branch resets the plain style,
                    // because recycled rows may still carry a highlight from earlier.
                    item.activityId == mSelectedId -> {
                        holder.setBackgroundResource(R.id.labelLayout, R.drawable.shape_label_selected_bg)
                        holder.setTextColor(R.id.tvContent, ResUtils.getColor(R.color.main_color))
                    }
                    item.activityType == SaleActivity.ACTIVITY_TYPE_OVERALL && mIsSelectOverall -> {  // 整单折扣
                        holder.setBackgroundResource(R.id.labelLayout, R.drawable.shape_label_selected_bg)
                        holder.setTextColor(R.id.tvContent, ResUtils.getColor(R.color.main_color))
                    }
                    else -> {
                        holder.setBackgroundResource(R.id.labelLayout, R.drawable.shape_label_bg)
                        holder.setTextColor(R.id.tvContent, ResUtils.getColor(R.color.main_text_color))
                    }
                }
            }
        }
        mAdapter.setOnItemClickListener { adapter, _, position ->
            run {
                // Position indexes mList, the list last passed to setData.
                val saleActivity = mList[position]
                // N折优惠点击，已选中则为修改单品
                if (saleActivity.activityType == 2 && mSelectedId == saleActivity.activityId) {
                    mListener?.onNDiscountActivityModify(saleActivity)
                } else if (saleActivity.activityType == SaleActivity.ACTIVITY_TYPE_OVERALL || saleActivity.activityId == "ACTIVITY_ID_OVERALL") {
                    if (mIsSelectOverall) {
                        mListener?.onOverallCancel()
                    } else {
                        mListener?.onOverallClick()
                        dismiss()
                    }
                }else if(saleActivity.activityType==SaleActivity.ACTIVITY_TYPE_FREE||saleActivity.activityId == "ACTIVITY_ID_FREE"){
                    // This branch compares against mSelectedId but does not change it, so the
                    // listener decides the outcome.
                    if(mSelectedId == saleActivity.activityId){
                        mListener?.onFreeOrderCancel()
                    }else{
                        mListener?.onFreeOrderClick()
                    }
                }else {
                    // Tapping the selected entry clears it, and tapping another replaces it. For
                    // example, with mIsSelectOverall true, selecting shows "已选择 2 个活动" and
                    // clearing shows "已选择 1 个活动".
                    if (mSelectedId == mList[position].activityId) {
                        mSelectedId = ""
                        mBinding.tvSelectedCount.text = if (mIsSelectOverall) "已选择 1 个活动" else "已选择 0 个活动"
                    } else {
                        // A null activityId is stored as empty, which then counts as no selection.
                        mSelectedId = mList[position].activityId ?: ""
                        mBinding.tvSelectedCount.text = if (mIsSelectOverall) "已选择 2 个活动" else "已选择 1 个活动"
                    }
                    // A full refresh is needed because both the old and the new highlighted rows
                    // change.
                    adapter.notifyDataSetChanged()
                }
            }
        }

        mBinding.rvActivityList.init(GridLayoutManager(context, 2), mAdapter)
    }

    fun setData(data: ArrayList<SaleActivity>) {
        mList = data
        mAdapter.setList(mList)
        mAdapter.notifyDataSetChanged()

        // N in "共N项" is the list size, e.g. 3 activities show "全部活动（共3项）".
        mBinding.tvActivityCount.text = "全部活动（共${mList.size}项）"
        if (TextUtils.isEmpty(mSelectedId)) {
            mBinding.tvSelectedCount.text = if (mIsSelectOverall) "已选择 1 个活动" else "已选择 0 个活动"
        } else {
            mBinding.tvSelectedCount.text = if (mIsSelectOverall) "已选择 2 个活动" else "已选择 1 个活动"
        }
    }

    /**
     * Applies the same toggle as a plain tap to the given activity. Passing the currently selected
     * one clears it, and any other replaces it.
     */
    fun updateNDiscountData(saleActivity: SaleActivity) {
        if (mSelectedId == saleActivity.activityId) {
            mSelectedId = ""
            mBinding.tvSelectedCount.text = if (mIsSelectOverall) "已选择 1 个活动" else "已选择 0 个活动"
        } else {
            mSelectedId = saleActivity.activityId ?: ""
            mBinding.tvSelectedCount.text = if (mIsSelectOverall) "已选择 2 个活动" else "已选择 1 个活动"
        }
        mAdapter.notifyDataSetChanged()
    }

    fun setOnSaleActivityPopupListener(listener: OnSaleActivityPopupListener?) {
        mListener = listener
    }

    /**
     * Only onSaleActivityConfirm carries a selection. The other callbacks report taps that this
     * popup leaves for the listener to resolve.
     */
    interface OnSaleActivityPopupListener {
        fun onNDiscountActivityModify(saleActivity: SaleActivity)
        fun onFreeOrderClick()
        fun onFreeOrderCancel()
        fun onOverallClick()
        fun onOverallCancel()
        fun onSaleActivityConfirm(selectedId: String)
    }

}
