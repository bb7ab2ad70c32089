/*
 * Fixes the content mode to KEY_VALUE, so write sends both name and value to keyValue.
 */
package com.talvilia.cashpos.print.template.menu.base

import com.talvilia.cashpos.print.PrintData

/**
 * 键值打印项
 */
abstract class TemplateKeyValueItemImpl : BaseTemplateTextItemImpl() {

    override fun getContentApi(printData: PrintData): ContentApi {
        return ContentApi.KEY_VALUE
    }
}
