/*
 * Carries only a coupon's groupId and chosen num for order submission, is filled from a
 * MemberCoupon by convertToSimple, and is compared by those two fields.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import android.text.TextUtils
import java.io.Serializable
import java.util.Objects

/**
 *description   提交订单，只提供这两个必要数据
 */
data class MemberCouponSimpleRequestBean(
    //分组id
    var groupId: String = "",
    // app数据，卡券num
    var num: Int = 0
):Serializable{
    /**
     * Compares groupId and num only. Null or any other type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MemberCouponSimpleRequestBean) return false
        if (!TextUtils.equals(groupId, other.groupId)) return false
        if (num != other.num) return false
        return true
    }

    /**
     * Mutates and returns this same instance, so
     * MemberCouponSimpleRequestBean().convertToSimple(coupon) builds a request in one expression,
     * while reusing one instance for several coupons overwrites earlier values.
     */
    fun convertToSimple(data: MemberCoupon):MemberCouponSimpleRequestBean{
        groupId = data.groupId
        num = data.num
        return this
    }


    /**
     * Hashes the same two fields that equals compares.
     */
    override fun hashCode(): Int {
        return Objects.hash(groupId, num)
    }

    override fun toString(): String {
        return "MemberCouponSimpleRequestBean(groupId=$groupId, num=$num)"
    }
}
