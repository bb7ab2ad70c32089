/*
 * Confirming the dialog cancels the table through the view model. Cancelling the dialog does
 * nothing more.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.widget.dialog.BaseDialog

class FullOrderActivityCancelTableListener(private val activity: FullOrderActivity) :
	BaseDialog.OnActionListener {

	override fun onConfirm(msg: String): Boolean {
		activity.mViewModel.cancelTable()
		return false
	}

	override fun onCancel(msg: String): Boolean {
		return false
	}

}
