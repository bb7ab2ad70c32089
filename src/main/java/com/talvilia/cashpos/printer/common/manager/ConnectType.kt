package com.talvilia.cashpos.printer.common.manager

//连接状态
enum class ConnectType {
    /**
     * 未接入
     */
    NOT_ACCEPT,

    /**
     * 连接成功
     */
    CONNECT_SUCCESS,

    /**
     * 连接失败
     */
    CONNECT_FAILED,

    /**
     * 没有找到 USB设备
     */
    USB_NOT_FIND,

    /**
     * 断开连接
     */
    DISCONNECT,

    /**
     * 未知错误
     */
    ERROR
}
