/*
 * Polling tasks take a printer list, which may hold nulls, and report each result through
 * IPollingCallback.
 */
package com.talvilia.cashpos.printer.common.manager.polling

import com.talvilia.cashpos.db.entity.Printer

interface IPollingTask {
    fun doPolling(printers: List<Printer?>, callback: IPollingCallback)
}
