/*
 * Once the user confirms past the free-order conflict warning, this opens the free-order
 * confirmation popup instead of completing anything itself.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.ui.dialog.FreeOrderConflictPopUp

/**
 * 免单支付冲突回调
 */
class FreeConflictCallback(private val activity: OrderMealActivity) :
    FreeOrderConflictPopUp.FreeConflictListener {

    override fun onConfirmClick() {
        activity.mFreeOrderConfirmPopUp.showPopupWindow()
    }
}
