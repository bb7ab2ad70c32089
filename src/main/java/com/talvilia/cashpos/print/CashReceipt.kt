/*
 * Carries everything a checkout receipt prints: identifiers, table and guest data, fees,
 * discounts, refunds, payments, credit and delivery details, and the dish list. Fields are public
 * and mutable. Text fields default to an empty string, while most money fields default to null, so
 * printing code must tell an unset amount from zero. sortDishByCategoryName reads dishList and
 * splits it into one list per categoryName, and leaves dishList itself unchanged.
 */
package com.talvilia.cashpos.print

class CashReceipt {

    var dishList: List<DishData>? = null

    /**
     * 单据号
     */
    var orderNo: String = ""

    /**
     * 二维码编号
     */
    var qrCodeNo: String? = null

    /**
     * 就餐人数
     */
    var guestsNum: String = ""

    /**
     * 餐卡号
     */
    var mealCardNo: String? = null

    /**
     * 现金优惠
     */
    var cashDiscount: Double? = null

    /**
     * 流水号
     */
    var serialNo: String = ""

    /**
     * 桌号
     */
    var tableNo: String = ""

    /**
     * 退款金额
     */
    var refundAmount: Double? = null

    /**
     * 现金退款金额
     */
    var refundCashAmount: Double? = null

    var shopName: String = ""

    /**
     * 应付金额
     */
    var sumPayable: Double? = null

    /**
     * 下单时间
     */
    var orderTime: String = ""

    /**
     * 服务费
     */
    var serviceFee: Double? = null

    /**
     * 退服务费
     */
    var refundServiceFee: Double? = null

    var refundReason: String? = null

    /**
     * 抹零金额
     */
    var neglectSmallChanges: Double? = null

    /**
     * Unlike the nullable money fields, amount is non-null and starts at 0.0, so an unset value
     * cannot be told apart from a real zero.
     */
    var amount = 0.0

    /**
     * 找零金额
     */
    var cashChange: Double? = null

    /**
     * 实付总额
     */
    var payAmountToTal: Double? = null

    /**
     * 折扣金额
     */
    var discountAmount: Double? = null

    /**
     * 单据流水号
     */
    var flowNo: String = ""

    /**
     * 收银员
     */
    var cashier: String = ""

    var barCode: String? = null

    /**
     * 菜品总计
     */
    var dishTotalPrices: Double? = null

    /**
     * 支付流水列表
     */
    var payInfoList: List<PaymentData>? = null

    var unionFlag: Boolean? = null

    /**
     * 配送费
     */
    var deliveryFee: Int? = null

    /**
     * 取餐号
     */
    var takeNo: String = ""

    /**
     * 下单用户
     */
    var orderUser:String? = null

    /**
     * 是否按菜品分类打印
     */
    var printByDishCategory = false


    /**
     * 挂账详情
     */
    var onCreditDetail: OnCreditDetail? = null

    /**
     * 二次下单标记
     */
    var secondOrderFlag = false

    /**
     * 退款标记
     */
    var reversedFlag = false

    /**
     * 免单菜品售价合计
     */
    var freeOrderSalePriceSum: Int? = null

    /**
     * 现金支付金额
     */
    var payCashAmount: Double? = null

    /**
     * 订单详细信息
     */
    var orderDetailInfo: WaimaiOrderDetailInfo? = null


    var freeOrderFlag: Boolean = false

    /**
     * 手动抹零
     */
    var manualNeglectSmallChanges: Double? = null;

    /**
     * 备注
     */
    var remark: String = ""

    /**
     * Defaults to 1 when no type is assigned.
     */
    var type = 1

    /**
     * 序号
     */
    var seq: Int? = null

    /**
     * 就餐类型
     */
    var cateringType: Int? = null

    /**
     * 打印人
     */
    var printUser: String? = null

    /**
     * 就餐类型
     */
    var typeString: String = ""

    /**
     * 结账时间
     */
    var checkTime: String = ""

    /**
     * 会员
     */
    var member: String = ""

    /**
     * 打印时间
     */
    var printTime: String? = null

    /**
     * Groups dishes by category and returns the groups in HashMap key order, which is neither
     * alphabetical nor the order in which categories first appear; inside each group, dishes keep
     * their dishList order. For dishes A(Hot), B(null), C(Hot) and D("") the result holds [A, C]
     * and [B, D] in hash order. A null or empty dishList gives an empty list.
     */
    fun sortDishByCategoryName(): ArrayList<ArrayList<DishData>> {
        val result: ArrayList<ArrayList<DishData>> = ArrayList()
        val categoryMap: HashMap<String, ArrayList<DishData>> = HashMap()
        dishList?.forEach { dish ->
            // dishes without a category share the "" group
            val categoryKey = dish.categoryName ?: ""
            if (categoryMap.containsKey(categoryKey)) {
                categoryMap[categoryKey]?.add(dish)
            } else {
                val dishList: ArrayList<DishData> = ArrayList()
                dishList.add(dish)
                // A null or an empty category both land under the "" key, which matches the key
                // computed above, so later uncategorized dishes join this group.
                if (dish.categoryName.isNullOrEmpty()) {
                    categoryMap[""] = dishList
                } else {
                    categoryMap[dish.categoryName!!] = dishList
                }
            }
        }
        val keySet = categoryMap.keys
        val iterator = keySet.iterator()
        var iteratorKey: String
        while (iterator.hasNext()) {
            iteratorKey = iterator.next()
            (categoryMap[iteratorKey] ?: run {
                continue
            }).let {
                result.add(it)
            }
        }
        return result
    }
}
