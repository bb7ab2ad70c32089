/*
 * Gives two call forms for reading a printer's bindKey, each returning it as is, null included.
 */
package com.talvilia.cashpos.db.entity

/**
 * The printer's binding key (see [bindKey]), for callers that write it as a function call, on the
 * printer or with the printer as argument.
 */
@JvmName("bindKeyOf")
fun Printer.getBindKey(): String? = bindKey

/**
 * The extension above also compiles to a static method taking a Printer, so the two need distinct
 * JVM names or they would clash on the JVM.
 */
@JvmName("bindKeyOfPrinter")
fun getBindKey(printer: Printer): String? = printer.bindKey
