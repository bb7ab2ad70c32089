/*
 * Reuses CmdCashServiceFee, except that its print setting comes from orderInfoSetting.serviceFee,
 * so the order-info part of the template controls it.
 */
package com.talvilia.cashpos.print.template.commands.cash.cmd

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting

/**
 * 打印消费小票 订单信息设置中的服务费
 */
class CmdCashGKServiceFee : CmdCashServiceFee() {
    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.orderInfoSetting?.serviceFee
    }
}
