/*
 * A separator item: the mode is always LINE and the value always null, so write calls
 * printer.line() while still checking the setting and shouldPrinter.
 */
package com.talvilia.cashpos.print.template.menu.base

import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory

abstract class TemplateLineItemImpl : BaseTemplateTextItemImpl() {



    override fun getContentApi(printData: PrintData): ContentApi {
        return ContentApi.LINE
    }

    override fun getItemValue(
        menuCategory: MenuCategory,
        printData: PrintData
    ): String? {
        return null
    }
}
