/*
 * Lays out the checkout receipt with the same ordered execCmd pattern as the GK layout. It adds
 * the take number, checkout time, complimentary-dish amount, discount, wipe-zero, payment list,
 * payment total and change. After the third discount separator, it writes an on-credit block
 * straight to printBuilder when the cash receipt has credit details. It then prints the creator,
 * print user, times and the closing section.
 */
package com.talvilia.cashpos.print.template.menu.impl.cash

import com.talvilia.cashpos.data.enum_.OnCreditType
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.print.template.bean.MenuCmdType
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.menu.base.BaseCashMenu
import com.talvilia.cashpos.print.template.menu.base.BaseMenu
import com.talvilia.cashpos.util.AmountUtil

/**
 * 结账小票
 */
class JZMenu : BaseCashMenu() {
    override val menuType: MenuType
        get() = MenuType.JZ

    override fun onMenuBuild(builder: BaseMenu.CmdBuilder) {
        //店铺logo
        builder.execCmd(MenuCmdType.CMD_SHOP_LOGO)
        //标题
        builder.execCmd(MenuCmdType.CMD_TITLE)
        //店铺名称
        builder.execCmd(MenuCmdType.CMD_SHOP_NAME)
        builder.execCmd(MenuCmdType.CMD_BASE_LINE_1)
        //桌号\取餐号\序号\就餐人数\类型\收银员\会员信息
        builder.execCmd(MenuCmdType.CMD_CASH_TABLE_NO)
        builder.execCmd(MenuCmdType.CMD_TAKE_NO)
        builder.execCmd(MenuCmdType.CMD_SERIAL_NO)
        builder.execCmd(MenuCmdType.CMD_GUEST_NUM)
        builder.execCmd(MenuCmdType.CMD_TYPE)
        // The checkout time is placed between the order type and the cashier.
        builder.execCmd(MenuCmdType.CMD_CHECK_TIME)
        builder.execCmd(MenuCmdType.CMD_CASHIER)
        builder.execCmd(MenuCmdType.CMD_MEMBER)
        //订单号
        builder.execCmd(MenuCmdType.CMD_CASH_ORDER_NO)
        //------------
        builder.execCmd(MenuCmdType.CMD_BASE_LINE_2)
        //出品餐台
        builder.execCmd(MenuCmdType.CMD_CASH_TABLE)
        //整单备注
        builder.execCmd(MenuCmdType.CMD_WHOLE_REMARK)
        //------------
        builder.execCmd(MenuCmdType.CMD_DISH_LINE_1)
        //收银菜品列表
        builder.execCmd(MenuCmdType.CMD_CASH_DISH_TOTAL_PRICE_TABLE)
        //服务费
        builder.execCmd(MenuCmdType.CMD_JZ_SERVICE_FEE)
        //整单折扣
        builder.execCmd(MenuCmdType.CMD_DISCOUNT_AMOUNT)
        //赠送菜品金额
        builder.execCmd(MenuCmdType.CMD_FREE_ORDER_AMOUNT)
        //应收
        builder.execCmd(MenuCmdType.CMD_AMOUNT)
        //------------
        builder.execCmd(MenuCmdType.CMD_DISCOUNT_LINE_1)
        //优惠
        builder.execCmd(MenuCmdType.CMD_CASH_DISCOUNT)
        //抹零
        builder.execCmd(MenuCmdType.CMD_WIPE_ZERO)
        //实收
        builder.execCmd(MenuCmdType.CMD_SUMPAYABLE)
        //------------
        builder.execCmd(MenuCmdType.CMD_DISCOUNT_LINE_2)
        //付款方式列表
        builder.execCmd(MenuCmdType.CMD_PAY_INFO_LIST)
        //付款合计
        builder.execCmd(MenuCmdType.CMD_PAY_AMOUNT_TOTAL)
        //找零金额
        builder.execCmd(MenuCmdType.CMD_CASH_CHANGE)
        builder.execCmd(MenuCmdType.CMD_DISCOUNT_LINE_3)

        // The !! requires a cashReceipt on every JZ print. If it is null, this throws after the
        // earlier sections have already been written to the builder.
        val receipt = builder.printData.cashReceipt!!
        val detail = receipt.onCreditDetail
        // With no credit detail, the block is skipped and the creator lines follow the third
        // separator directly.
        if (detail != null) {

            builder.printBuilder.text(text = "挂账详情", fontSize = Fontsize.normal)

            // A null amount is taken as 0, widened to Long and formatted by AmountUtil.changeF2Y.
            builder.printBuilder.text(
                text = "挂账金额：${AmountUtil.changeF2Y((detail.amount ?: 0).toLong())}",
                fontSize = Fontsize.normal
            )

            // Maps the numeric type to a label by comparing it with each enum entry's typeInt. A
            // null type, or a code matching none of PERSONAL, BUSINESS and BUSINESS_PERSON, gives
            // an empty string, so the type line still prints with nothing after the colon.
            val kind = detail.type.run {

                if (this == null) return@run ""

                return@run when (this) {

                    OnCreditType.PERSONAL.typeInt -> {
                        "个人"
                    }

                    OnCreditType.BUSINESS.typeInt -> {
                        "企业共享"
                    }

                    OnCreditType.BUSINESS_PERSON.typeInt -> {
                        "企业个人独享"
                    }
                    else -> ""
                }
            }

            builder.printBuilder.text("挂账类型：$kind", fontSize = Fontsize.normal)

            // The name and phone go into the template as they are, so a null one would print as
            // the text null.
            builder.printBuilder.text("挂账人：${detail.username}(${detail.phone})", fontSize = Fontsize.normal)

            // The signature label uses a large font, unlike the rest of the block, and the
            // separator after it closes the block.
            builder.printBuilder.text("签字：", fontSize = Fontsize.large)

            builder.printBuilder.line()
        }

        //创建人
        builder.execCmd(MenuCmdType.CMD_ORDER_USER)
        //创建时间
        builder.execCmd(MenuCmdType.CMD_ORDER_TIME)
        //打印人
        builder.execCmd(MenuCmdType.CMD_PRINT_USER)
        //打印时间
        builder.execCmd(MenuCmdType.CMD_PRINT_TIME)
        //------------
        builder.execCmd(MenuCmdType.CMD_BOTTOM_LINE_1)
        //收尾
        builder.execCmd(MenuCmdType.CMD_BOTTOM_CASH)

        // A blank line and end() finish the output after the closing section.
        builder.printBuilder.emptyLine().end()

    }
}
