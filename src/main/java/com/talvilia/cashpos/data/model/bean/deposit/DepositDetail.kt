/*
 * Holds the details of a deposit reservation: the customer, the deposit id, its status with start
 * and end times, and two optional lists, one of deposited dishes and one of return details. Every
 * field has a default, so an empty instance can be built.
 */
package com.talvilia.cashpos.data.model.bean.deposit

import java.util.ArrayList

/**
 * ***************************************************************************************
 * Des ：      获取预约详情
 * ***************************************************************************************
 */
data class DepositDetail(
    val customerName: String = "",
    val customerPhone: String = "",
    val depositId: Long = 0L,                                    //预约单号
    val operateTime: String? = null,                             //交订时间
    val depositStatus: String? = null,                           //订金状态
    val depositStartTime: String? = null,                        //开始时间
    val depositEndTime: String? = null,                          //结束时间
    val dishDepositList: ArrayList<DishInfo>? = null,            //交订
    val depositDetailList: ArrayList<DishDetail>? = null,        //退单
    var infoId: Long = 0L
) {
    /**
     * These are String codes for depositStatus, which is itself a String. Finish is "2" and out is
     * "3", so they are not in name order.
     */
    companion object {
        const val DEPOSIT_STATUS_IN = "1"               //订金状态：1入
        const val DEPOSIT_STATUS_OUT = "3"
        const val DEPOSIT_STATUS_FINISH = "2"
    }
}
