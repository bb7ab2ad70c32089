/*
 * Builds the heading text for a printed ticket from the menu type and receipt flags, styled by the
 * base setting's ticketName entry. Most types map to a fixed title, ZZ, GK and JZ depend on their
 * receipt's flags, and the redo prefix is added last.
 */
package com.talvilia.cashpos.print.template.commands.chef

import com.talvilia.cashpos.data.model.bean.print.PrintItemSetting
import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuExecParams
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.TemplateTextItemImpl

class CmdTitle : TemplateTextItemImpl() {

    override fun getItemName(menuType: MenuType, params: MenuExecParams?, printData: PrintData): String {
        // This initial value never survives, because every branch of the when reassigns title,
        // including the else branch, which sets it to an empty string.
        var title = "结账单"
        when (menuType) {
            // ZZ and GK dereference their receipt with !!, so building these titles without that
            // receipt throws a NullPointerException.
            MenuType.ZZ -> title = printData.kitchenReceipt!!.let {
                if (it.secondOrderFlag) {
                    if (printData.kitchenReceipt!!.isEntirePrint) "(加菜)制作总单" else "(加菜)制作单"
                } else {
                    if (printData.kitchenReceipt!!.isEntirePrint) "制作总单" else "制作单"
                }
            }
            MenuType.CC -> title = "催菜单"
            MenuType.TC -> title = "退菜单"
            MenuType.YJ -> title = "预结单"
            MenuType.QC -> title = "起菜单"
            MenuType.ZC -> title = "转菜单"
            MenuType.ZT -> title = "转台单"
            MenuType.TK -> title = "退款单"
            MenuType.GK -> title = printData.cashReceipt!!.let {
                if (it.secondOrderFlag) "(加菜)客单" else "客单"
            }
            // When redo is set, the reversed check is skipped and cashReceipt is never read, so a
            // reversed receipt reprints as 【补】结账单.
            MenuType.JZ -> title = if (printData.redo) {
                "结账单"
            } else
                if (printData.cashReceipt!!.reversedFlag) "【反结】结账单" else "结账单"
            else -> title = ""
        }

        if (printData.redo) {
            title = "【补】$title"
        }
        return title
    }

    override fun getItemSetting(config: TicketStyleSetting): PrintItemSetting? {
        return config.templateSetting?.baseSetting?.ticketName
    }
}
