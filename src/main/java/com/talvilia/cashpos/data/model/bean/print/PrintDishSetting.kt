/*
 * Holds the print settings for the dish section, one nullable PrintItemSetting per element and all
 * null by default. The class extends BasePrintModule typed to itself and is Serializable, so an
 * instance can be written out whole. copyValue builds a new instance by passing every field
 * through buildPrintItemSetting from the base class. The data class copy() only reuses the same
 * PrintItemSetting references, so copyValue is the path that rebuilds each item.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

/**
 * @description: 菜品设置
 */
data class PrintDishSetting(
    var dishInfo: PrintItemSetting? = null,
    var dishSpec: PrintItemSetting? = null,
    var dishDetail: PrintItemSetting? = null,
    var remark: PrintItemSetting? = null,
    var dishTotalPrices: PrintItemSetting? = null,
    var serviceFee: PrintItemSetting? = null,
    var dishName: PrintItemSetting? = null, // 菜品名称
    var dishAttribute: PrintItemSetting? = null, // 菜品属性
    var dishRemark: PrintItemSetting? = null, // 菜品备注
    var dishRefundReason: PrintItemSetting? = null, // 菜品退菜原因
    var cartId: PrintItemSetting? = null, // 菜品ID
    var serialNo: PrintItemSetting? = null, // 序号
    var orderTime: PrintItemSetting? = null, // 下单时间
    var urgeDishTime: PrintItemSetting? = null, // 催菜时间
    var refundDishInfo: PrintItemSetting? = null, // 退菜信息
    var refundDishTime: PrintItemSetting? = null, // 退菜时间
    var dishPrice: PrintItemSetting? = null, // 单价
    var takeNo: PrintItemSetting? = null, //  取餐码
    var dishUnit: PrintItemSetting? = null, // 单位
    var unitPrice: PrintItemSetting? = null,
    var count: PrintItemSetting? = null, // 数量
    var subtotal: PrintItemSetting? = null, // 小计
    var coupon: PrintItemSetting? = null, // 优惠券
    var dishDiscount: PrintItemSetting? = null, // 比例折扣
    var subDishSetting: PrintItemSetting? = null, // 子设置
    var dishSettingLine1: PrintItemSetting? = null // 行分割线
) : BasePrintModule<PrintDishSetting>(), Serializable {

    /**
     *
     * 拷贝子模块
     */
    override fun copyValue(): PrintDishSetting {
        // Arguments are matched by position to the 26 constructor parameters, so this list must
        // follow the declaration order exactly. If a field is inserted mid-list without updating
        // this call, every later value shifts into the wrong property. If a field is appended but
        // left out here, the copy gets that field's default of null.
        return PrintDishSetting(
            buildPrintItemSetting(dishInfo),
            buildPrintItemSetting(dishSpec),
            buildPrintItemSetting(dishDetail),
            buildPrintItemSetting(remark),
            buildPrintItemSetting(dishTotalPrices),
            buildPrintItemSetting(serviceFee),
            buildPrintItemSetting(dishName),
            buildPrintItemSetting(dishAttribute),
            buildPrintItemSetting(dishRemark),
            buildPrintItemSetting(dishRefundReason),
            buildPrintItemSetting(cartId),
            buildPrintItemSetting(serialNo),
            buildPrintItemSetting(orderTime),
            buildPrintItemSetting(urgeDishTime),
            buildPrintItemSetting(refundDishInfo),
            buildPrintItemSetting(refundDishTime),
            buildPrintItemSetting(dishPrice),
            buildPrintItemSetting(takeNo),
            buildPrintItemSetting(dishUnit),
            buildPrintItemSetting(unitPrice),
            buildPrintItemSetting(count),
            buildPrintItemSetting(subtotal),
            buildPrintItemSetting(coupon),
            buildPrintItemSetting(dishDiscount),
            buildPrintItemSetting(subDishSetting),
            buildPrintItemSetting(dishSettingLine1)
        )
    }
}
