/*
 * Lets the user split one dish's portions across tables in a popup placed at the top-right side of
 * an anchor view. setData loads the dish total and the per-table list. Each row's minus and plus
 * buttons change that table's count, and every click recomputes the allocated sum and redraws all
 * rows. Confirm passes the list to the listener and closes the popup, while setOrderPlace turns
 * the rows into read-only count text. setData and setOrderPlace use the binding and adapter, so
 * onViewCreated must have run before either is called.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.databinding.PopupDishDivideBinding
import razerdp.basepopup.BasePopupWindow

class DishDividePopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupDishDivideBinding
    private lateinit var mTableAdapter: BaseQuickAdapter<DishAllocationInfo, BaseViewHolder>
    /**
     * Starts empty and is replaced by setData. The confirm button passes this list to the
     * listener.
     */
    private var mDishAllocateInfoList: ArrayList<DishAllocationInfo> = arrayListOf()
    private var mListener: OnDishDivideConfirmListener? = null

    /** 菜品点份总数 */
    private var mTotalCount = 0

    /** 已分配点份数 */
    private var mAllocateCount = 0

    /** 是否已下单。下单后不可调整点份数 */
    private var mIsOrderPlace = false


    init {
        setContentView(R.layout.popup_dish_divide)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR, GravityMode.ALIGN_TO_ANCHOR_SIDE)
        setPopupGravity(Gravity.TOP or Gravity.RIGHT)
        setBackgroundColor(Color.TRANSPARENT)
        mBinding = PopupDishDivideBinding.bind(contentView)
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvConfirm.setOnClickListener {
            mListener?.onDishDivideConfirm(mDishAllocateInfoList)
            dismiss()
        }

        // 初始化下桌台列表
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        mTableAdapter =
            object : BaseQuickAdapter<DishAllocationInfo, BaseViewHolder>(R.layout.item_dish_divide, mDishAllocateInfoList) {
                override fun convert(holder: BaseViewHolder, item: DishAllocationInfo) {
                    holder.setText(R.id.tvName, item.tableNo)
                    holder.setText(R.id.tvOptCount, item.count.toString())
                    holder.setText(R.id.tvCount, "${item.count}份")
                    // The two setGone calls are exact opposites: before an order is placed only
                    // the minus and plus controls show, and after it only the "N份" text shows.
                    holder.setGone(R.id.layoutCountOpt, mIsOrderPlace)
                    holder.setGone(R.id.tvCount, !mIsOrderPlace) // 下单后显示点份数
                    // A disabled minus button is the only thing that keeps a count from going
                    // below zero, because the click handler decrements without a check.
                    holder.setEnabled(R.id.ivSideDown, item.count > 0) // 点份数为0时，无法再递减
                    // mAllocateCount is the sum over all rows, so every row's plus button greys
                    // out at the same time. For example, with a total of 3 and rows of 1 and 2,
                    // all plus buttons turn grey.
                    if (mAllocateCount >= mTotalCount) {
                        // 点份已分配完，无法再增加
                        holder.setBackgroundResource(R.id.ivSideUp, R.drawable.shape_side_count_bg_gray)
                    } else {
                        holder.setBackgroundResource(R.id.ivSideUp, R.drawable.selector_side_count_bg)
                    }
                }

            }
        mBinding.rvTableList.init(layoutManager, mTableAdapter)
        mTableAdapter.addChildClickViewIds(R.id.ivSideDown, R.id.ivSideUp)
        mTableAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivSideDown -> {
                    mTableAdapter.data[position].count--
                }

                R.id.ivSideUp -> {
                    // Re-checks the sum on click, because the grey background only changes how the
                    // plus button looks and does not disable it.
                    if (mAllocateCount >= mTotalCount) {
                        Tip.toast("超出可点份数")
                    } else {
                        mTableAdapter.data[position].count++
                    }
                }
            }
            // 更新已分配点份数
            mAllocateCount = 0
            mTableAdapter.data.forEach { mAllocateCount += it.count }
            mTableAdapter.notifyDataSetChanged()
        }
    }

    fun setData(dishInfo: OrderDishDetail, countList: ArrayList<DishAllocationInfo>) {
        mBinding.tvTitle.text = "桌台分配-${dishInfo.dishName}"
        mTotalCount = dishInfo.count
        // The allocated count starts at the total, not at the sum of countList, so plus clicks are
        // refused until some row is decremented.
        mAllocateCount = mTotalCount
        mBinding.tvDishCount.text = "份数：$mTotalCount"
        // Counts are changed in place on the item objects that the adapter holds. The list given
        // to the confirm listener holds these same objects, so it carries the edited counts.
        mDishAllocateInfoList = countList
        mTableAdapter.setList(mDishAllocateInfoList)
        mTableAdapter.notifyDataSetChanged()
    }

    /**
     * 设置是否已经在下单页面使用
     */
    fun setOrderPlace(isOrderPlace: Boolean) {
        mIsOrderPlace = isOrderPlace
        // Rebinds every row so the rows switch between the editable controls and the plain count
        // text.
        mTableAdapter.notifyDataSetChanged()
    }

    fun setOnDishDivideConfirmListener(listener: OnDishDivideConfirmListener) {
        mListener = listener
    }

    interface OnDishDivideConfirmListener {
        fun onDishDivideConfirm(allocationList: ArrayList<DishAllocationInfo>)
    }
}
