/*
 * Builds a print request from a cart, copying each row's id and count under the cart's order key,
 * and hands it to PrintPushService.cashierPrintTicketV2 on a new thread so the caller does not
 * wait for printing.
 */
package com.talvilia.cashpos.db.service;

import com.blankj.utilcode.util.LogUtils;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;
import com.talvilia.cashpos.data.model.bean.ticket.CashierOrderReq;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 桌位购物车
 */
public class TableShopCarService {
    private TableShopCarService() {}

    private static class SingletonInstance {
        private static final TableShopCarService INSTANCE = new TableShopCarService();
    }

    public static TableShopCarService getInstance() {
        return TableShopCarService.SingletonInstance.INSTANCE;
    }

    /**
     * Looked up once, when the singleton instance is created.
     */
    private PrintPushService printPushService = PrintPushService.getInstance();

    public void printAdvanceStatement(ShoppingCar shoppingCar) {
        List<CashierOrderReq.Dish> list = new ArrayList<>();
        for (OrderDishDetail orderDishDetail : shoppingCar.getDishList()) {
            CashierOrderReq.Dish dish = new CashierOrderReq.Dish();
            // Row ids must be numeric strings; otherwise Long.parseLong throws
            // NumberFormatException on the calling thread, before anything is sent.
            dish.setId(Long.parseLong(orderDishDetail.getId()));
            dish.setCount(orderDishDetail.getCount());
            list.add(dish);
        }
        // Declared final so the anonymous Runnable below can capture it.
        final CashierOrderReq cashierOrderReq = new CashierOrderReq();
        cashierOrderReq.setOrderId(shoppingCar.getOrderPriKey());
        cashierOrderReq.setRedo(false);
        cashierOrderReq.setTicketType("1-2");
        cashierOrderReq.setDishList(list);
        LogUtils.e("cashierPrintTicketV2 before");
        // A new thread is started on every call; any failure inside cashierPrintTicketV2 surfaces
        // only on that thread and never reaches the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                printPushService.cashierPrintTicketV2(cashierOrderReq);
            }
        }).start();
    }
}
