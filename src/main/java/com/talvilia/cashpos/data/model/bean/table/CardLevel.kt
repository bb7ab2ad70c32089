/*
 * Describes one member card level with its activities, upgrade and pricing flags, account balance
 * and a mutable selection flag, and it is Serializable.
 */
package com.talvilia.cashpos.data.model.bean.table

import java.io.Serializable

data class CardLevel(

	val activitys: List<Activity>,
	val amountUpgradeSetting: Boolean,
	val cardLevelName: String,
	val id: Int,
	val isDefaultLevel: Boolean,
	val isShare: Boolean,
	/**
	 * * 会员卡账户结余
	 */
	val totalAmount: Double,

	val upgradeRuleFlag: Boolean,
	val vipPrice: Boolean,

	var isSelected: Boolean
) : Serializable
