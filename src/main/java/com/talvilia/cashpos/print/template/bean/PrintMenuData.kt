/*
 * Immutable bundle of a kitchen receipt, its target printer and a redo flag.
 */
package com.talvilia.cashpos.print.template.bean

import com.talvilia.cashpos.print.KitchenReceipt
import com.talvilia.cashpos.print.Printer

class PrintMenuData(val kitchenReceipt: KitchenReceipt, val redo: Boolean, val printer: Printer)
