/*
 * Gives every Printer a bindKey that is just its deviceName, which may be null.
 */
@file:JvmName("PrinterExtKt")

package com.talvilia.cashpos.db.entity

val Printer.bindKey: String?
    get() = this.deviceName
