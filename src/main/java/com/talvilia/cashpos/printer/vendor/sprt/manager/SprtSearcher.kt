/*
 * Package-level state shared by SPRT searches: a softly cached EasyConfig and the printers found
 * so far.
 */
package com.talvilia.cashpos.printer.vendor.sprt.manager

import com.talvilia.cashpos.db.entity.Printer
import com.printer.sdk.easyconfig.EasyConfig
import java.lang.ref.SoftReference

internal var sprtEasyConfigRef: SoftReference<EasyConfig>? = null

internal val preSearchResult: ArrayList<Printer> by lazy {
    ArrayList(4)
}
