/*
 * Adds a dish tapped in the must-order menu to the order through the view model, keyed by the
 * dish's size id.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.MenuDish
import com.talvilia.cashpos.ui.views.MustMenuView

class FullOrderActivityMustDishClickListener(private val activity: FullOrderActivity) :
        MustMenuView.OnMustDishClickListener {

    override fun onMustDishClick(dish: MenuDish, qrCodeNo: String) {
        val bmMenuSizeId = dish.sizeId
        // A dish with a null sizeId is ignored. Otherwise it is added with an empty list, the
        // tapped QR code number and true.
        if (bmMenuSizeId != null) {
            activity.mViewModel.addDish(
                    bmMenuSizeId,
                    ArrayList(),
                    qrCodeNo,
                    true
            )
        }
    }

}
