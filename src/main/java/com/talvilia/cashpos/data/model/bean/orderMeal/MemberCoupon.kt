/*
 * Describes one coupon group with its display texts, counts and the app-side chosen quantity num,
 * and can be passed around as Serializable. Equality and hashing use only the count, availability
 * and flag fields, so copies that differ only in text still match in sets and maps. Refreshing is
 * split in two: updateExceptNum takes every field from another instance except num and resets
 * showReason, while updateNum takes num alone, so the two can be applied independently.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import android.text.TextUtils
import java.io.Serializable
import java.util.Objects

/**
 *description    返回优惠券大类信息
 */
data class MemberCoupon(
    //分组id
    var groupId: String = "",
    //卡券类型描述
    var couponTypeDesc: String = "",
    //卡券名称
    var couponName: String = "",
    //消费满多少方可使用
    var thresholdAmountDesc: String = "",
    //卡券叠加标识描述
    var couponOverlayFlagDesc: String = "",

    //app内vip优惠券面值
    var faceValue: String = "",

    //卡券总数
    var totalNum: Int = 0,

    // app计算时的卡券可使用数量
    var availableNum: Int = 0,

    /**
     *  卡券可使用日期
     *  示例：
     *  优惠券领取当日有效(含领取时间)
     */
    var validTimeStr: String = "",
    /**
     *  不可使用原因
     *  示例：100%叠加的券只能叠加使用
     *  示例：营业时间外不可使用该优惠活动
     */
    var unavailableReasonList: ArrayList<String> = arrayListOf(),

    //是否可用
    var available: Boolean = false,
    // app数据，卡券num
    var num: Int = 0,
    //app数据 ，是否显示原因
    var showReason: Boolean = false
) : Serializable {
    /**
     * Equality covers only groupId, num, available, availableNum, totalNum and showReason, so two
     * coupons differing just in names, descriptions, validity text or reasons compare equal. A
     * non-MemberCoupon argument or null is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MemberCoupon) return false
        if (!TextUtils.equals(groupId, other.groupId)) return false
        if (num != other.num) return false
        if (available != other.available) return false
        if (availableNum != other.availableNum) return false
        if (totalNum != other.totalNum) return false
        if (showReason != other.showReason) return false
        return true
    }

    /**
     * Hashes exactly the six fields that equals compares, so coupons that are equal always produce
     * the same hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(groupId, num, available, availableNum, totalNum, showReason)
    }

    /**
     * Overwrites this coupon in place with data's values but leaves num untouched, so a locally
     * chosen quantity survives a refresh.
     */
    fun updateExceptNum(data: MemberCoupon) {
        groupId = data.groupId
        couponTypeDesc = data.couponTypeDesc
        couponName = data.couponName
        thresholdAmountDesc = data.thresholdAmountDesc
        couponOverlayFlagDesc = data.couponOverlayFlagDesc
        faceValue = data.faceValue
        totalNum = data.totalNum
        available = data.available
        availableNum = data.availableNum
        validTimeStr = data.validTimeStr
        // Only the list reference is assigned, so this coupon and data share one list afterwards
        // and a change through either shows in both.
        unavailableReasonList = data.unavailableReasonList
        // Not taken from data: after any update the reason display starts hidden.
        showReason = false
    }

    /**
     * Together with updateExceptNum, this copies every field of data except showReason.
     */
    fun updateNum(data: MemberCoupon) {
        num = data.num
    }

    override fun toString(): String {
        return "MemberCoupon(groupId=$groupId, couponTypeDesc=$couponTypeDesc, couponName=$couponName, thresholdAmountDesc=$thresholdAmountDesc, couponOverlayFlagDesc=$couponOverlayFlagDesc, faceValue=$faceValue, totalNum=$totalNum, availableNum=$availableNum, validTimeStr=$validTimeStr, unavailableReasonList=$unavailableReasonList, available=$available, num=$num, showReason=$showReason)"
    }


}
