/*
 * Checks under Robolectric that a dish marked sold out is kept out of the cart while the next dish
 * tapped still goes in, and that sell-out request parameters keep the dish id and size id of each
 * detail. The first test uses OrderJobsTest's helpers for setup, the order screen and the cart. It
 * uses AppRunner.runUntil to let the app work until the server's answer arrives.
 */
package com.talvilia.cashpos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.talvilia.cashpos.AppRunner;
import com.talvilia.cashpos.data.model.bean.sellout.SellOutDishDetail;
import com.talvilia.cashpos.data.model.bean.sellout.SellOutRequest;
import com.talvilia.cashpos.viewmodel.SellOutViewModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A dish sold out (沽清 with nothing left) is refused when the cashier orders it; other dishes still go in. */
@RunWith(RobolectricTestRunner.class)
public class SoldOutOrderTest {

    @Test
    public void aSoldOutDishIsRefusedWhenOrdered() {
        OrderJobsTest.prepare();
        Activity order = OrderJobsTest.orderScreen(false);
        SellOutViewModel sellOut = new SellOutViewModel();
        // Marks dish 2001 in size 200100 sold out. These are the same ids the mapping test below
        // expects as dishId and sizeId. The numeric and flag arguments are passed as they stand.
        sellOut.sellOut("2001", "200100", 0, true, 1, 0, 0);
        // The dishes are tapped only after the sell-out succeeds, so the order screen meets the
        // dish already sold out.
        assertTrue(AppRunner.runUntil(x -> sellOut.getSellOutResultData().getValue() != null
                && sellOut.getSellOutResultData().getValue().isSuccess()));
        // the server refuses the sold-out dish (the screen drops the refusal without a word); the next dish goes in
        OrderJobsTest.tapDish(order, "拍黄瓜");
        OrderJobsTest.tapDish(order, "米饭");
        // Waits for at least one line, not exactly one, so the size check below still catches a
        // refused dish that slipped in.
        assertTrue(AppRunner.runUntil(x -> OrderJobsTest.cart() != null && OrderJobsTest.cart().getAsJsonArray("dishList").size() > 0));
        JsonArray lines = OrderJobsTest.cart().getAsJsonArray("dishList");
        // The cart's JSON is the failure message, so a wrong count shows which dishes went in.
        assertEquals(lines.toString(), 1, lines.size());
        assertEquals("米饭", lines.get(0).getAsJsonObject().get("dishName").getAsString());
    }

    @Test
    public void sellOutRequestsNameTheSizeOfEachDish() {
        ArrayList<SellOutDishDetail> details = new ArrayList<>();
        details.add(new SellOutDishDetail("拍黄瓜", "2001", "7", "份", "200100", "大份", 0, 1, false, null, null, null));
        // One detail goes in, so only the first request is read. Its ids must come from the
        // detail's dish id and size id.
        ArrayList<SellOutRequest> requests = SellOutRequest.Companion.castToRequestParam(details);
        assertEquals("2001", requests.get(0).getDishId());
        assertEquals("200100", requests.get(0).getSizeId());
    }
}
