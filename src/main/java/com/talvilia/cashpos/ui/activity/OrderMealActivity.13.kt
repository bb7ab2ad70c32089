package com.talvilia.cashpos.ui.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.R
import com.talvilia.cashpos.adapter.OrderMealListAdapter
import com.talvilia.cashpos.app.base.BaseActivity
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.enum_.DishGroupMealType
import com.talvilia.cashpos.data.model.bean.MenuType
import com.talvilia.cashpos.data.model.bean.orderMeal.DishDetailBean
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBean
import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptType
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderMenu
import com.talvilia.cashpos.databinding.ActivityOrderMealBinding
import com.talvilia.cashpos.viewmodel.OrderMealViewModel
import com.ixdevo.fushi.base.viewmodel.BaseViewModel
import com.ixdevo.fushi.ext.view.visibleOrGone

// Observer callbacks that update the dish, option, count and set-selection views.
// Members used here but declared elsewhere in the class:
//   private val mFlavorSizeOptPopup: FlavorSizeOptPopup
//   val mSetSelectPopup: SetSelectPopup
//   protected val mOrderMealListAdapter: OrderMealListAdapter
//   protected val mOptListAdapter: BaseQuickAdapter<MealOptBean, BaseViewHolder>
//   private fun refreshRedPoint()
open class OrderMealActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<OrderMealViewModel, ActivityOrderMealBinding>() {

    private lateinit var mAlreadyQuickOrderListAdapter: OrderMealListAdapter

    protected val mOptMap: MutableMap<String, MealOptBean> = HashMap()

    private var mMealOptList: MutableList<MealOptBean> = ArrayList()

    private fun onCurrentDishDetail(target: OrderMealActivity<*, *>, data: DishDetailBean?) {
        if (data == null) return
        val includeCountLayoutBinding = target.mDatabind.includeCountLayout
        // An empty or "0" dishId marks a dish that is no longer listed; its options are turned off
        // and the method returns before the popup or adapter refresh runs.
        if (data.dishId.isNullOrEmpty() || data.dishId == "0") {
            // 菜品已下架, 规格、加料和改价不可用
            target.mOptMap[MealOptType.SIZE.id]?.enable = false
            target.mOptMap[MealOptType.SIDE.id]?.enable = false
            target.mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false
            val name = target.mViewModel.mCurrentOrderDish.value?.dishName
            val sizeName = target.mViewModel.mCurrentOrderDish.value?.sizeName
            Tip.toast(
                if (sizeName.isNullOrEmpty()) "${name}该菜品已下架"
                else "${name}(${sizeName})该菜品已下架"
            )
            return
        }
        // Size is usable only when there is more than one size or flavor in total, e.g. one size
        // plus one flavor gives 2 and enables it, while a single size alone gives 1 and does not.
        target.mOptMap[MealOptType.SIZE.id]?.enable =
            data.sizeList.size + data.flavorList.size > 1
        target.mOptMap[MealOptType.SIDE.id]?.enable = data.sideList.size > 0
        target.mOptMap[MealOptType.MODIFY_PRICE.id]?.enable =
            data.changePriceFlag && (target.mViewModel.mCurrentOrderDish.value?.groupMeal != DishGroupMealType.GROUP.typeInt || target.mViewModel.mCurrentOrderDish.value?.alreadyOrderFlag != true)           // 团餐已经下单最外层套餐不允许改价
        // This runs after the rules above so that, when adding dishes, an already ordered dish
        // loses size, side and price edits whatever the dish data allows.
        if (!target.mViewModel.mIsFullOrder &&
            target.mViewModel.mCurrentOrderDish.value?.alreadyOrderFlag == true
        ) {
            // 加菜状态, 并且该菜品为已下单菜品
            target.mOptMap[MealOptType.SIZE.id]?.enable = false
            target.mOptMap[MealOptType.SIDE.id]?.enable = false
            target.mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false
        }
        // The flag is cleared before the popup opens, so the restore and reopen happen once per
        // count change on a set meal (type 2).
        if (target.mViewModel.mUpdateMealSetFlag && data.type == 2) {
            // 修改主套菜数量, 单次修改 重置标记
            target.mViewModel.mUpdateMealSetFlag = false
            // 已勾选数据信息初始化
            val currentDish = target.mViewModel.mCurrentOrderDish.value
            if (currentDish != null && !currentDish.mealSetInfoList.isNullOrEmpty()) {
                data.selectableMealSetInfoList.forEach { group ->
                    group.detailList.forEach { setMeal ->
                        for (info in currentDish.mealSetInfoList.orEmpty()) {
                            // Ids are matched against the current order so the popup opens with
                            // the earlier counts; the first match wins.
                            if (info.id == setMeal.id) {
                                setMeal.selectedCount = info.count
                                break
                            }
                        }
                    }
                    // The group count grows by validNumber even when no detail matched an earlier
                    // selection, so this assumes the popup data is fresh for each edit.
                    group.selectedCount += group.validNumber
                }
            }
            // 套餐弹框处理
            target.mSetSelectPopup.setData(data.selectableMealSetInfoList)
            target.mSetSelectPopup.setTitle(data.dishName)
            target.mSetSelectPopup
                .setOnMealSetSelectedListener(
                    target.MealSetSelectedListener(target)
                )
            target.mSetSelectPopup.showPopupWindow(target.mDatabind.leftLayout)
        }
        // The option list is refreshed after every enable change above so the adapter shows the
        // new states.
        target.mOptListAdapter.setList(target.mMealOptList)
    }

    private fun onDismissSetSelect(target: OrderMealActivity<*, *>, data: Boolean) {
        if (data) {
            target.mSetSelectPopup.dismiss()
        }
    }

    private fun onDishOptionDetail(target: OrderMealActivity<*, *>, data: DishDetailBean) {
        when (data.type) {
            // Types 0 and 1 open the flavor and size popup, type 2 opens the set popup; any other
            // type shows nothing.
            0,
            1 -> {
                target.mFlavorSizeOptPopup.setDishDate(data)
                target.mFlavorSizeOptPopup.setOrderDishData(null)
                target.mFlavorSizeOptPopup.vipPriceFlag =
                    target.mViewModel.mVipPriceFlag.value!!
                target.mFlavorSizeOptPopup.setOnFlavorSizeListener(
                    target.FlavorSizeListener(data, target)
                )
                target.mFlavorSizeOptPopup.showPopupWindow(target.mDatabind.leftLayout)
            }
            2 -> {
                target.mSetSelectPopup.setData(data.selectableMealSetInfoList)
                target.mSetSelectPopup.setTitle(data.dishName)
                target.mSetSelectPopup
                    .setOnMealSetSelectedListener(target.MealSetSelectedBeanListener(target, data))
                target.mSetSelectPopup.showPopupWindow(target.mDatabind.leftLayout)
            }
        }
    }

    private fun onOrderMenuList(target: OrderMealActivity<*, *>, data: ArrayList<OrderMenu>?) {
        target.mDatabind.menuView.resetMenuType(MenuType.orderCastToMenuType(data))
        target.refreshRedPoint()
        // The barcode map is rebuilt from scratch on every menu update, so barcodes from dishes no
        // longer in the menu are dropped.
        target.mViewModel.mBarcodeMap.clear()
        data?.forEach { orderMenu ->
            orderMenu.cateDishList.forEach { orderDish ->
                orderDish.barcodeList?.forEach { barcode ->
                    barcode.type = orderDish.type
                    barcode.unitName = orderDish.unitName
                    barcode.dishId = orderDish.dishId
                    target.mViewModel.mBarcodeMap[barcode.barcode] = barcode
                }
            }
        }
        LogUtils.i("mBarcodeMap", target.mViewModel.mBarcodeMap)
    }

    /**
     * A null value changes nothing; true turns on batch mode and false only restores the selection
     * state and collapses the lists.
     */
    private fun onBatchOperation(target: OrderMealActivity<*, *>, data: Boolean?) {     // 批量操作
        if (data == null) return
        target.mDatabind.tvAllSelect.visibleOrGone(data)
        target.mDatabind.tvSelectCount.visibleOrGone(data)
        if (data) {
            // 批量操作, 一些一级功能选择不可用
            target.mOptMap[MealOptType.SIZE.id]?.enable = false
            target.mOptMap[MealOptType.SIDE.id]?.enable = false
            target.mOptMap[MealOptType.SPLIT_DISH.id]?.enable = false
            target.mOptMap[MealOptType.SAVE_ORDER.id]?.enable = false
            target.mOptMap[MealOptType.GET_ORDER.id]?.enable = false
            target.mOptMap[MealOptType.MODIFY_PRICE.id]?.enable = false
            target.mOptMap[MealOptType.RETURN_DISH.id]?.enable = false
        }
        target.mOptMap[MealOptType.BATCH_OPERATION.id]?.selected = data
        // The cancel text is set in both modes; it only matters while the option is selected.
        target.mOptMap[MealOptType.BATCH_OPERATION.id]?.selectedOptText = "取消批量"
        target.mDatabind.includeCountLayout.run {
            if (data) {
                // 批量操作, 二级功能选择不可用
                this.findViewById<ImageView>(R.id.ivMinus).isEnabled = false
                this.findViewById<ImageView>(R.id.ivAdd).isEnabled = false
                this.findViewById<TextView>(R.id.tvCountOpt).isEnabled = false
                this.findViewById<TextView>(R.id.tvReturnDishOpt).isEnabled = false
            }
        }
        target.mOptListAdapter.setList(target.mMealOptList)
        // Both order lists expand in batch mode and collapse when it ends, keeping them in step.
        target.mOrderMealListAdapter.expandOrCollapseAllNode(data)
        target.mAlreadyQuickOrderListAdapter.expandOrCollapseAllNode(data)
    }

}
