package com.talvilia.cashpos.data.model.bean.sellout

/**
 * 售罄控制详细信息
 */
data class SellOutPanelInfo(
    var unitName: String,
    var miniCopiesCount: Int,
    var sellOutCount: Int?,
    var dishName: String,
    var sizeName: String,
    var stockType: Int,
    var sellOutPerDayCount: Int?,
    var totalSellOutPerDayCount: Int?
)
