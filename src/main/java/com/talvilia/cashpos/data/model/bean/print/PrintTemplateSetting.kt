/*
 * Groups the settings for each section of a print template into one serializable object. Every
 * section is nullable and defaults to null, so a template can be built empty and filled in one
 * section at a time.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

data class PrintTemplateSetting(
    var baseSetting: PrintBaseSetting? = null,
    var dishSetting: PrintDishSetting? = null,
    var discountSetting: PrintDiscountSetting? = null,
    var bottomSetting: PrintBottomSetting? = null,
    var settlementSetting: PrintSettlementSetting? = null,
    var deliveryAndRefundSetting: PrintDeliveryRefundSetting? = null,
    var payInfoSetting: PrintPayInfoSetting? = null,//结算信息
    var barCodeSetting: PrintBarCodeSetting? = null,//条码
    var refundInfoSetting: PrintRefundInfoSetting? = null,//退款信息
    var queryParamSetting: PrintQueryParamSetting? = null,//查询参数
    var collectStatSetting: PrintCollectStatSetting? = null,//汇总统计
    var orderInfoSetting: PrintDiscountSetting? = null //订单信息--优惠信息、保存为优惠信息
) : Serializable
