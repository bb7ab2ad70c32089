/*
 * Creates an order from the coupons confirmed in the platform coupon verify popup.
 */
package com.talvilia.cashpos.ui.activity

import com.talvilia.cashpos.data.model.bean.orderMeal.CouponInfo
import com.talvilia.cashpos.data.enum_.CouponPlatformType
import com.talvilia.cashpos.ui.dialog.CouponVerifyPopup

/**
 * 平台券核销监听
 */
class CouponPlatformListener(private val activity: OrderMealActivity): CouponVerifyPopup.CouponClickListener{
    override fun onConfirmClick(couponList: List<CouponInfo>, platformType: Int) {
        // Meituan coupons map to order type 26 and any other platform to 27; the paid amount is 0
        // and the auth code is empty.
        activity.mViewModel.createOrder(orderType = if (platformType == CouponPlatformType.MEITUAN.typeInt) 26 else 27, paidAmount = 0, authCode = "", couponList = couponList.toMutableList())
    }
}
