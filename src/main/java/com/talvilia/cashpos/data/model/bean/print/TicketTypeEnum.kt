/*
 * Catalogues every printable ticket as a category (1 to 4) plus a type number that is unique only
 * within that category. Each entry also carries a display name, a visibility flag and a drawable
 * preview. getByTicketTypeAndPrintType resolves an entry from the two numbers. defaultPrintType
 * picks an order's tickets from its refund flag and eat type. The var properties live on singleton
 * constants, so a write to show or typeName is seen everywhere in the process.
 */
package com.talvilia.cashpos.data.model.bean.print

import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.ticket.EatTypeEnum
import com.talvilia.cashpos.data.model.bean.ticket.OrderDetail
import java.io.Serializable

/**
 * Category 1 covers CASH_CUSTOMER through CASH_PRE_ORDER, 2 the KITCHEN_ entries, 3 the two tag
 * entries and 4 the last three report entries; several entries reuse cash_ticket_customer as
 * templateRes.
 */
enum class TicketTypeEnum (var ticketType: Int, var typeName: String,val ticketCategory: Int, var show: Boolean, var templateRes: Int) :
    Serializable {
    CASH_CUSTOMER(
        1,
        "顾客单",
        1,
        true,
        R.drawable.cash_ticket_customer
    ),
    CASH_PRE(
        2,
        "预结单",
        1,
        true,
        R.drawable.cash_pre
    ),
    CASH_SETTLE(
        3,
        "结账单",
        1,
        true,
        R.drawable.cash_settle
    ),
    CASH_TAKE_MEAL(
        4,
        "取餐单",
        1,
        false,
        R.drawable.cash_ticket_customer
    ),
    CASH_WAIMAI_CUSTOMER(
        5,
        "外卖顾客联",
        1,
        true,
        R.drawable.waimai_customer
    ),
    CASH_WAIMAI_MERCHANT(
        6,
        "外卖商家联",
        1,
        true,
        R.drawable.waimai_merchant
    ),
    HANDOVER(
        7,
        "交接单",
        1,
        false,
        R.drawable.cash_ticket_customer
    ),
    CASH_REFUND(
        8,
        "退款单",
        1,
        true,
        R.drawable.cash_refund
    ),
    CASH_TAKEOUT_MERCHANT(
        9,
        "自提商家联",
        1,
        false,
        R.drawable.cash_ticket_customer
    ),
    CASH_TAKEOUT_CUSTOMER(
        10,
        "自提顾客联",
        1,
        false,
        R.drawable.cash_ticket_customer
    ),
    /**
     * Category 1 numbers jump from 10 to 16 here, so looking up 11 to 15 in category 1 returns
     * null.
     */
    CASH_DEPOSIT_CERTIFICATE(
        16,
        "订金凭证",
        1,
        true,
        R.drawable.deposit_certificate
    ),
    CASH_DEPOSIT_REFUND_CERTIFICATE(
        17,
        "订金退款凭证",
        1,
        true,
        R.drawable.deposit_refund_certificate
    ),
    CASH_PRE_ORDER(18, "预订单", 1, true, R.drawable.pre_order),

    /**
     * Type numbers restart at 1 in each category, so 1 is shared with CASH_CUSTOMER, TAG and
     * CASH_REPORT_OVERVIEW, and a number alone never identifies an entry.
     */
    KITCHEN_WHOLE(
        1,
        "制作单",
        2,
        true,
        R.drawable.kitchen_whole
    ),
    KITCHEN_REFUND(
        2,
        "退菜单",
        2,
        true,
        R.drawable.kitchen_refund
    ),
    KITCHEN_URGE(
        3,
        "催菜单",
        2,
        true,
        R.drawable.kitchen_urge
    ),
    KITCHEN_SERVER(
        4,
        "起菜单",
        2,
        true,
        R.drawable.kitchen_server
    ),
    KITCHEN_CHANGE_DISH(
        5,
        "转菜单",
        2,
        true,
        R.drawable.kitchen_change_dish
    ),
    KITCHEN_CHANGE_TABLE(
        6,
        "转台单",
        2,
        true,
        R.drawable.kitchen_change_table
    ),
    KITCHEN_PASS_DISH(
        7,
        "传菜单",
        2,
        false,
        R.drawable.cash_ticket_customer
    ),
    KITCHEN_WAIMAI(
        8,
        "外卖后厨联",
        2,
        true,
        R.drawable.waimai_kitchen
    ),
    KITCHEN_WAIMAI_URGE(
        9,
        "外卖催菜单",
        2,
        false,
        R.drawable.waimai_kitchen_urge
    ),
    KITCHEN_WAIMAI_REFUND(
        10,
        "外卖退菜联",
        2,
        false,
        R.drawable.waimai_kitchen_refund
    ),
    KITCHEN_TAKEOUT(
        11,
        "自提后厨联",
        2,
        false,
        R.drawable.cash_ticket_customer
    ),

    TAG(1, "标签制作", 3, true, R.drawable.tag_make),
    TAG_WAIMAI(2, "外卖标签制作", 3, true, R.drawable.tag_waimai_make),

    CASH_REPORT_OVERVIEW(
        1,
        "营业概览",
        4,
        false,
        R.drawable.cash_ticket_customer
    ),
    CASH_REPORT_DISH(
        2,
        "菜品报表",
        4,
        false,
        R.drawable.cash_ticket_customer
    ),
    BUSINESS_COLLECTION_STAT(
        3,
        "营业收款统计",
        4,
        false,
        R.drawable.business_collection_stat
    );



    fun getValue(): String {
        return typeName
    }

    fun getType(): Int {
        return ticketType
    }

    fun getDesc(): String {
        return typeName
    }

    fun getCategory(): Int {
        return ticketCategory
    }

    /**
     * Ignores the category, so CASH_PRE.equalsType(2) and KITCHEN_REFUND.equalsType(2) are both
     * true; compare getCategory too when the category matters.
     */
    fun equalsType(type:Int):Boolean{
        return this.ticketType == type
    }

    companion object {
        /**
         * Scans values() and returns the entry matching both type and category (printType is the
         * category), else null; e.g. (2, 2) gives KITCHEN_REFUND and (12, 1) gives null. Each pair
         * is unique, so order never changes the result.
         */
        fun getByTicketTypeAndPrintType(ticketType: Int, printType: Int): TicketTypeEnum? {
            for (code in values()) {
                if (code.getType() == ticketType && code.getCategory() == printType) return code
            }
            return null
        }

        /**
         * Always returns two to four non-null entries: two for a refund, four for waimai or
         * takeout, three otherwise, with TAG last in each non-refund case.
         */
        fun defaultPrintType(order: OrderDetail): List<TicketTypeEnum?> {
            val ticketTypeEnums = arrayListOf<TicketTypeEnum?>()
            // Checked before eat type, so a refunded waimai or takeout order still gets only the
            // two refund tickets.
            if (order.isRefund) {
                ticketTypeEnums.add(TicketTypeEnum.CASH_REFUND)
                ticketTypeEnums.add(TicketTypeEnum.KITCHEN_REFUND)
                return ticketTypeEnums
            }
            //外卖
            if (EatTypeEnum.WAIMAI_SELF_RUN.code == order.eatType) {
                ticketTypeEnums.add(TicketTypeEnum.CASH_WAIMAI_CUSTOMER)
                ticketTypeEnums.add(TicketTypeEnum.CASH_WAIMAI_MERCHANT)
                ticketTypeEnums.add(TicketTypeEnum.KITCHEN_WAIMAI)
                ticketTypeEnums.add(TicketTypeEnum.TAG)
            } else if (EatTypeEnum.TAKE_OUT.code == order.eatType) {
                ticketTypeEnums.add(TicketTypeEnum.CASH_TAKEOUT_CUSTOMER)
                ticketTypeEnums.add(TicketTypeEnum.CASH_TAKEOUT_MERCHANT)
                ticketTypeEnums.add(TicketTypeEnum.KITCHEN_TAKEOUT)
                ticketTypeEnums.add(TicketTypeEnum.TAG)
            } else {
                ticketTypeEnums.add(TicketTypeEnum.CASH_SETTLE)
                ticketTypeEnums.add(TicketTypeEnum.KITCHEN_WHOLE)
                ticketTypeEnums.add(TicketTypeEnum.TAG)
            }
            return ticketTypeEnums
        }
    }
}
