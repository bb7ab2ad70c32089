/*
 * Serializable holder that pairs a printer with an error message for reporting.
 */
package com.talvilia.cashpos.printer.common.util

import com.talvilia.cashpos.db.entity.Printer

import java.io.Serializable

class ReportPrintMsg:Serializable {
    var print: Printer? = null
    var errorMsg: String? = null
}
