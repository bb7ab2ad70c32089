/*
 * Pairs the list of card levels with the list of recharge rules in one Serializable response.
 */
package com.talvilia.cashpos.data.model.bean.table

import java.io.Serializable

data class CardLevelDetailRsp(
	val cardLevelLists: ArrayList<CardLevel>,
	val rechargeCardRuleList: ArrayList<RechargeCardRule>
) : Serializable {
	/**
	 * Compares the two lists element by element and in order. Because CardLevel equality includes
	 * isSelected, toggling one level's selection makes two responses unequal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CardLevelDetailRsp) return false

		if (cardLevelLists != other.cardLevelLists) return false
		if (rechargeCardRuleList != other.rechargeCardRuleList) return false

		return true
	}

	override fun hashCode(): Int {
		var result = cardLevelLists.hashCode()
		result = 31 * result + rechargeCardRuleList.hashCode()
		return result
	}
}
