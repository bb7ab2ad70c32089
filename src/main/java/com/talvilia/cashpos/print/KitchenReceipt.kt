/*
 * Carries one kitchen slip: the dishes, table and order identifiers, and the settings that decide
 * how it is printed. The derived properties turn the numeric print-mode codes into booleans, and
 * dishListByClass regroups dishList by category number for per-category slips.
 */
package com.talvilia.cashpos.print

import java.util.ArrayList
import java.util.HashMap

/**
 * 厨房小票
 *
 */
class KitchenReceipt {

    var dishList: List<DishData>? = null //菜品列表
    var remark: String = "" //整单的备注
    var tableNo: String? = null //桌台号
    var takeNo: String? = null//外卖凭证号
    var oldTableNo: String? = null //旧台号
    var dinerCount: String? = null//用餐人数
    var orderTime: String = "" //点单时间
    var seq: Int? = null //打印次数
    var type: Int = 0           //小票主类型
    var typeString: String? = null  //小票副类型
    var refundReason: String? = null //退菜原因
    var orderRefundTime: String? = null //退菜时间
    var flowNo: String? = null //订单流水号
    var serialNo: String? = null //序列号
    var orderNo: String? = null//订单号码
    var orderDetailInfo: OrderDetailInfo? = null
    var shopName: String? = null


    var kitchenPrintType: Int? = null //厨房小票出单打印方式，1 整单打印
    var kitchenSeparateType: Int? = null  //一品一单 1 分类出单 2
    var unionFlag: Boolean = false //联合下发数据打印标记
    var shareFlag: Boolean = false //共享打印标记
    var mealSetPrintType: Int? = null// 套餐打印模式：1：整套套餐出票；2：非整套套餐出票
    var secondOrderFlag: Boolean = false //二次下单

    // 厨房显示顺序
    var kitchenShowOrder : Int? = null

    /**
     * True only when kitchenPrintType is exactly 1; null or any other code gives false.
     */
    val isEntirePrint: Boolean
        get() =  kitchenPrintType != null && kitchenPrintType  == 1


    /**
     * Same pattern for mealSetPrintType: only code 2 gives true; null, 1 or other codes give
     * false.
     */
    val isNotEntireMealPrint: Boolean
        get() = mealSetPrintType != null &&  mealSetPrintType==2

    /**
     * 厨房单是否按品出单, 没有配置都是true
     */
    val isKitchenSeparateByDish: Boolean
        get() = kitchenSeparateType==null || kitchenSeparateType != null && kitchenSeparateType == 1

    /**
     * 厨房单是否按分类出单
     */
    val isKitchenSeparateByClass: Boolean
        get() = kitchenSeparateType != null && kitchenSeparateType == 2

    /**
     * Rebuilt on every read and not cached, so later changes to dishList show up on the next
     * access.
     */
    val dishListByClass: ArrayList<ArrayList<DishData>>
        get() {
        // A HashMap keeps no key order, so the order of the groups is not the dish or category
        // order; within a group dishes keep their dishList order.
        val map = HashMap<String?, ArrayList<DishData>>()
        // A null dishList gives an empty outer list, not null.
        if (dishList != null) {
            for (data in dishList!!) {
                // Example: dishes d1(A), d2(B), d3(A) give groups [d1, d3] and [d2].
                if (map.containsKey(data.categoeyNo)) {
                    // Dishes with a null categoeyNo share one group.
                    map[data.categoeyNo]!!.add(data)
                } else {
                    val arrayList = ArrayList<DishData>()
                    arrayList.add(data)
                    map[data.categoeyNo] = arrayList
                }
            }
        }
        val arrayLists = ArrayList<ArrayList<DishData>>()
        // Each key was stored together with a list, so the !! here cannot throw.
        for (key in map.keys) {
            arrayLists.add(map[key]!!)
        }
        return arrayLists
    }

}
