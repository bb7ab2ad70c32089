/*
 * Holds the data for a transaction overview receipt: a header with time range and user, money
 * totals as Long, order counts per channel, and three lists of nested row types. Every field is
 * mutable and has a default, so an instance can start empty and be filled step by step. Nothing
 * here derives one value from another; totalOrderCount, for example, is not computed from the
 * other counts.
 */
package com.talvilia.cashpos.print

/**
 * 交易概览页面小票
 */
data class ReportOverviewReceipt(
    // 顶部
    var startTime: String? = null,
    var endTime: String? = null,
    var userName: String? = null,
    var role: String? = null,
    // 数据汇总
    var totalEarnAmount: Long = 0,// 1.总计实收金额
    var totalOriginAmount: Long = 0,// 2.总计原销售额
    var orderCount: Int = 0,// 3.总计成交笔数
    var totalDiscountAmount: Long = 0,// 4.折扣优惠
    var allEarnAmount: Long = 0,// 5.总计收款额
    var totalIncomeAmount: Long = 0,// 6.总收入金额
    var incomeDetail: MutableList<EarnAmountDetail> = mutableListOf(),
    var vipSalePriceSum: Long = 0,   // VIP优惠金额
    var activitySalePriceSum: Long = 0,// 商品优惠
    var giveSalePriceSum: Long = 0,   // 赠送金额
    var manualDiscountSalePriceSum: Long = 0,// 打折优惠
    var manualReduceSalePriceSum: Long = 0,// 手动减免
    var dropZeroPriceSum: Long = 0,// 抹零优惠
    var totalPriceSum: Long = 0,// 其中营销支出
    var posOrderCount: Int = 0,// 1.堂食单量
    var cateringOrderCount: Int = 0,// 2.外卖单量
    var selfWaimaiOrderCount: Int = 0,// 3.预约单量
    var takeOutOrderCount: Int = 0,// 4.自取单量
    var othersOrderCount: Int = 0,// 5.其他单量
    var totalOrderCount: Int = 0,// 6.总计成交单量
    // 退菜排行榜
    var backDishRankingList: MutableList<ReturnDish> = mutableListOf(),
    // 菜品销量榜
    var saleDishRankingList: MutableList<SaleDish> = mutableListOf()
) {

    /**
     * One income row: an amount paired with the name of its income type.
     */
    class EarnAmountDetail {
        var earnAmount: Long = 0
        var earnTypeName: String? = null
    }

    class ReturnDish {
        var dishName: String? = null
        /**
         * Held as a String that defaults to "0", unlike SaleDish.amount, which is an Int.
         */
        var count: String = "0"
    }

    /**
     * One row of the dish sales ranking.
     */
    class SaleDish {
        var dishName: String? = null
        var amount: Int = 0
    }
}
