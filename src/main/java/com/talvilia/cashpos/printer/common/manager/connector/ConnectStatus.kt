/*
 * Lists printer connection outcomes, each with a fixed English message in msg. One value means
 * success, and the rest name a failure, a timeout or an unsupported Bluetooth connection.
 */
package com.talvilia.cashpos.printer.common.manager.connector

/**
 * Printer connection status
 * 打印机连接状态
 */
enum class ConnectStatus(val msg:String) {

    CONNECT_SUCCESS("Success connected"),

    CONNECT_FAILED("Connect failed"),

    ERROR_PRINTER_INFO("Error printer info"),

    ERROR_NO_CACHED_DATA("No cached data was retrieved"),

    ERROR_INSTANCE_IS_NULL("The printer connection instance is null"),

    ERROR_NOT_FOUND_USB_DEVICE("Not found usb device"),

    ERROR_CONNECT_TIME_OUT("Time out"),

    /**
     * A general entry whose msg only says Exception.
     */
    ERROR("Exception"),

    NOT_SUPPORT_BT("Currently, Bluetooth connection is not supported"),
}
