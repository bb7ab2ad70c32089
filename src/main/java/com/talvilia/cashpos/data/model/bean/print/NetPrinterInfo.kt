/*
 * Mutable pairing of a network printer's device id with its IP address.
 */
package com.talvilia.cashpos.data.model.bean.print

data class NetPrinterInfo(var deviceId: String, var ipAddress: String)
