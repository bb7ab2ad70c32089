/*
 * Holds the data needed to print one order ticket: shop, dishes, amounts, invoice, delivery,
 * receiver, promotion, refund and cancel details, plus kitchen print settings. Three derived flags
 * read kitchenPrintType and kitchenSeparateType so printing code can pick a layout without
 * comparing the raw codes itself.
 */
package com.talvilia.cashpos.print

/**
 * Only deliveryTimeStr, kitchenPrintType, cancelFlag and appointment have no defaults, so every
 * construction must pass them.
 */
data class ElemeTicketPrint(
    var shopName: String? = null,
    var dishPrintList: List<ElemeDishDTO>? = null,
    var cateringShopId: Int? = null,
    var orderNo: String? = null,
    var daySn: String? = null,
    var type: Int? = null,
    var totalAmount: Int? = null,
    var postAmount: Int? = null,
    var postPromotionAmount: Int? = null,
    var totalPromotionAmount: Int? = null,
    var packageAmount: Int? = null,
    var payAmount: Int? = null,
    var incomeAmount: Int? = null,
    var newBuyer: Int? = null,
    var buyerRemark: String? = null,
    var invoiceType: Int? = null,
    var invoiced: Int? = null,
    var invoiceEmail: String? = null,
    var taxpayerIdNo: String? = null,
    var invoiceTitle: String? = null,
    var operateTime: String? = null,
    var deliveryType: Int? = null,
    var deliveryDateTime: String? = null,
    val deliveryTimeStr: String,
    var deliverymanName: String? = null,
    var deliverymanPhone: String? = null,
    var receiverName: String? = null,
    var receiverPhone: String? = null,
    var receiverFullAddress: String? = null,
    var receiverSecretPhone: String? = null,
    var promotions: List<ElemePromotionDTO>? = null,
    var kitchenPrintType: Int,
    var kitchenSeparateType: Int? = null,
    var orderRefundTime: String? = null,
    var cancelOrderDescription: String? = null,
    var cancelFlag: Boolean,
    var refundStatus: String? = null,
    val appointment: Boolean,
    val barCode: String? = null
) {
    /**
     * True only when kitchenPrintType is 1, so a value such as 4 gives false.
     */
    val isEntirePrint: Boolean
        get() = kitchenPrintType == 1

    /**
     * True only for code 4, so this flag and isEntirePrint are never both true.
     */
    val isClassifyPrint: Boolean
        get() = kitchenPrintType == 4

    // An unset separate type counts as separating by dish
    val isKitchenSeparateByDish: Boolean
        get() {
            // A set value decides the result on its own: 1 gives true, and 2 or any other code
            // gives false.
            kitchenSeparateType?.let{
                return kitchenSeparateType == 1
            }
            return true
        }
}
