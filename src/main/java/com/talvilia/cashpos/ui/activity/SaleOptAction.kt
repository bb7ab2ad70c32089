/*
 * Runs when the discount option is tapped. A selected option cancels the discount; otherwise a
 * SaleOptPopup opens, with SaleConfirmListener handling the result. In batch mode the popup
 * receives the selected dishes, otherwise the current dish.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBean
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.cashpos.ui.dialog.SaleOptPopup

import kotlin.jvm.functions.Function0

/**
 * * 折扣
 *
 * 取消折扣
 */
internal class SaleOptAction(private val clickOpt: MealOptBean, private val activity: OrderMealActivity) :
    Function0<Unit> {
    override fun invoke() {
        if (clickOpt.selected) {
            activity.mViewModel.cancelDiscount()
        } else { // 因为折扣有可能是整单也可能是单品
            val saleOptPopup = SaleOptPopup(activity)
            saleOptPopup.setOnSaleConfirmListener(SaleConfirmListener(activity))
            val isBatch = activity.mViewModel.mBatchModel.value == true
            if (isBatch) { //批量模式,需要全部加到一个集合里
                // If the shopping car's dish list is empty, an empty list is passed instead of the
                // selection. A null car or list keeps the selection. Nothing is set when no
                // selection exists.
                activity.mViewModel.mSelectedDishList.value?.let { dishList ->
                    saleOptPopup.setListData(activity.mViewModel.mShoppingCar.value.let { shoppingCar ->
                        if (shoppingCar?.dishList?.isEmpty() == true) {
                            ArrayList<OrderDishDetail>()
                        } else {
                            dishList
                        }
                    })
                }
            } else { //不是批量,需要单个加到一个集合里
                activity.mViewModel.mCurrentOrderDish.value?.let { dish ->
                    saleOptPopup.setData(dish)
                }
            }
            saleOptPopup.showPopupWindow(activity.mDatabind.leftLayout)
        }
    }
}
