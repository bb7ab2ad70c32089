/*
 * Holds a member's coupon list with hints for refreshing the list, and derives the total coupon
 * count and the coupons picked so far.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class ListMemberCouponRsp(
        var list: ArrayList<MemberCoupon>? = null,
        var chooseSaleAmount: Int? = null,
        var notifyItemPosition: Int? = null, //当前列表操作（非全部重新加载）的View position
        var notifyItem: Boolean = false //是否局部更新

) : Serializable {

    /**
     * Sums totalNum over all entries, so a null list gives 0.
     */
    fun getCouponTotalSize(): Int {
        if (list == null) {
            return 0
        }
        var size = 0
        list?.forEach {
            size += it.totalNum
        }
        return size
    }

    /**
     * Keeps the entries whose num is above zero, in list order; a null list yields a new empty
     * list.
     */
    fun getSelectedCouponList(): ArrayList<MemberCoupon>{
        val selectedCouponList = arrayListOf<MemberCoupon>()
        list?.forEach {
            if (it.num > 0){
                selectedCouponList.add(it)
            }
        }
        return selectedCouponList
    }

}
