package com.talvilia.cashpos.printer.common.util

/**
 * 普通日志（当前不输出）
 */
fun debugLog(l: () -> String) {
}

/**
 * 错误日志（当前不输出）
 */
fun errorLog(l: () -> String) {
}
