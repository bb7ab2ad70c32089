/*
 * Shows a centred popup for one N-discount activity in which the user picks dishes on a
 * three-column grid, up to the activity's sumLimit in total. setData stores the NDiscountDetail,
 * fills the title, tip and running count, and hands its dishList to the adapter. The adapter's
 * plus and reduce callbacks then change chooseCount on those same dish objects, update the total
 * label and the overSumLimit flags, and redraw the grid. Confirm reports the picked dishes and the
 * activity id to the listener, and cancel reports only the id. setData uses mBinding and the
 * adapter, which are created in onViewCreated, so it must run after the view exists.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DivideEquallyItemDecoration
import com.talvilia.cashpos.adapter.NDisCountDishAdapter
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.model.bean.orderMeal.NDiscountActivityDish
import com.talvilia.cashpos.data.model.bean.orderMeal.NDiscountDetail
import com.talvilia.cashpos.databinding.PopupNDiscountDetailBinding
import com.ixdevo.fushi.ext.util.dp2px

import razerdp.basepopup.BasePopupWindow

class NDiscountDetailPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupNDiscountDetailBinding
    private var mDishAdapter: NDisCountDishAdapter? = null

    //当前展示的活动详情
    private var mDishInfo: NDiscountDetail? = null
    /**
     * Receives the cancel and confirm events; while it is null, those taps do nothing.
     */
    private var mListener: OnNDiscountDetailListener? = null

    init {
        setContentView(R.layout.popup_n_discount_detail)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        mBinding = PopupNDiscountDetailBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvCancelActivity.setOnClickListener {
            mListener?.onDoNotUseActivity(mDishInfo?.activityId ?: "")
        }
        mBinding.tvConfirm.setOnClickListener {
            val dishList = ArrayList<NDiscountActivityDish>().also { list ->
                mDishAdapter?.data?.let { list.addAll(it) }
            }
            // Copies the adapter rows and keeps only those with chooseCount above zero, so dishes
            // left at zero are not reported.
            mListener?.onConfirm(dishList.filterTo(ArrayList()) { it.chooseCount > 0 }, activityId = mDishInfo?.activityId ?: "")
        }

        mDishAdapter = NDisCountDishAdapter()
        mBinding.rvDishList.init(GridLayoutManager(context, 3), mDishAdapter!!)
        // Adds spacing only when no decoration is attached yet, so running this again does not
        // stack the gaps.
        if (mBinding.rvDishList.itemDecorationCount <= 0) mBinding.rvDishList.addItemDecoration(DivideEquallyItemDecoration(3, space = context.dp2px(13), lineSpace = context.dp2px(13)))
        mDishAdapter?.setListener(object : NDisCountDishAdapter.DishClickListener {
            override fun onPlusClick(coupon: NDiscountActivityDish, position: Int) {
                if (mDishInfo == null) return
                val totalNum = checkNotNull(mDishAdapter?.data?.sumOf { it.chooseCount })
                // Sums chooseCount over all dishes and ignores the tap once the total has reached
                // sumLimit. For example, with sumLimit 3 and a total of 2, this dish goes up by
                // one, the total becomes 3, and every row is flagged, so further plus taps are
                // blocked.
                if (totalNum >= mDishInfo!!.sumLimit) return
                val dataList = checkNotNull(mDishAdapter?.data)
                dataList[position].chooseCount += 1
                val newTotalNum = totalNum + 1
                val overSumLimit = newTotalNum >= mDishInfo?.sumLimit!!
                // The flag is set on every row because the limit applies to the total across
                // dishes, not to each dish.
                dataList.forEach { it.overSumLimit = overSumLimit }
                mBinding.tvChooseCount.text = newTotalNum.toString()
                mDishAdapter?.notifyDataSetChanged()
            }

            override fun onReduceClick(coupon: NDiscountActivityDish, position: Int) {
                if (mDishInfo == null) return
                val totalNum = checkNotNull(mDishAdapter?.data?.sumOf { it.chooseCount })
                if (totalNum < 1) return
                val dataList = checkNotNull(mDishAdapter?.data)
                // Counts change only when this dish is above zero, but the grid is redrawn either
                // way. Going from 3 back to 2 with sumLimit 3 clears the flag on every row.
                if (dataList[position].chooseCount > 0) {
                    dataList[position].chooseCount -= 1
                    val newTotalNum = totalNum - 1
                    val overSumLimit = newTotalNum >= mDishInfo?.sumLimit!!
                    dataList.forEach { it.overSumLimit = overSumLimit }
                    mBinding.tvChooseCount.text = newTotalNum.toString()
                }
                mDishAdapter?.notifyDataSetChanged()
            }
        })
    }

    fun setData(nDiscountDetail: NDiscountDetail) {
        this.mDishInfo = nDiscountDetail
        mBinding.tvTitle.text = nDiscountDetail.activityName
        mBinding.tvTip.text = context.getString(R.string.ndiscount_activity_tip_format).format(nDiscountDetail.sumLimit)
        // Starts from the chooseCount already on the dishes, so earlier picks appear again.
        mBinding.tvChooseCount.text = nDiscountDetail.dishList.sumOf { it.chooseCount }.toString()
        mDishAdapter?.setList(nDiscountDetail.dishList)
    }

    fun setOnNDiscountDetailListener(listener: OnNDiscountDetailListener) {
        this.mListener = listener
    }

    interface OnNDiscountDetailListener {
        fun onDoNotUseActivity(activityId: String)
        fun onConfirm(dishList: ArrayList<NDiscountActivityDish>, activityId: String)
    }
}
