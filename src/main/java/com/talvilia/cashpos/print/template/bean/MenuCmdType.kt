/*
 * Lists the command identifiers a print template can emit, one per receipt section such as logo,
 * title, table, time, payment amounts, separator lines and tag index. It implements the marker
 * IMenuCmdType, so these constants can go wherever that interface is accepted. The entries carry
 * no data, so only their identity distinguishes them.
 */
package com.talvilia.cashpos.print.template.bean

//模板指令类型
enum class MenuCmdType : IMenuCmdType {
    CMD_SHOP_LOGO,
    CMD_TITLE,

    CMD_TABLE_NO,
    CMD_SERIAL_NO,
    CMD_TYPE,
    CMD_TAKE_NO,
    CMD_DINER_COUNT,
    CMD_TABLE,
    CMD_TABLE_SEPARATE,
    CMD_WHOLE_REMARK,
    CMD_TIME,
    CMD_CASH_ORDER_NO,
    CMD_ORDER_NO,

    //原桌号更新
    CMD_ZC_OLD_TABLE_NO,
    CMD_ZC_TABLE_NO,

    //退菜原因
    CMD_TC_REASON,

    LOGO,

    CMD_CASH_DISCOUNT,
    CMD_CASH_CHANGE,

    //退款现金金额
    CMD_REFUND_CASH_AMOUNT,
    //退款总金额
    CMD_REFUND_AMOUNT,
    //退款原因
    CMD_REFUND_REASON,

    // 记录余额
    CMD_SUMPAYABLE,
    CMD_PAY_INFO_LIST,
    // 合计实收
    CMD_PAY_AMOUNT_TOTAL,
    //抹零
    CMD_WIPE_ZERO,
    //桌号菜品数量单价
    CMD_CASH_TABLE,
    //服务费
    CMD_SERVICE_FEE,
    //钱箱服务费   退款自带的
    CMD_JZ_SERVICE_FEE,
    //钱箱服务费   退款自带的
    CMD_GK_SERVICE_FEE,
    //订单优惠金额
    CMD_AMOUNT,
    CMD_GK_AMOUNT,
    //桌号
    CMD_CASH_TABLE_NO,
    //菜品数量合计
    CMD_CASH_DISH_TOTAL_PRICE_TABLE,

    CMD_GUEST_NUM,
    CMD_PRINT_USER,
    CMD_PRINT_TIME,
    CMD_ORDER_USER,
    CMD_ORDER_TIME,
    CMD_MEMBER,
    CMD_CASHIER,
    CMD_CHECK_TIME,
    CMD_DISCOUNT_AMOUNT,

    CMD_SHOP_NAME,

    /**
     * Numbered slots: entries that differ only by their trailing number are separate commands.
     */
    CMD_BASE_LINE_1,
    CMD_BASE_LINE_2,
    CMD_DISH_LINE_1,

    CMD_DISCOUNT_LINE_1,
    CMD_DISCOUNT_LINE_2,
    CMD_DISCOUNT_LINE_3,
    CMD_DISCOUNT_LINE_4,
    CMD_DISCOUNT_LINE_5,

    CMD_BOTTOM_LINE_1,
    CMD_BOTTOM_CASH,

    //标签
    CMD_TAG_TYPE_INDEX_NO,

    //免单
    CMD_FREE_ORDER_AMOUNT
}
