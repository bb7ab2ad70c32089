/*
 * Adapts a no-argument callback to a ShoppingCar result handler; the car itself is ignored.
 */
package com.talvilia.cashpos.viewmodel

import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar

private class SyncLocalShopCarSuccessHandler(
    private val syncSuccess: () -> Unit,
) : Function1<ShoppingCar, Unit> {
    override fun invoke(it: ShoppingCar) {
        syncSuccess()
    }
}
