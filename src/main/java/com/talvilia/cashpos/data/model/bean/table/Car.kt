/*
 * Holds the state of one dining table, combining its own fields with the isSelected, canClick and
 * operationStateText values it inherits from TableOperationState. Equality and hashing are written
 * by hand over the same set of fields, so two instances that compare equal always produce the same
 * hash. The fields seq, shareTableNoPrefix, shareTableFullName and miniProgramFlag take no part in
 * either.
 */
package com.talvilia.cashpos.data.model.bean.table

import android.text.TextUtils
import java.util.Objects

/**
 * shareTableFullName is built once from the constructor arguments. A prefix "A" with seq 3 gives
 * "A-3", and a null seq gives "A-null". Later changes to shareTableNoPrefix do not update it.
 */
data class Car(
        // 实到人数
        var actualHumanCount: Int = 0,
        // 预计就餐人数
        val humanCount: Int = 0,
        // 锁台标志
        var lockFlag: Boolean = false,
        // 反结标志
        val reversePayFlag: Boolean = false,
        // 餐台状态
        var tableState: Int = 0,
        // 待结金额
        var unpayAmount: Int? = null,
        // 会员卡标志
        val memberFlag: Boolean = false,
        // 开台时间
        val openTableTime: String? = null,
        // 餐台顺序号
        val seq: Int? = null,
        // 购物车id
        var shopCarId: String? = null,
        // 拼台前缀
        var shareTableNoPrefix: String = "",
        // 拼台全名
        var shareTableFullName: String = shareTableNoPrefix + "-" + seq,
        // 是否小程序点餐
        var miniProgramFlag: Boolean = false
) : TableOperationState() {

    /**
     * Counts the inherited selection and operation state but ignores seq, miniProgramFlag and both
     * share-table name fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Car) return false
        // TextUtils.equals treats two null strings as equal, so two cars without a shopCarId or
        // openTableTime can still match.
        return TextUtils.equals(shopCarId, other.shopCarId)
                && memberFlag == other.memberFlag
                && unpayAmount == other.unpayAmount
                && tableState == other.tableState
                && reversePayFlag == other.reversePayFlag
                && lockFlag == other.lockFlag
                && humanCount == other.humanCount
                && actualHumanCount == other.actualHumanCount
                && isSelected == other.isSelected
                && canClick == other.canClick
                && TextUtils.equals(operationStateText, other.operationStateText)
                && TextUtils.equals(openTableTime, other.openTableTime)
    }

    /**
     * Covers exactly the fields that equals compares, and Objects.hash accepts the nullable
     * values.
     */
    override fun hashCode(): Int {
        // Objects.hash over the listed fields in this order, excluding seq.
        return Objects.hash(shopCarId, memberFlag, unpayAmount, tableState, reversePayFlag, lockFlag,
                humanCount, actualHumanCount, isSelected, canClick, operationStateText, openTableTime)
    }

    override fun toString(): String {
        // Prints one field per line for debugging. It leaves out miniProgramFlag, canClick and
        // operationStateText.
        return "actualHumanCount = $actualHumanCount" +
                "\nhumanCount = $humanCount" +
                "\nlockFlag = $lockFlag" +
                "\nreversePayFlag = $reversePayFlag" +
                "\ntableState = $tableState" +
                "\nunpayAmount = $unpayAmount" +
                "\nmemberFlag = $memberFlag" +
                "\nopenTableTime = $openTableTime" +
                "\nseq = $seq" +
                "\nshopCarId = $shopCarId" +
                "\nshareTableNoPrefix = $shareTableNoPrefix" +
                "\nshareTableFullName = $shareTableFullName" +
                "\nisSelected = $isSelected\n"
    }
}
