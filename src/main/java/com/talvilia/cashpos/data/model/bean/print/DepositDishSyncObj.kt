package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

/**
 * 寄存单可打印菜品信息
 */
data class DepositDishSyncObj(val dishName: String, val count: Int, val unitName: String, val dishState: Int) : Serializable
