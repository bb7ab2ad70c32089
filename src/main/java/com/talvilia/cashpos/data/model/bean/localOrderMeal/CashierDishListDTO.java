/*
 * Wraps a list of OrderMenu dishes. The list is stored and returned by reference and is null until
 * it is set.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import com.talvilia.cashpos.data.model.bean.orderMeal.OrderMenu;

import java.util.List;

public class CashierDishListDTO {
    private List<OrderMenu> dishList;

    public List<OrderMenu> getDishList() {
        return dishList;
    }

    public void setDishList(List<OrderMenu> dishList) {
        this.dishList = dishList;
    }
}
