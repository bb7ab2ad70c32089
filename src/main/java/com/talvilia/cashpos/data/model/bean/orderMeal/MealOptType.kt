/*
 * Defines the fixed set of order-meal operations, each pairing a stable string id with a display
 * title. Each title is read from an Android string resource when the enum class first initializes.
 * It keeps that text afterwards unless something assigns a new value to the mutable title. Callers
 * can match operations by the id text or by the constant itself.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import com.talvilia.cashpos.R
import com.talvilia.cashpos.app.util.ResUtils

/**
 * Both properties are var, so a new assignment changes that constant's id or title for every user
 * in the process, because enum constants are singletons.
 */
enum class MealOptType(var id: String, var title: String) {
    /**
     * The !! makes enum initialization throw NullPointerException if a lookup returns null, and
     * the first access to any constant then fails.
     */
    SIZE("size", ResUtils.getString(R.string.size_flavor)!!),
    SIDE("side", ResUtils.getString(R.string.feeding)!!),
    SINGLE_REMARK("single_remark", ResUtils.getString(R.string.single_remarks)!!),
    PACK("pack", ResUtils.getString(R.string.pack)!!),
    DISCOUNT_REDUCTION("discount_reduction", ResUtils.getString(R.string.discount_reduction)!!),
    GIVE_DISH("give_dish", ResUtils.getString(R.string.give_dish)!!),
    MODIFY_PRICE("modify_price", ResUtils.getString(R.string.modify_price)!!),
    SPLIT_DISH("split_dish", ResUtils.getString(R.string.split_dish)!!),
    DELETE("delete", ResUtils.getString(R.string.delete)!!),
    BATCH_OPERATION("batch_operation", ResUtils.getString(R.string.batch_operation)!!),
    ALL_REMARKS("all_remarks", ResUtils.getString(R.string.all_remarks)!!),
    OPEN_CASH_BOX("open_cash_box", ResUtils.getString(R.string.open_cash_box)!!),
    SAVE_ORDER("save_order", ResUtils.getString(R.string.save_order)!!),
    GET_ORDER("get_order", ResUtils.getString(R.string.get_order)!!),
    WAIT_CALL("wait_call", ResUtils.getString(R.string.wait_call)!!),
    DISH_DIVIDE("dish_divide", ResUtils.getString(R.string.dish_divide)!!),
    SERVICE_FEE("service_fee", ResUtils.getString(R.string.service_fee)!!),
    SHARE_TABLE("share_table", ResUtils.getString(R.string.share_table)!!),
    TURN_TABLE("turn_table", ResUtils.getString(R.string.turn_table)!!),
    MERGE_TABLE("merge_table", ResUtils.getString(R.string.merge_table)!!),
    CANCEL_TABLE("cancel_table", ResUtils.getString(R.string.cancel_table)!!),
    LOCK_TABLE("lock_table", ResUtils.getString(R.string.lock_table)!!),
    URGE_DISH("urge_dish", ResUtils.getString(R.string.urge_dish)!!),
    TURN_DISH("turn_dish", ResUtils.getString(R.string.turn_dish)!!),
    RETURN_DISH("return_dish", ResUtils.getString(R.string.return_dish)!!),
    ROW_DISH("row_dish", ResUtils.getString(R.string.row_dish)!!),
    MAKE_DISH("make_dish", ResUtils.getString(R.string.make_dish)!!),
    CANCEL_ORDER("cancel_order", ResUtils.getString(R.string.cancel_order)!!),
    MODIFY_WEIGHT("modify_weight", ResUtils.getString(R.string.modify_weight)!!),
    PRINT_CUSTOMER_TICKET("print_customer_ticket", ResUtils.getString(R.string.print_customer_ticket)!!),
    PRINT_MAKE_TICKET("print_make_ticket", ResUtils.getString(R.string.print_make_ticket)!!),
}
