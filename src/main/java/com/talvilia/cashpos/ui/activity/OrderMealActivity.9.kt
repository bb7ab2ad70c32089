package com.talvilia.cashpos.ui.activity

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.DivideEquallyItemDecoration
import com.talvilia.cashpos.adapter.MemberCouponAdapter
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.util.ResUtils
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.CouponQueryType
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberActivity
import com.talvilia.cashpos.data.model.bean.orderMeal.MemberCoupon
import com.talvilia.cashpos.data.model.bean.orderMeal.SaleActivity
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.talvilia.cashpos.widget.MarginItemDivider
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.util.dp2px

class OrderMealActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {

    private lateinit var mActivityListAdapter: BaseQuickAdapter<SaleActivity, BaseViewHolder>

    private lateinit var mMemberActivityListAdapter: BaseQuickAdapter<MemberActivity, BaseViewHolder>

    private lateinit var mMemberCouponListAdapter: MemberCouponAdapter

    // 活动列表
    private fun initActivityListView() {
        mActivityListAdapter = object : BaseQuickAdapter<SaleActivity, BaseViewHolder>(R.layout.item_more_pay_activity) {
            override fun convert(holder: BaseViewHolder, item: SaleActivity) {
                holder.setText(R.id.tvContent, item.activityName)
                // The whole-order entry (type 102) is highlighted from mIsSelectOverall rather
                // than from the selected id, so it can show as selected together with another
                // activity.
                if ((item.activityId == mViewModel.mSelectedActivityId) || (item.activityType == 102 && mViewModel.mIsSelectOverall)) {
                    holder.setBackgroundResource(R.id.labelLayout, R.drawable.shape_label_selected_bg)
                    holder.setTextColor(R.id.tvContent, ResUtils.getColor(R.color.main_color))
                } else {
                    holder.setBackgroundResource(R.id.labelLayout, R.drawable.shape_label_bg)
                    holder.setTextColor(R.id.tvContent, ResUtils.getColor(R.color.main_text_color))
                }

            }
        }
        mActivityListAdapter.setOnItemClickListener { adapter, _, position ->
            val item = mActivityListAdapter.data[position] as SaleActivity
            if (item.activityType == 2) {
                val shopCarTemp = mViewModel.mShoppingCar.value
                // Clicking the already selected type 2 activity again reloads its discount detail
                // instead of cancelling it. This only happens once the shopping car holds an
                // activityId.
                if (shopCarTemp?.activityId != null && mViewModel.mSelectedActivityId == item.activityId) {
                    // 再次点击已选中的此类活动时，重新获取折扣详情
                    mViewModel.getNDiscountDetail(item.activityName, item.activityId ?: "")
                    return@setOnItemClickListener
                }
            }
            // Whole-order and free-order entries are matched by type or by their fixed id. Their
            // selection state is handled by the view model, so this branch does not refresh the
            // list itself.
            if (item.activityType == 102 || item.activityId == "ACTIVITY_ID_OVERALL") {
                // 整单活动
                if (mViewModel.mIsSelectOverall) {  // 取消整单活动
                    mViewModel.overAllCancel()
                } else {    // 试算整单活动
                    mViewModel.trialSelectOverallActivity()
                }
            } else if (item.activityType == 101 || item.activityId == "ACTIVITY_ID_FREE") {
                // 免单活动
                if (mViewModel.mSelectedActivityId == item.activityId) {  // 取消免单
                    mViewModel.freeOrderCancel()
                } else {
                    preCheckFreeOrder()
                }
            } else {
                if (mViewModel.mSelectedActivityId == item.activityId) {
                    // 点击已选中的优惠，执行取消操作
                    mViewModel.clearActivity()
                    // The selected id is cleared only after clearActivity runs. Code reached from
                    // that call still sees the old id.
                    mViewModel.mSelectedActivityId = ""
                } else {
                    // The id is stored before selectActivity is called, so the view model can
                    // already read the new selection.
                    mViewModel.mSelectedActivityId = item.activityId ?: ""
                    mViewModel.selectActivity(item.activityId ?: "")
                    if (mViewModel.mIsSelectOverall) {
                        // 已选整单活动时，提示重新操作
                        Tip.toast("优惠活动变更，请重新进行“整单打折/减免”操作")
                    }
                }
                // The whole list is redrawn because the highlight can move from one item to
                // another.
                adapter.notifyDataSetChanged()
            }
        }
        val manager = GridLayoutManager(this, 3)
        mDatabind.rvSaleList.init(manager, mActivityListAdapter)
    }

    // 会员活动列表
    private fun initMemberActivityListView() {
        mMemberActivityListAdapter = object : BaseQuickAdapter<MemberActivity, BaseViewHolder>(R.layout.item_more_pay_activity) {
            override fun convert(holder: BaseViewHolder, item: MemberActivity) {
                holder.setText(R.id.tvContent, item.activityName)
            }
        }
        mMemberActivityListAdapter.setOnItemClickListener { _, _, position ->
            mViewModel.selectMemberActivity(position, mMemberActivityListAdapter.data[position] as MemberActivity)
        }
        val layoutManager = GridLayoutManager(this, 3)
        val itemDecoration = MarginItemDivider(0, 13, 3)
        mDatabind.rvMemberActivityList.addItemDecoration(itemDecoration)
        mDatabind.rvMemberActivityList.init(layoutManager, mMemberActivityListAdapter)
    }

    private fun initMemberCouponListView() {
        mMemberCouponListAdapter = MemberCouponAdapter()
        val manager = GridLayoutManager(this@OrderMealActivity, 3)
        mDatabind.rvMemberCoupon.init(manager, mMemberCouponListAdapter)
        // The decoration is added only if none is present, so calling this setup again does not
        // stack the spacing.
        if (mDatabind.rvMemberCoupon.itemDecorationCount <= 0) {
            mDatabind.rvMemberCoupon.addItemDecoration(DivideEquallyItemDecoration(3, dp2px(13), dp2px(13), dp2px(13)))
        }
        mMemberCouponListAdapter.setListener(object : MemberCouponAdapter.CouponClickListener {
            override fun onPlusClick(coupon: MemberCoupon, position: Int) {
                // The count is changed on the adapter's own list first. That full list is then
                // passed to the view model, so it sees the new count.
                mMemberCouponListAdapter.data[position].num++
                mMemberCouponListAdapter.notifyItemChanged(position, "PAYLOAD_UPDATE_COUNT")
                mViewModel.updateMemberCouponCount(position, mMemberCouponListAdapter.data, CouponQueryType.add)
            }

            override fun onReduceClick(coupon: MemberCoupon, position: Int) {
                // The count never goes below zero. A reduce click at zero does nothing and does
                // not call the view model.
                if (coupon.num > 0) {
                    mMemberCouponListAdapter.data[position].num--
                    mMemberCouponListAdapter.notifyItemChanged(position, "PAYLOAD_UPDATE_COUNT")
                    mViewModel.updateMemberCouponCount(position, mMemberCouponListAdapter.data, CouponQueryType.reduce)
                }
            }

            override fun onViewReasonClick(coupon: MemberCoupon, position: Int) {
                mMemberCouponListAdapter.data[position].showReason = !mMemberCouponListAdapter.data[position].showReason
                mMemberCouponListAdapter.notifyItemChanged(position, "PAYLOAD_VIEW_REASON")
                // Showing or hiding the reason changes the item's height, so the grid is asked to
                // lay out again.
                mDatabind.rvMemberCoupon.requestLayout()
            }
        })

    }


    /** 联台菜品列表*/
    private fun getUnionTableDishList(): ArrayList<DishAllocationInfo>? {
        val countList = mViewModel.mCurrentOrderDish.value?.countList
        val tableList = mViewModel.mShoppingCar.value?.tableList
        var unionDishList: ArrayList<DishAllocationInfo>? = null
        // Returns null, not an empty list, when either the order's count list or the shopping
        // car's table list is missing or empty. A non-null list can still be empty if no qrCodeNo
        // matches.
        if (!countList.isNullOrEmpty() && !tableList.isNullOrEmpty()) {
            unionDishList = arrayListOf()
            countList.forEach {
                for (table in tableList) {
                    if (it.qrCodeNo == table.qrCodeNo) {
                        // This writes the matched table number back onto the order's count entry,
                        // so it changes shared view-model data as well as building the result.
                        it.tableNo = table.tableNo
                        // Each entry starts with its allocated count equal to its total count. For
                        // example, a count of 4 gives 4 and 4.
                        unionDishList.add(DishAllocationInfo(it.qrCodeNo, it.tableNo, it.count, it.count))
                        // Only the first table with a matching qrCodeNo is used, so each count
                        // entry adds at most one item.
                        break
                    }
                }
            }
        }
        return unionDishList
    }

}
