/*
 * Marker interface with no members, used as PrinterBaseException's constructor argument.
 */
package com.talvilia.cashpos.printer.common.exception

interface IErrorCallback
