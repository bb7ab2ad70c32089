/*
 * Handles going back from the member-pay panel, hiding it or, when the view model asks, showing it
 * again.
 */
package com.talvilia.cashpos.ui.activity

import com.ixdevo.fushi.ext.view.gone

internal class MemberPayBackAction(private val activity: OrderMealActivity) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.mViewModel
        if (!viewModel.mBackToMemberView) {
            activity.mDatabind.memberPayLayout.gone()
        } else {
            activity.showMemberPayLayout()
            // Cleared so the flag applies to one back press only.
            viewModel.mBackToMemberView = false
        }
    }
}
