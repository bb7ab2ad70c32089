/*
 * Carries one member's profile, card, points and rule lists as a serializable value and builds
 * masked card-number and phone strings for display.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class MemberInfo(
    var phone: String = "",
    var vipName: String? = "",
    var cardName: String = "",
    var cardLevelName: String = "",
    var rechargeCardAvailable: Boolean = false,  //可储值 true
    var rechargeCardAmount: Int = 0,  //余额
    var consumeType: String = "",
    var shopName: String = "",  //发卡门店
    var rechargeRuleList: ArrayList<RechargeRule> = arrayListOf(),
    var upgradeRule: ArrayList<UpgradeRule> = arrayListOf(), //会员详情的升级规则
    var createCardTime: String = "",
    var bindPhysicalCardFlag: Boolean? = false,
    var physicalCardNo: String? = null,
    var physicalCardInnerNo: String? = null,
    var id :String?= null,
    var points : Int? = null,  //积分
    var couponNum :Int = 0  //优惠券数量
) : Serializable {
    /**
     * Empty unless a physical card is bound with a non-null number; numbers of eight or more
     * characters keep only their first and last four around four asterisks.
     */
    fun getEncryptCardNo(): String {
        var cardNo = ""
        if (this.bindPhysicalCardFlag == true) {
            this.physicalCardNo?.apply {
                cardNo = if (length >= 8) {
                    substring(0, 4) + "****" + substring(length - 4, length)
                } else this
            }
        }
        return cardNo
    }

    /**
     * Example: 12345678901 becomes 123****8901; phones under eight characters are returned
     * unmasked.
     */
    fun getEncryptPhone(): String {
        return if (this.phone.length >= 8) {
            this.phone.replaceRange(3, 7, "****")
        } else this.phone
    }
}
