/*
 * Saves the chosen count on the view model, then opens TableOperationActivity in TURN_DISH mode
 * for the current shop car id with request code 1001.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.table.TableOperationType
import com.talvilia.cashpos.ui.dialog.ChangeDishPopup

class FullOrderActivityTurnDishListener(private val activity: FullOrderActivity) :
        ChangeDishPopup.OnChangeDishListener {

    override fun onDishChangeCount(count: Int) {
        activity.mViewModel.mTurnDishCount = count
        TableOperationActivity.start(activity, TableOperationType.TURN_DISH, null, activity.mViewModel.mShopCarId, 1001)
    }

}
