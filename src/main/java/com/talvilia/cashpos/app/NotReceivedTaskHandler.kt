/*
 * Queues every id in a NotReceivedTask with the shared PrintTaskManager; an empty id list is
 * filtered out by takeIf, so nothing is queued.
 */
package com.talvilia.cashpos.app

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.NotReceivedTask
import com.talvilia.cashpos.print.PrintTaskManager

object NotReceivedTaskHandler : Function1<NotReceivedTask, Unit> {
    override fun invoke(it: NotReceivedTask) {
        LogUtils.e(it)
        it.notReceivedTaskIds.takeIf { it.size > 0 }
                ?.onEach {

                    // The id goes through toLong and back to a string before it is queued.
                    val taskId = it.toLong()

                    PrintTaskManager.getInstance(App.getInstance()).addTask(taskId.toString())

                }
    }
}
