/*
 * Routes a tap on a menu dish to the matching add-dish flow on OrderMealActivity. Dishes with
 * itemType 1 open the temporary-dish popup. Dishes of type 2, and dishes that need details chosen,
 * go through chooseDetailBeforeAddDish. Weighed dishes open the weigh popup, and every other dish
 * is added directly at its minNum. Nothing happens when initInputMealNumberPop returns true.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.ui.dialog.WeighOptPopup
import java.math.BigDecimal

class MenuDishThrottledClick(
    private val activity: OrderMealActivity,
    private val dish: MenuDish
) : () -> Unit {

    override fun invoke() {
        if (activity.initInputMealNumberPop()) return
        // itemType is checked before type, so a dish with itemType 1 takes this branch whatever
        // its type.
        if (dish.itemType == 1) {
            activity.mAddTempDishPopup.clearDishInfo()
            val shoppingCar = activity.mViewModel.mShoppingCar.value
            shoppingCar?.let {
                // For a full order on a united table, the default count is the number of tables:
                // three joined tables give 3, and a null table list gives 1.
                if (activity.mViewModel.mIsFullOrder && it.unionFlag == true) {
                    activity.mAddTempDishPopup.setDefaultCount(it.tableList?.size ?: 1)
                }
            }
            activity.mDatabind.menuView.getCurrentType()?.let {
                activity.mAddTempDishPopup.setDefaultCategory(it)
            }
            activity.mAddTempDishPopup.showPopupWindow()
        } else if (dish.type == 2) {
            // The set-select popup is put into add mode rather than update mode, with the dish's
            // main size, before the details are requested.
            activity.mSetSelectPopup.setUpdateMode(false)
            activity.mSetSelectPopup.setSizeId(dish.mainSizeId ?: "")
            activity.mViewModel.chooseDetailBeforeAddDish(dish.dishId)
        } else {
            if (dish.chooseDetailFlag) {
                activity.mViewModel.chooseDetailBeforeAddDish(dish.dishId)
            } else if (dish.weighDishFlag) {
                activity.mWeighOptPopup.setOnSaleConfirmListener(object : WeighOptPopup.OnSaleConfirmListener {
                    override fun onSaleConfirm(count: Int, multiple: Int) {
                        activity.mViewModel.addDishWeigh(
                            dish.mainSizeId ?: "",
                            arrayListOf(),
                            count, multiple, dish.dishId, true
                        )
                    }
                })
                // The weigh popup subtracts the weight already accumulated in the view model from
                // each reading, and clearing the popup's cache resets that total to zero.
                activity.mWeighOptPopup.setAccumulateWeightBlock {
                    it.subtract(activity.mViewModel.accumulateWeight)
                }
                activity.mWeighOptPopup.setCacheClearBlock {
                    activity.mViewModel.accumulateWeight = BigDecimal("0")
                }
                activity.mWeighOptPopup.setAddData(dish)
                activity.mWeighOptPopup.showPopupWindow(activity.mDatabind.leftLayout)
            } else {
                activity.mViewModel.addDish(
                    dish.mainSizeId ?: "",
                    arrayListOf(),
                    dishId = dish.dishId,
                    addCount = dish.minNum
                )
            }
        }
    }
}
