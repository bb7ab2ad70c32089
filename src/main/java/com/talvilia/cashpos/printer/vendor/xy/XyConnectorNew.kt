/*
 * Provides initXyApi, called from every USB connector's init block.
 */
package com.talvilia.cashpos.printer.vendor.xy

private var isXyApiInitialed = false

fun initXyApi() {
}
