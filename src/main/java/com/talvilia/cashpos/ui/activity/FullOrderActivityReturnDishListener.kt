/*
 * Receives the return-dish popup's result and saves its remarks on the view model, so a later
 * click on the option can clear them. It then asks the view model to refund the chosen count.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.cashpos.ui.dialog.ReturnDishPopup

class FullOrderActivityReturnDishListener(private val activity: FullOrderActivity) :
        ReturnDishPopup.OnReturnDishCountListener {

    override fun onReturnDishCount(count: Int, isPrintReturnTicket: Boolean, tableDishCountList: ArrayList<DishAllocationInfo>, remarkList: ArrayList<RemarkInfo>, inputRemark: String) {
        // 记录上次退菜的备注信息
        activity.mViewModel.mRefundDishRemark = remarkList
        activity.mViewModel.mRefundDishInput = inputRemark
        activity.mViewModel.refundDish(
                true,
                isPrintReturnTicket,
                count,
                if (activity.mViewModel.mUnionFlag) tableDishCountList else null,
                remarkList,
                inputRemark
        )
    }

}
