/*
 * Groups the per-item print settings for the base section of a printed ticket, with one nullable
 * PrintItemSetting property for each item, such as shop name, table, order number, delivery
 * details, deposit, booking and refund fields, plus a blank line and a divider line. Every
 * property defaults to null, so a caller can set only the items it has. Because this is a data
 * class, equals, hashCode and the generated copy() are built from all the constructor properties.
 * The class also implements Serializable, so writing an instance with Java serialization needs
 * every non-null PrintItemSetting it holds to be serializable too. copyValue, the override from
 * BasePrintModule, builds a new instance from the current values.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

/**
 * 基础设置
 */
data class PrintBaseSetting(
    var shopLogo: PrintItemSetting? = null, //店铺LOGO
    var ticketName: PrintItemSetting? = null, //小票名称
    var shopName: PrintItemSetting? = null,  //门店名称
    var tableNo: PrintItemSetting? = null,  //桌号
    var flowNo: PrintItemSetting? = null,  //流水号
    var takeNo: PrintItemSetting? = null,  //取餐号
    var guestsNum: PrintItemSetting? = null,  //人数
    var typeString: PrintItemSetting? = null, //就餐方式
    var checkTime: PrintItemSetting? = null,  //结账时间
    var cashier: PrintItemSetting? = null,  //下单收银员
    var member: PrintItemSetting? = null,  //会员信息
    var orderNo: PrintItemSetting? = null,  //订单号
    var ticketTo: PrintItemSetting? = null,  //外卖/自提/货到付款
    var deliveryTime: PrintItemSetting? = null,  //配送/自提时间
    var orderTime: PrintItemSetting? = null, //下单时间
    var recipientAddress: PrintItemSetting? = null, //收货地址
    var recipientName: PrintItemSetting? = null, //收货人
    var recipientPhone: PrintItemSetting? = null, //收货电话
    var remark: PrintItemSetting? = null, //备注
    var invoiceInfo: PrintItemSetting? = null, //发票信息
    var depositNo: PrintItemSetting? = null, //押金单号
    var paperReceiptNo: PrintItemSetting? = null, //小票编号
    var depositTypeString: PrintItemSetting? = null,  //押金类型
    var depositRemark: PrintItemSetting? = null, //备注
    var customerName: PrintItemSetting? = null, //会员/客户姓名
    var phone: PrintItemSetting? = null, //会员/客户电话
    var businessDate: PrintItemSetting? = null, //营业日期
    var queryTime: PrintItemSetting? = null, //查询时间
    var printTime: PrintItemSetting? = null, //打印时间
    var printUser: PrintItemSetting? = null, //打印人
    var indexNo: PrintItemSetting? = null, //当前序号
    var bookTime: PrintItemSetting? = null, //预订时间
    var bookNo: PrintItemSetting? = null, //预订码
    var tableCount: PrintItemSetting? = null, //桌台数
    var tableInfo: PrintItemSetting? = null, //桌台
    var bookCreateTime: PrintItemSetting? = null, //创建时间
    var bookRefundTime: PrintItemSetting? = null, //退款时间
    var bookRefundReason: PrintItemSetting? = null, //退款原因
    var bookRemark: PrintItemSetting? = null, //备注
    var taxpayerId: PrintItemSetting? = null, //纳税人识别号
    var dinerCount: PrintItemSetting? = null, //用餐人数
    var baseSettingLine1: PrintItemSetting? = null,  //空行
    var baseSettingLine2: PrintItemSetting? = null  //分割线
) : BasePrintModule<PrintBaseSetting>(), Serializable {
    // Builds a new PrintBaseSetting by passing each property through buildPrintItemSetting, rather
    // than using the data class copy(), which would reuse the same PrintItemSetting references.
    // The arguments are positional and all have the same type, so their order must match the
    // constructor's parameter order exactly. If a property is added or reordered in the
    // constructor without the same change here, the code still compiles, but values land in the
    // wrong fields or the new field stays null.
    override fun copyValue(): PrintBaseSetting = PrintBaseSetting(
        buildPrintItemSetting(shopLogo),
        buildPrintItemSetting(ticketName),
        buildPrintItemSetting(shopName),
        buildPrintItemSetting(tableNo),
        buildPrintItemSetting(flowNo),
        buildPrintItemSetting(takeNo),
        buildPrintItemSetting(guestsNum),
        buildPrintItemSetting(typeString),
        buildPrintItemSetting(checkTime),
        buildPrintItemSetting(cashier),
        buildPrintItemSetting(member),
        buildPrintItemSetting(orderNo),
        buildPrintItemSetting(ticketTo),
        buildPrintItemSetting(deliveryTime),
        buildPrintItemSetting(orderTime),
        buildPrintItemSetting(recipientAddress),
        buildPrintItemSetting(recipientName),
        buildPrintItemSetting(recipientPhone),
        buildPrintItemSetting(remark),
        buildPrintItemSetting(invoiceInfo),
        buildPrintItemSetting(depositNo),
        buildPrintItemSetting(paperReceiptNo),
        buildPrintItemSetting(depositTypeString),
        buildPrintItemSetting(depositRemark),
        buildPrintItemSetting(customerName),
        buildPrintItemSetting(phone),
        buildPrintItemSetting(businessDate),
        buildPrintItemSetting(queryTime),
        buildPrintItemSetting(printTime),
        buildPrintItemSetting(printUser),
        buildPrintItemSetting(indexNo),
        buildPrintItemSetting(bookTime),
        buildPrintItemSetting(bookNo),
        buildPrintItemSetting(tableCount),
        buildPrintItemSetting(tableInfo),
        buildPrintItemSetting(bookCreateTime),
        buildPrintItemSetting(bookRefundTime),
        buildPrintItemSetting(bookRefundReason),
        buildPrintItemSetting(bookRemark),
        buildPrintItemSetting(taxpayerId),
        buildPrintItemSetting(dinerCount),
        buildPrintItemSetting(baseSettingLine1),
        buildPrintItemSetting(baseSettingLine2)
    )
}
