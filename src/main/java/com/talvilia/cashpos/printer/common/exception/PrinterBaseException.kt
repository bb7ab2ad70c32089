/*
 * Exception built from an IErrorCallback, passed as a plain constructor parameter rather than a
 * property.
 */
package com.talvilia.cashpos.printer.common.exception

class PrinterBaseException(callback: IErrorCallback) : Exception()
