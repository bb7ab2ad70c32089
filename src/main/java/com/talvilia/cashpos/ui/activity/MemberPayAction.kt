/*
 * Opens the activity's member-pay layout when invoked with no arguments.
 */
package com.talvilia.cashpos.ui.activity

class MemberPayAction(private val activity: OrderMealActivity) : () -> Unit {

    override fun invoke() {
        activity.showMemberPayLayout()
    }

}
