/*
 * Logs, at error level, the printer names after a successful sync.
 */
package com.talvilia.cashpos.app

import com.blankj.utilcode.util.LogUtils

internal fun onComparePrinterSucceeded(response: Any, syjPrinterNameList: List<String>) {
    LogUtils.e("同步本地打印机列表成功: ${syjPrinterNameList}")
}
