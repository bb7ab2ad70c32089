/*
 * On success, shows a fixed confirmation toast, then passes the returned ShoppingCar's
 * printerTaskIds to addTasks on the shared PrintTaskManager instance.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.util.Tip
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.cashpos.print.PrintTaskManager

private object UrgeDishSuccessHandler : Function1<ShoppingCar, Unit> {
    override fun invoke(it: ShoppingCar) {
        Tip.toast("催菜成功")
        PrintTaskManager.getInstance(App.getInstance()).addTasks(it.printerTaskIds)
    }
}
