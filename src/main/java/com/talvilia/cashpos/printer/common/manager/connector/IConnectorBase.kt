package com.talvilia.cashpos.printer.common.manager.connector

/**
 *
 * 连接器基类
 */
interface IConnectorBase {

    /**
     * 断开连接
     */
    fun disconnect()

    /**
     * 获取可用的打印机实例。
     */

    fun getPrinterInstance(): Any?
}
