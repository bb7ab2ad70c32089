/*
 * Builds checkout-type receipts. print() opens a PrintBuilder, picks the ticket style setting from
 * menuType, wraps both with the command map from onCommandRegister in a CmdBuilder, and passes
 * that to the subclass's onMenuBuild. onMenuBuild writes the ticket by calling execCmd once for
 * each section it wants. The map ties each MenuCmdType a cash ticket may use to the command class
 * that renders it, including several classes shared with the kitchen tickets and the configurable
 * line commands. The CmdBuilder from the latest print call stays in builder, so the subclass can
 * reach it outside onMenuBuild.
 */
package com.talvilia.cashpos.print.template.menu.base

import com.talvilia.cashpos.data.model.bean.print.TicketStyleSetting
import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory
import com.talvilia.cashpos.print.template.bean.MenuCmdType
import com.talvilia.cashpos.print.template.bean.MenuCmdType.*
import com.talvilia.cashpos.print.template.bean.MenuType
import com.talvilia.cashpos.print.template.commands.cash.CmdCashTable
import com.talvilia.cashpos.print.template.commands.cash.CmdLogo
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdCashAmount
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdCashBottom
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdCashChange
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdCashDiscount
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdCashDishTotalPrices
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdCashGKServiceFee
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdCashJZServiceFee
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdCashOrderNo
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdCashServiceFee
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdCashTableNo
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdCashier
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdCheckTime
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdDiscountAmount
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdFreeOrderInfo
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdGKCashAmount
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdGuestNum
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdMember
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdOrderTime
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdOrderUser
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdPayAmountTotal
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdPayInfoList
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdPrintTime
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdPrintUser
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdRefundAmount
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdRefundCashAmount
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdRefundReason
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdShopName
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdSumPayable
import com.talvilia.cashpos.print.template.commands.cash.cmd.CmdWipeZero
import com.talvilia.cashpos.print.template.commands.cash.line.CmdBaseSettingLine1
import com.talvilia.cashpos.print.template.commands.cash.line.CmdBaseSettingLine2
import com.talvilia.cashpos.print.template.commands.cash.line.CmdBottomSettingLine1
import com.talvilia.cashpos.print.template.commands.cash.line.CmdDiscountSettingLine1
import com.talvilia.cashpos.print.template.commands.cash.line.CmdDiscountSettingLine2
import com.talvilia.cashpos.print.template.commands.cash.line.CmdDiscountSettingLine3
import com.talvilia.cashpos.print.template.commands.cash.line.CmdDiscountSettingLine4
import com.talvilia.cashpos.print.template.commands.cash.line.CmdDiscountSettingLine5
import com.talvilia.cashpos.print.template.commands.cash.line.CmdDishSettingLine1
import com.talvilia.cashpos.print.template.commands.chef.CmdOrderNo
import com.talvilia.cashpos.print.template.commands.chef.CmdSerialNo
import com.talvilia.cashpos.print.template.commands.chef.CmdTakeNo
import com.talvilia.cashpos.print.template.commands.chef.CmdTitle
import com.talvilia.cashpos.print.template.commands.chef.CmdType
import com.talvilia.cashpos.print.template.commands.chef.CmdWholeRemark
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.util.TicketSettingUtil

import java.util.HashMap

/**
 * 结账打印
 */
abstract class BaseCashMenu : BaseMenu() {
    /**
     * Null until the first print call. Each later call replaces it with that call's CmdBuilder,
     * and it is set before onMenuBuild runs.
     */
    protected var builder: CmdBuilder? = null

    /**
     * CmdBuilder.execCmd passes this to every command's write, so commands shared with kitchen
     * tickets can tell they are rendering a cash ticket.
     */
    override val menuCategory: MenuCategory get() = MenuCategory.CASH

    /**
     * BaseMenu's lazy commands property reads this once per menu instance, so the map is built on
     * the first print and reused afterwards. execCmd silently ignores any MenuCmdType not listed
     * here rather than failing. Title, order no, serial no, take no, type and whole remark reuse
     * the kitchen command classes, so a change to those classes shows on both ticket kinds.
     * execCmd creates each class by reflection on every call, so each one needs an accessible
     * no-argument constructor.
     */
    override fun onCommandRegister(): HashMap<MenuCmdType, Class<out IMenuPrintCommand>> {
        return hashMapOf(
            CMD_SHOP_LOGO to CmdLogo::class.java,
            CMD_CASH_TABLE to CmdCashTable::class.java,
            CMD_CASH_DISH_TOTAL_PRICE_TABLE to CmdCashDishTotalPrices::class.java,
            CMD_SERVICE_FEE to CmdCashServiceFee::class.java,
            CMD_JZ_SERVICE_FEE to CmdCashJZServiceFee::class.java,
            CMD_GK_SERVICE_FEE to CmdCashGKServiceFee::class.java,
            CMD_DISCOUNT_AMOUNT to CmdDiscountAmount::class.java,
            CMD_AMOUNT to CmdCashAmount::class.java,
            CMD_GK_AMOUNT to CmdGKCashAmount::class.java,
            CMD_TITLE to CmdTitle::class.java,
            CMD_SHOP_NAME to CmdShopName::class.java,
            CMD_BOTTOM_CASH to CmdCashBottom::class.java,
            CMD_GUEST_NUM to CmdGuestNum::class.java,
            CMD_CASH_ORDER_NO to CmdCashOrderNo::class.java,
            CMD_ORDER_NO to CmdOrderNo::class.java,
            CMD_SERIAL_NO to CmdSerialNo::class.java,
            CMD_TYPE to CmdType::class.java,
            CMD_WHOLE_REMARK to CmdWholeRemark::class.java,
            CMD_PRINT_USER to CmdPrintUser::class.java,
            CMD_PRINT_TIME to CmdPrintTime::class.java,
            CMD_ORDER_USER to CmdOrderUser::class.java,
            CMD_ORDER_TIME to CmdOrderTime::class.java,
            CMD_MEMBER to CmdMember::class.java,
            CMD_CASHIER to CmdCashier::class.java,
            CMD_CHECK_TIME to CmdCheckTime::class.java,
            CMD_WIPE_ZERO to CmdWipeZero::class.java,
            CMD_SUMPAYABLE to CmdSumPayable::class.java,
            CMD_PAY_AMOUNT_TOTAL to CmdPayAmountTotal::class.java,
            CMD_PAY_INFO_LIST to CmdPayInfoList::class.java,
            CMD_CASH_CHANGE to CmdCashChange::class.java,
            CMD_REFUND_REASON to CmdRefundReason::class.java,
            CMD_REFUND_AMOUNT to CmdRefundAmount::class.java,
            CMD_REFUND_CASH_AMOUNT to CmdRefundCashAmount::class.java,
            CMD_CASH_DISCOUNT to CmdCashDiscount::class.java,
            CMD_CASH_TABLE_NO to CmdCashTableNo::class.java,
            CMD_TAKE_NO to CmdTakeNo::class.java,
            CMD_FREE_ORDER_AMOUNT to CmdFreeOrderInfo::class.java,
            CMD_TAKE_NO to CmdTakeNo::class.java,

            //本体设置
            CMD_BASE_LINE_1 to CmdBaseSettingLine1::class.java,
            CMD_BASE_LINE_2 to CmdBaseSettingLine2::class.java,

            CMD_DISH_LINE_1 to CmdDishSettingLine1::class.java,

            CMD_DISCOUNT_LINE_1 to CmdDiscountSettingLine1::class.java,
            CMD_DISCOUNT_LINE_2 to CmdDiscountSettingLine2::class.java,
            CMD_DISCOUNT_LINE_3 to CmdDiscountSettingLine3::class.java,
            CMD_DISCOUNT_LINE_4 to CmdDiscountSettingLine4::class.java,
            CMD_DISCOUNT_LINE_5 to CmdDiscountSettingLine5::class.java,

            CMD_BOTTOM_LINE_1 to CmdBottomSettingLine1::class.java
        )
    }

    /**
     * Only GK, YJ, JZ and TK are accepted, and any other menuType throws. print calls this while
     * building the arguments for createMenuCmdBuilder, so the exception comes after the
     * PrintBuilder is created. It comes before the command map is first built or onMenuBuild runs,
     * and it leaves builder unchanged.
     */
    private fun getTemplateSetting(): TicketStyleSetting {
        return when (menuType) {
            MenuType.GK -> TicketSettingUtil.cashCustomerSetting
            MenuType.YJ -> TicketSettingUtil.cashPreSetting
            MenuType.JZ -> TicketSettingUtil.cashSettleSetting
            MenuType.TK -> TicketSettingUtil.cashRefundSetting
            else -> {
                throw RuntimeException("不支持的票据类型")
            }
        }
    }

    /**
     * Each call makes a fresh PrintBuilder tagged with the task id and the data's redo flag, and
     * returns it holding whatever onMenuBuild wrote through execCmd. Example: a JZ menu gets
     * cashSettleSetting, so every command run from onMenuBuild receives that setting along with
     * menuType JZ.
     */
    override fun print(printerTaskId: String, printData: PrintData): PrintBuilder {
        val printBuilder = PrintBuilder.newInstance(printerTaskId, printData.redo)
        val builder = createMenuCmdBuilder(printBuilder, printData, getTemplateSetting())
        // Stored before onMenuBuild so that code reached from onMenuBuild can already use builder.
        this.builder = builder
        onMenuBuild(builder)
        return printBuilder
    }

    /**
     * Implementations choose which sections appear and in what order, since each execCmd writes
     * into the same PrintBuilder in call order. execCmd returns the same CmdBuilder, so calls can
     * be chained.
     */
    abstract fun onMenuBuild(builder: CmdBuilder)
}
