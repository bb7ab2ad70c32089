/*
 * On a click of the cart's member info, requests the member by phone and shows the member popup at
 * the left layout.
 */
package com.talvilia.cashpos.ui.activity

import android.view.View
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

/**
 * 购物车中显示的会员详情控件点击监听
 * @param activity OrderMealActivity
 * @param car ShoppingCar 购物车
 */
internal class MemberInfoClickListener(
	private val activity: OrderMealActivity,
	private val car: ShoppingCar,
) : (View) -> Unit {
	override fun invoke(view: View) {
		// A null phone is sent as an empty string.
		activity.mViewModel.getCurrentLoginMember(car.memberPhone.orEmpty())
		activity.mMemberInfoPopup.showPopupWindow(activity.mDatabind.leftLayout)
	}
}
