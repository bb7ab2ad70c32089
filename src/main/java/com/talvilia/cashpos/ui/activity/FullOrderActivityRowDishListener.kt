/*
 * Confirming calls rowDish with the opposite of rowFlag, so a dish marked true becomes false and
 * the reverse. Cancelling does nothing.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.widget.dialog.BaseDialog

class FullOrderActivityRowDishListener(
        private val activity: FullOrderActivity,
        private val rowFlag: Boolean
) : BaseDialog.OnActionListener {

    override fun onConfirm(msg: String): Boolean {
        activity.mViewModel.rowDish(!rowFlag)
        return false
    }

    override fun onCancel(msg: String): Boolean {
        return false
    }

}
