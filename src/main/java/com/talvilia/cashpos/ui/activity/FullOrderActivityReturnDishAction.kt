/*
 * Handles a click on the return-dish option. If it is already selected, the saved refund remarks
 * and input are cleared and refundDish is called with false flags and no count. Otherwise a
 * ReturnDishPopup is filled with the current order dish and, for union tables, the table dish
 * list. The popup's result goes to FullOrderActivityReturnDishListener.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.MealOptBean
import com.talvilia.cashpos.ui.dialog.ReturnDishPopup

class FullOrderActivityReturnDishAction(
        private val clickOpt: MealOptBean,
        private val activity: FullOrderActivity
) : () -> Unit {

    override fun invoke() {
        if (clickOpt.selected) {
            // 重新点击时，清空上次退菜选择
            activity.mViewModel.mRefundDishRemark = ArrayList()
            activity.mViewModel.mRefundDishInput = ""
            activity.mViewModel.refundDish(false, false, null, null, null, "")
        } else {
            // 展开退菜开关弹框
            val returnDishPopup = ReturnDishPopup(activity)
            val orderDishDetail = activity.mViewModel.mCurrentOrderDish.value
            // If there is no current order dish, the popup is still shown, just without data.
            orderDishDetail?.let {
                returnDishPopup.setData(it, activity.mViewModel.mUnionFlag)
                if (activity.mViewModel.mUnionFlag) {
                    // A null union table list returns from invoke itself, so no popup appears.
                    activity.getUnionTableDishList()?.let { list ->
                        returnDishPopup.setTableData(list)
                    } ?: return
                }
            }
            returnDishPopup.setOnReturnDishCountListener(
                    FullOrderActivityReturnDishListener(activity)
            )
            returnDishPopup.showPopupWindow(activity.mDatabind.leftLayout)
        }
    }

}
