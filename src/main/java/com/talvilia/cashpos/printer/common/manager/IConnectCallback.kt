package com.talvilia.cashpos.printer.common.manager

import com.talvilia.cashpos.db.entity.Printer

/**
 * 连接回调
 */
fun interface IConnectCallback {
    /**
     * 打印机连接回调
     */
    fun callback(mPrinter: Printer?, connectType: ConnectType)
}
