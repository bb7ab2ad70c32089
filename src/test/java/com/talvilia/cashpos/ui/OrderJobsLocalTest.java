package com.talvilia.cashpos.ui;

import static com.talvilia.cashpos.ui.OrderJobsTest.cart;
import static com.talvilia.cashpos.ui.OrderJobsTest.finishedOrder;
import static com.talvilia.cashpos.ui.OrderJobsTest.localOrders;
import static com.talvilia.cashpos.ui.OrderJobsTest.orderScreen;
import static com.talvilia.cashpos.ui.OrderJobsTest.payCash;
import static com.talvilia.cashpos.ui.OrderJobsTest.payScan;
import static com.talvilia.cashpos.ui.OrderJobsTest.tapDish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.db.entity.CateringOrderEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Fast-food ordering in the local data mode: the cart priced on the device against the local tables. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsLocalTest {

    @Before
    public void setUp() {
        OrderJobsTest.prepare();
    }

    @Test
    public void localOrderPricedOnTheDeviceIsStoredWhenPaidInCash() throws Exception {
        Activity order = orderScreen(true);
        tapDish(order, "拍黄瓜");
        tapDish(order, "米饭");
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(order.getWindow().getDecorView()).contains("¥14.00")));
        assertEquals(null, cart());
        payCash(order, "14");
        assertTrue(AppRunner.runUntil(x -> {
            try {
                return localOrders().size() == 1;
            } catch (Exception e) {
                return false;
            }
        }));
        CateringOrderEntity stored = localOrders().get(0);
        assertEquals(1400, stored.getAmount());
        assertEquals(11, stored.getPayType());
    }

    @Test
    public void localOrderPaidByScanGoesOnline() {
        Activity order = orderScreen(true);
        tapDish(order, "拍黄瓜");
        assertTrue(AppRunner.runUntil(x -> AppRunner.texts(order.getWindow().getDecorView()).contains("¥12.00")));
        payScan(order, "284567890123456789");
        JsonObject done = finishedOrder();
        assertEquals(1200, done.get("amount").getAsInt());
        assertEquals(2, done.getAsJsonArray("payInfoList").get(0).getAsJsonObject().get("paymentType").getAsInt());
    }

}
