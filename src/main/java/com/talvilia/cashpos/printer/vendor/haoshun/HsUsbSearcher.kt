/*
 * Recognises USB devices as this brand's printers and turns each match into a Printer record. A
 * device matches only by manufacturer name. Its product id, kept as a string, then picks both the
 * printer type and the paper width. Both overloads build the record identically, with an empty
 * device name, no stall and a disconnected status, so a change to one should be mirrored in the
 * other.
 */
package com.talvilia.cashpos.printer.vendor.haoshun

import android.hardware.usb.UsbDevice

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.data.model.bean.print.PaperWidth
import com.talvilia.cashpos.data.model.bean.print.PrinterBrand
import com.talvilia.cashpos.data.model.bean.print.PrinterInterfaceType
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus
import com.talvilia.cashpos.data.model.bean.print.PrinterType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.printer.common.manager.seacher.ISearcherWithUsb
import com.talvilia.cashpos.printer.common.util.deviceId

class HsUsbSearcher : ISearcherWithUsb {

	/**
	 * Returns null when the manufacturer name does not match. A matching device with an unlisted
	 * product id still yields a record, with null type and width.
	 */
	override fun onSearch(device: UsbDevice): Printer? {
		LogUtils.e("浩顺:productId:" + device.productId + "  vid:" + device.vendorId + " manufacturerName:" + device.manufacturerName)
		if (isHsPrinter(device.manufacturerName)) {
			val vid = device.productId.toString()
			val deviceName = device.productName
			return Printer(
				null,
				deviceId = device.deviceId(),
				deviceName = "",
				productName = deviceName,
				typeCode = getPrinterType(vid),
				brandName = PrinterBrand.HS.key,
				paperWidth = getUsbPaperWidth(vid),
				stallId = null,
				statusCode = PrinterStatus.DISCONNECT.key,
				interface_Type = PrinterInterfaceType.USB.value
			)
		}
		return null
	}

	/**
	 * Non-matching devices are skipped, so an empty or foreign collection gives an empty list.
	 */
	override fun onSearch(usbDevices: Collection<UsbDevice>): List<Printer> {
		val printers = mutableListOf<Printer>()
		for (device in usbDevices) {
			LogUtils.e("浩顺:productId:" + device.productId + "  vid:" + device.vendorId + " manufacturerName:" + device.manufacturerName)
			if (isHsPrinter(device.manufacturerName)) {
				val vid = device.productId.toString()
				val deviceName = device.productName
				printers.add(
					Printer(
						null,
						deviceId = device.deviceId(),
						deviceName = "",
						productName = deviceName,
						typeCode = getPrinterType(vid),
						brandName = PrinterBrand.HS.key,
						paperWidth = getUsbPaperWidth(vid),
						stallId = null,
						statusCode = PrinterStatus.DISCONNECT.key,
						interface_Type = PrinterInterfaceType.USB.value
					)
				)
			}
		}
		return printers
	}


	/**
	 * Comparison is exact: the second name keeps its trailing space, and a null name never
	 * matches.
	 */
	private fun isHsPrinter(name: String?): Boolean {
		return name == "Printer-58" || name == "Printer "
	}

	private fun getPrinterType(productId: String?): Int? {
		return when (productId) {
			"1803", "8214" -> {
				PrinterType.SMALL_TICKET.key
			}
			"5743" -> {
				PrinterType.LABEL.key
			}
			else -> {
				null
			}
		}
	}

	/**
	 * Product id 1803 maps to W58, 8214 to W80 and 5743 to W40_30, in step with the types chosen
	 * by getPrinterType.
	 */
	private fun getUsbPaperWidth(productId: String?): String? {
		return when (productId) {
			"1803" -> {
				PaperWidth.W58.getKey()
			}
			"8214" -> {
				PaperWidth.W80.getKey()
			}
			"5743" -> {
				PaperWidth.W40_30.getKey()
			}
			else -> {
				null
			}
		}
	}
}
