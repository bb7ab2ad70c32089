/*
 * Carries every field the Meituan receipt printouts read, as one mutable data class whose defaults
 * let a partly filled receipt still be used: lists empty, flags false, amounts 0. Its only logic
 * groups dishPrintList into bags by cartId.
 */
package com.talvilia.cashpos.print

/**
 * 美团外卖小票数据（PrintData.meituanReceipt），金额单位为分。
 * 顾客联、商家联和后厨单都从这里取数据。
 */
data class MeituanReceipt(
    var shopName: String? = null,
    var daySeq: String? = null,
    var orderIdView: String? = null,
    var serialNo: String? = null,
    // 下单时间（毫秒）
    var orderSendTime: Long = 0,
    // 预订单：按期望送达时间配送
    var appointment: Boolean = false,
    var deliveryTimeStr: String? = null,
    var poiFirstOrder: Boolean = false,
    var favorites: Boolean = false,
    var cancelFlag: Boolean = false,
    var caution: String? = null,
    var invoiceTitle: String? = null,
    var taxpayerId: String? = null,
    var recipientName: String? = null,
    var recipientPhone: String? = null,
    var recipientAddress: String? = null,
    var dishPrintList: List<DishVo> = emptyList(),
    var dishTotalPrice: String? = null,
    var shippingFee: Int = 0,
    var total: Int = 0,
    var meituanDiscountList: List<MeituanDiscount> = emptyList(),
    var reason: String? = null,
    var refundAmount: Int = 0,
    var refundProcessResult: String? = null,
    var orderRefundTime: String? = null,
    var barCode: String? = null,
    // 后厨打印方式：整单 / 按分类 / 按菜品分单
    var isEntirePrint: Boolean = false,
    var isClassifyPrint: Boolean = false,
    var isKitchenSeparateByDish: Boolean = false,
) {

    /**
     * 按口袋（cartId）分组，口袋号从小到大；口袋号不是数字的排在最后。
     */
    fun sortDishByCartId(): List<List<DishVo>> {
        // groupBy keeps each bag's dishes in list order. The comparator puts numeric ids first by
        // value and the rest after by text, so "10", "2", "A", "1" give "1", "2", "10", "A". The
        // thenBy is needed because a sorted map treats a compare of 0 as the same key: without it,
        // "A" and "B" would both map to Int.MAX_VALUE and one group would be lost.
        return dishPrintList.groupBy { it.cartId }
            .toSortedMap(compareBy<String> { it.toIntOrNull() ?: Int.MAX_VALUE }.thenBy { it })
            .values.toList()
    }
}
