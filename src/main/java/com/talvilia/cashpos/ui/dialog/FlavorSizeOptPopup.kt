/*
 * Shows a popup beside an anchor view where one dish size and its flavor options are picked, then
 * passes the chosen ids to a listener. setDishDate and setVipPriceFlag both run refreshData, which
 * clears the size selection, rebuilds the size labels and flavor group rows from the stored dish,
 * and then reapplies the stored order dish through setOrderDishData. Each flavor row works out its
 * selection mode and preselection while the adapter binds it, reading mOrderDish, so
 * setOrderDishData ends by rebinding every row. The setters use mBinding and mFlavorAdapter, which
 * are only assigned in onViewCreated.
 */
package com.talvilia.cashpos.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.ext.init
import com.talvilia.cashpos.data.model.bean.LabelViewData
import com.talvilia.cashpos.data.model.bean.orderMeal.DishDetailBean
import com.talvilia.cashpos.data.model.bean.orderMeal.DishFlavorGroup
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSize
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.cashpos.databinding.PopupFlavorSizeLayoutBinding
import com.talvilia.cashpos.ui.views.FlavorLabelView
import com.talvilia.cashpos.util.AmountUtil
import razerdp.basepopup.BasePopupWindow

/**
 * 规格做法选择-选择弹窗
 */

class FlavorSizeOptPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopupFlavorSizeLayoutBinding

    private lateinit var mFlavorAdapter: BaseQuickAdapter<DishFlavorGroup, BaseViewHolder>

    private var mOnFlavorSizeListener: OnFlavorSizeListener? = null

    /**
     * Dish whose sizes and flavor groups are listed; while null, refreshData leaves both lists as
     * they are.
     */
    private var mDishDetail: DishDetailBean? = null
    /**
     * Order line being edited; when set, its size and flavor choices replace the dish defaults in
     * preselection.
     */
    private var mOrderDish: OrderDishDetail? = null
    /**
     * When true, sizes with a vipPrice of zero or more show that price, with the normal price as
     * originPrice.
     */
    private var mVipPriceFlag: Boolean = false

    init {
        setContentView(R.layout.popup_flavor_size_layout)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // Places the popup relative to the anchor, lined up with its side, at the top right.
        setPopupGravityMode(GravityMode.RELATIVE_TO_ANCHOR, GravityMode.ALIGN_TO_ANCHOR_SIDE)
        setPopupGravity(Gravity.TOP or Gravity.RIGHT)
        setBackgroundColor(Color.TRANSPARENT)

        mBinding = PopupFlavorSizeLayoutBinding.bind(contentView)

        mBinding.sizeLabelView.setTitle("规格")

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mFlavorAdapter =
            object : BaseQuickAdapter<DishFlavorGroup, BaseViewHolder>(R.layout.item_flavor_group, null) {

                // isMust and isMulti pick the selection type: must and multi give type 2 with
                // maxFlavor as the limit; must and single give 0; optional and multi give 3;
                // optional and single give 1. For example, isMust 1, isMulti 1 and maxFlavor 3
                // show the tip range 1~3.
                override fun convert(holder: BaseViewHolder, item: DishFlavorGroup) {
                    val labelTexView = holder.getView<FlavorLabelView>(R.id.labelView)
                    labelTexView.setTitle(item.flavorName)
                    if (item.isMust == 1) {
                        if (item.isMulti == 1) {
                            labelTexView.setTitleTip("必选")
                            labelTexView.setTitleTipNum("可选 1~" + item.maxFlavor + "项")
                            labelTexView.setMaxLength(item.maxFlavor)
                            labelTexView.setSelectedType(2)
                        } else {
                            labelTexView.setTitleTip("必选")
                            labelTexView.setTitleTipNum("")
                            labelTexView.setSelectedType(0)
                        }
                    } else {
                        if (item.isMulti == 1) {
                            labelTexView.setTitleTip("")
                            labelTexView.setTitleTipNum("可选 0~" + item.maxFlavor + "项")
                            labelTexView.setSelectedType(3)
                        } else {
                            labelTexView.setTitleTip("")
                            labelTexView.setTitleTipNum("可选 0~1项")
                            labelTexView.setSelectedType(1)
                        }
                    }
                    val arrayList = ArrayList<LabelViewData>()
                    for (dishFlavor in item.detailList) {
                        val data = LabelViewData(dishFlavor.id.toString(), dishFlavor.detailName)
                        val extraPriceType = dishFlavor.extraPriceType
                        val extraPrice = dishFlavor.extraPrice
                        // An extra price is shown only for extraPriceType 2 with a nonzero value,
                        // so free options show their name alone.
                        if (extraPriceType == 2 && extraPrice != null && extraPrice.toInt() != 0) {
                            data.price = ("¥" + AmountUtil.changeF2Y(dishFlavor.extraPrice))
                        }
                        arrayList.add(data)
                    }
                    labelTexView.setData(arrayList)
                    val dishFlavors = item.detailList
                    // Starts at 0, so the first option is preselected when no detail matches
                    // defaultCheckDetailId; if several match, the last one wins.
                    var selectIndex = 0
                    // 设置默认选中
                    for ((i, dishFlavor) in dishFlavors.withIndex()) {
                        if (item.defaultCheckDetailId == dishFlavor.id) {
                            selectIndex = i
                        }
                    }
                    // 订单商品对象不为空时，按其已选做法设置选中
                    if (null != mOrderDish) {
                        // Holds row indexes whose ids appear in the order's flavorDetailList; if
                        // none match, the list stays empty and the group default is not applied.
                        val selectIdList = ArrayList<Int>()
                        dishFlavors.forEachIndexed { index, flavor ->
                            val isSelect =
                                mOrderDish!!.flavorDetailList.find { it -> it.id == flavor.id }
                            if (isSelect != null) {
                                selectIdList.add(index)
                            }
                        }
                        labelTexView.setSelectIdNewList(selectIdList)
                    } else {
                        val selectIdList = ArrayList<Int>()
                        selectIdList.add(selectIndex)
                        labelTexView.setSelectIdNewList(selectIdList)
                    }

                }
            }

        mBinding.rvFlavorList.init(
            linearLayoutManager,
            mFlavorAdapter
        )

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.tvConfirm.setOnClickListener {
            // 整理选中的规格大小id
            val sizeId = mBinding.sizeLabelView.getSelectedId()
            // 整理选中做法id
            val flavorString = ArrayList<String>()
            // Reads selections from the bound item views; the list sits in a scroll view, which
            // lays out and binds every group's row, so each position has its view.
            for (i in 0 ..< mFlavorAdapter.itemCount) {
                val holderView =
                    mFlavorAdapter.getViewByPosition(i, R.id.labelView) as FlavorLabelView
                val id = holderView.getSelectedNew()
                if (id != null) {
                    flavorString.addAll(id)
                }
            }
            // Flavor ids from all groups come as one flat list in adapter order; the size id is
            // passed as text.
            mOnFlavorSizeListener?.onConfirm(sizeId.toString(), flavorString)
            dismiss()
        }
    }

    /**
     * 设置数据
     */
    fun setDishDate(dishDetail: DishDetailBean) {
        this.mDishDetail = dishDetail
        refreshData()
    }

    /**
     * 订单对象设置数据
     */
    fun setOrderDishData(orderDish: OrderDishDetail?) {
        // Stored before the size label changes so that the rows rebound below read the same order
        // dish.
        this.mOrderDish = orderDish
        if (null != orderDish) {
            // For an OrderSetInfo, the size labels are cut down to the order's own size so no
            // other size can be chosen; if that size is not in the list, all labels stay.
            if (orderDish is OrderSetInfo) {
                val findSize = mBinding.sizeLabelView.getData().find { it.id == orderDish.sizeId }
                if (findSize != null) {
                    mBinding.sizeLabelView.setData(arrayListOf(findSize))
                }
            }
            // A null sizeId is passed as an empty string to setSelectedId.
            mBinding.sizeLabelView.setSelectedId(orderDish.sizeId?:"")
        } else {
            // Without an order dish, the first size is selected by default.
            mBinding.sizeLabelView.setSelectedIndex(0)
        }
        // Rebinds every flavor row so convert reapplies preselection against the current
        // mOrderDish.
        mFlavorAdapter.notifyDataSetChanged()
    }

    /**
     * 设置会员价
     */
    fun setVipPriceFlag(vipPriceFlag: Boolean) {
        this.mVipPriceFlag = vipPriceFlag
        refreshData()
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // Clears the old size selection first so a choice from the previous data is not kept once
        // the labels are rebuilt.
        mBinding.sizeLabelView.clearSelectedData()
        mDishDetail?.let {
            // 获取入参商品信息
            setSizeData(it.sizeList)
            setFlavorData(it.flavorList)
            // 标题
            mBinding.tvTitle.text = ("规格做法-" + it.dishName)
        }
        // Runs after every rebuild so an order's choices survive a refresh, for example when the
        // VIP price flag is changed.
        setOrderDishData(mOrderDish)
    }

    private fun setSizeData(sizeList: ArrayList<DishSize>) {
        // An empty size list returns early, so the previous size labels stay, though their
        // selection has already been cleared.
        if (sizeList.isEmpty()) {
            return
        }

        // 填充规格标签
        val arrayList = ArrayList<LabelViewData>()
        for (dishSize in sizeList) {
            val data = LabelViewData(dishSize.id, dishSize.sizeName)
            if (mVipPriceFlag) {
                // A vipPrice of 0 still counts as a VIP price; a negative one, such as -1, falls
                // back to the normal price with no originPrice.
                if (dishSize.vipPrice >= 0) {
                    data.price = "¥" + AmountUtil.changeF2Y(dishSize.vipPrice)
                    data.originPrice = "¥" + AmountUtil.changeF2Y(dishSize.price)
                } else {
                    data.price = "¥" + AmountUtil.changeF2Y(dishSize.price)
                    data.originPrice = ""
                }
            } else {
                data.price = "¥" + AmountUtil.changeF2Y(dishSize.price)
                data.originPrice = ""
            }
            arrayList.add(data)
        }
        mBinding.sizeLabelView.setData(arrayList)
    }

    private fun setFlavorData(flavorList: ArrayList<DishFlavorGroup>) {
        LogUtils.d("setFlavorData", flavorList)
        // Both branches replace the adapter list, so rows from a previous dish never remain.
        if (flavorList.isEmpty()) {
            mFlavorAdapter.setList(emptyList())
            return
        }
        mFlavorAdapter.setList(flavorList)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnFlavorSizeListener(listener: OnFlavorSizeListener) {
        this.mOnFlavorSizeListener = listener
    }

    /**
     * Called from the confirm button just before the popup dismisses itself.
     */
    interface OnFlavorSizeListener {
        fun onConfirm(sizeId: String, flavorIdList: ArrayList<String>)
    }
}
