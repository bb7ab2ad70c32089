/*
 * Computes a cart line's subtotal in integer price units from its unit price and quantity, and
 * writes it back onto the dish. Both methods use the same formula shape. Weighed dishes scale the
 * price by count/multiple and add pack, side and flavor totals. Other dishes multiply price by
 * count. Only the current-price version subtracts the shared reduction.
 */
package com.talvilia.cashpos.util;

import com.blankj.utilcode.util.LogUtils;
import com.talvilia.cashpos.app.util.Tip;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail;

import java.util.Objects;

public class CashierShPriceUtil {

    /**
     * 每行菜品的小计
     */
    public static void calcTotalPrice(OrderDishDetail dish) {
        Long totalPrice = 0L;
        // Weighed example: singlePrice 2000, count 1500 and multiple 1000 give round(2000 × 1.5) =
        // 3000 before the extras; the double cast keeps 1500/1000 from truncating to 1.
        if (Objects.equals(true, dish.getWeighDishFlag())) {
            // 称重菜品小计计算
            totalPrice = Math.round(dish.getSinglePrice() * ((double) dish.getCount() / dish.getMultiple()))
                       + dish.getWeighDishPackTotalPrice() 
                       + dish.getWeighDishSideTotalPrice() 
                       - dish.getShareReduceAmountPerDish()
                       + dish.getWeightDishFlavorTotalPrice();
        } else {
            totalPrice = Math.round((double) dish.getSinglePrice() * dish.getCount())
                       - dish.getShareReduceAmountPerDish();
        }
        // A sum above the int range is logged and shown as a toast, and the dish keeps its
        // previous totalPrice rather than a truncated one.
        if (totalPrice > Integer.MAX_VALUE) {
            LogUtils.w("单行菜品的价格超过整型最大范围：singlePrice={};count={}", dish.getSinglePrice(), dish.getCount());
            Tip.INSTANCE.toast("菜品总价超过系统允许的范围");
        } else {
            dish.setTotalPrice(totalPrice.intValue());
        }
    }

    public static void calcOriginalTotalPrice(OrderDishDetail dish) {
        Long totalPrice = 0L;
        // Same as calcTotalPrice but based on originalSinglePrice, with no shared reduction, and
        // written to originalTotalPrice.
        if (Objects.equals(true, dish.getWeighDishFlag())) {
            // 称重菜品小计计算
            totalPrice = Math.round(dish.getOriginalSinglePrice() * ((double) dish.getCount() / dish.getMultiple()))
                       + dish.getWeighDishPackTotalPrice() 
                       + dish.getWeighDishSideTotalPrice() 
                       + dish.getWeightDishFlavorTotalPrice();
        } else {
            totalPrice = Math.round((double) dish.getOriginalSinglePrice() * dish.getCount());
        }
        if (totalPrice > Integer.MAX_VALUE) {
            LogUtils.w("单行菜品的价格超过整型最大范围：originalSinglePrice={};count={}", dish.getOriginalSinglePrice(), dish.getCount());
            Tip.INSTANCE.toast("菜品总价超过系统允许的范围");
        } else {
            dish.setOriginalTotalPrice(totalPrice.intValue());
        }
    }
}
