/*
 * Success callback for an advance-statement print request: it tells the user the print order was
 * sent, then hands the returned printer task ids to the print task manager.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.Tasks
import com.talvilia.cashpos.print.PrintTaskManager

object PrintAdvanceStatementSuccess: (Tasks) -> Unit {
    override fun invoke(it: Tasks) {
        Tip.toast(R.string.send_print_order)
        // The ids are queued only when isPrinter() holds, but the toast above shows either way.
        if (it.isPrinter()) {
            PrintTaskManager.getInstance(App.getInstance()).addTasks(it.printerTaskIds)
        }
    }
}
