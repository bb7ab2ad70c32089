/*
 * Holds the data for one print job as a plain mutable object with no logic: string identifiers and
 * a printer name, integer settings, one nullable field per receipt kind and several boolean flags,
 * all set after construction.
 */
package com.talvilia.cashpos.print

class PrintData {

    var id: String = ""
    var shopId: String = ""
    var syjPrinterName: String = ""
    var printerBrand: Int = 1
    var printerPaper: Int = 1
    var type: Int = 1
    var printCount: Int = 1
    /**
     * Every receipt field starts as null, and nothing in this class stops more than one from being
     * set, so readers must null-check each.
     */
    var bookReceipt: BookReceipt? = null
    var tagReceipt: TagReceipt? = null
    var memberReceipt: MemberReceipt? = null
    var cashReceipt: CashReceipt? = null
    var creditReceipt: CreditReceipt? = null
    var handoverReceipt: HandoverReceipt? = null
    var kitchenReceipt: KitchenReceipt? = null
    var elemeReceipt: ElemeTicketPrint? = null
    var depositReceipt: DepositReceipt? = null
    var elemeOrder: Boolean = false
    var meituanReceipt: MeituanReceipt? = null
    var meituanTagReceipt: MeituanTagReceipt? = null
    var meiTuanOrder: Boolean = false
    var dishDepositReceipt: DishDepositReceipt? = null
    var reportOverviewReceipt: ReportOverviewReceipt? = null
    var reportDishReceipt: ReportDishReceipt? = null
    var elemeTagReceipt: ElemeTagReceipt? = null
    var category: Int = 0
    var selfWaimai: Boolean = false
    var phfOrder: Boolean = false
    var redo: Boolean = false

}
