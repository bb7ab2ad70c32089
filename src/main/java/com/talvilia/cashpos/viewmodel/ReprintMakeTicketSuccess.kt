/*
 * Success callback for a make-ticket reprint: it tells the user the print order was sent and
 * queues the returned printer task ids for printing.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.Tasks
import com.talvilia.cashpos.print.PrintTaskManager

object ReprintMakeTicketSuccess : (Tasks) -> Unit {
    override fun invoke(it: Tasks) {
        Tip.toast(R.string.send_print_order)
        PrintTaskManager.getInstance(App.getInstance()).addTasks(it.printerTaskIds)
    }
}
