/*
 * A single-line item: the mode is TEXT and the value null, so only the name prints, centered
 * unless a subclass sets align.
 */
package com.talvilia.cashpos.print.template.menu.base

import com.talvilia.cashpos.print.PrintData
import com.talvilia.cashpos.print.template.bean.MenuCategory

/**
 * 内容单行
 */
abstract class TemplateTextItemImpl : BaseTemplateTextItemImpl() {



    override fun getContentApi(printData: PrintData): ContentApi {
        return ContentApi.TEXT
    }

    override fun getItemValue(
        menuCategory: MenuCategory,
        printData: PrintData
    ): String? {
        return null
    }
}
