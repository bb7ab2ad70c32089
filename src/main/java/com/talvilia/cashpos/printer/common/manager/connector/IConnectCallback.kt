/*
 * A single-method callback through which connectors report a ConnectStatus.
 */
package com.talvilia.cashpos.printer.common.manager.connector

/**
 * 打印机连接回调
 */
interface IConnectCallback {
    fun callback(status: ConnectStatus)
}
