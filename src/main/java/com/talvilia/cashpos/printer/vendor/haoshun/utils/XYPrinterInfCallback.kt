/*
 * Callback whose default no-op method hands over a possibly null XYPrinterInf.
 */
package com.talvilia.cashpos.printer.vendor.haoshun.utils

import com.talvilia.cashpos.printer.vendor.zq.utils.XYPrinterInf

interface XYPrinterInfCallback {


	/**
	 *  接口回调，用于获取xyprinter对象
	 */
	fun onXYPrinterInf(printer: XYPrinterInf?) {

	}
}
