/*
 * Resets the member search popup and then shows it, each time the button is clicked.
 */
package com.talvilia.cashpos.ui.activity

import android.view.View

/**
 * “查询会员”按钮点击监听
 * @param activity OrderMealActivity
 */
internal class SearchMemberClickListener(private val activity: OrderMealActivity) : (View) -> Unit {
	override fun invoke(it: View) {
		activity.mSearchMemberPopup.reset()
		activity.mSearchMemberPopup.showPopupWindow()
	}
}
