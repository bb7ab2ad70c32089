/*
 * Callback that asks the strategy's shop-car service to delete an order and its payment.
 */
package com.talvilia.cashpos.viewmodel

private class SyncShoppCarAndOrderPayDeleteOrder(
    private val strategy: LocalOrderMealDataStrategy,
    private val orderId: Long?,
) : () -> Unit {
    override fun invoke() {
        strategy.shopCarService.deleteOrderAndPayment(orderId)
    }
}
