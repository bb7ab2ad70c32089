/*
 * Turns a PrintBuilder's tag list into TSC label commands and writes them to a gprinter
 * PortManager. For each tag, initLabel sets up the page, printItem places text lines on a fixed
 * row table with font multipliers and alignment, and printTscEnd adds the print and beep commands
 * before the bytes go out. The status check before sending maps port status codes to OutputStatus
 * results, while the check after sending always succeeds.
 */
package com.talvilia.cashpos.printer.vendor.deli

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.print.Align
import com.talvilia.cashpos.print.Fontsize
import com.talvilia.cashpos.printer.common.output.BasePrinterOutput
import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus
import com.talvilia.cashpos.printer.common.output.PrintBuilder
import com.talvilia.cashpos.printer.common.output.PrintItem
import com.talvilia.cashpos.printer.common.util.StrUtil
import com.gprinter.command.LabelCommand
import com.gprinter.io.PortManager
import java.util.LinkedList

class DeliTagPrinterOutput : BasePrinterOutput<PortManager>() {

	// 每一行文字的纵向坐标
	private val rowPositionArray = arrayListOf(5, 35, 75, 115, 165, 205, 245)

	override fun doPrint(printBuilder: PrintBuilder) {
		// printerInstance must be set before printing. A null instance throws here instead of
		// reaching doRealPrint.
		doRealPrint(printerInstance!!, printBuilder)
	}

	/**
	 * 发送命令前预校验打印机的状态
	 */
	override fun preCheckPrinterStatus(instance: PortManager?, onCheck: ICheckPrinterStatus) {
		Thread.sleep(500)
		if (instance == null) onCheck.onFailure(OutputStatus.ERROR_NO_INSTANCE)
		else {
			try {
				val status = instance.getPrinterStatus(instance.command)
				LogUtils.d("gb print preCheckPrinterStatus = $status")
				// Codes -4, -3 and -2 map to overheated, cover open and paper empty. Codes -1, 0
				// and 1 pass. Any other code, or an exception from the query, reports the
				// connection as unusable.
				when (status) {
					-4 -> {
						onCheck.onFailure(OutputStatus.ERROR_STATUS_OVERHEATED)
					}
					-3 -> {
						onCheck.onFailure(OutputStatus.ERROR_COVER_OPEN)
					}
					-2 -> {
						onCheck.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
					}
					-1, 0, 1 -> {
						onCheck.onSuccess()
					}
					else -> onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
				}
			} catch (e: Exception) {
				onCheck.onFailure(OutputStatus.ERROR_CONNECT_DISABLE)
			}
		}
	}

	/**
	 * 发送命令后校验打印机的状态
	 */
	override fun afterCheckPrinterStatus(instance: PortManager?, onCheck: ICheckPrinterStatus) {
		onCheck.onSuccess()
	}


	/**
	 * 按照标签打印标签真实的打印逻辑
	 */
	private fun doRealPrint(instancePrinter: PortManager, printBuilder: PrintBuilder) {
		Thread.sleep(1000)
		// A null tag list prints nothing. A failure while building or writing one tag is logged,
		// and the remaining tags still print.
		printBuilder.printTagList?.forEach {
			try {
				val tag = initLabel()
				val provider = it.printItems
				printItem(tag, provider)
				printTscEnd(tag)
				instancePrinter.writeDataImmediately(tag.command)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}

	/**
	 * 初始化标签参数
	 */
	private fun initLabel(): LabelCommand {
		val tsc = LabelCommand()
		tsc.addUserCommand("\r\n")
		tsc.addSize(40, 30) // 设置标签尺寸，按照实际尺寸设置
		tsc.addGap(3) // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
		tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL)// 设置打印方向
		tsc.addReference(0, 5)// 设置原点坐标
		tsc.addDensity(LabelCommand.DENSITY.DNESITY4)
		tsc.addTear(LabelCommand.RESPONSE_MODE.ON) // 撕纸模式开启
		tsc.addCls() // 清除打印缓冲区
		return tsc
	}

	private fun printItem(tsc: LabelCommand, printItems: LinkedList<PrintItem>) {
		LogUtils.d("gb print 标签单个数:${printItems.size}")
		var line = 0
		printItems.forEach {
			if (StrUtil.isNullOrEmpty(it.text)) {
				// Items with null or empty text are skipped without using up a row.
				return@forEach
			}
			val size = it.fontSize
			try {
				// Large text is doubled in both directions, middle text only vertically, and every
				// other size prints at 1x1.
				val fontmulX = if (size == Fontsize.large) {
					LabelCommand.FONTMUL.MUL_2
				} else {
					LabelCommand.FONTMUL.MUL_1
				}
				val fontmulY = if (size == Fontsize.large || size == Fontsize.middle) {
					LabelCommand.FONTMUL.MUL_2
				} else {
					LabelCommand.FONTMUL.MUL_1
				}

				// 多行文字逐行开始写，竖向记录行数
				val arrayOfLines = StrUtil.getStrLinesArray(size, it.text!!)
				for (itemLine in arrayOfLines) {
					// Lines that don't fit still advance the counter, so once seven rows are used
					// every later line is dropped.
					if (line < rowPositionArray.size) {
						tsc.addSize(40, 30) // 设置标签尺寸，按照实际尺寸设置
						// 设置原点坐标
						tsc.addReference(2, 3);
						textAlignment(
							tsc,
							rowPositionArray[line],
							fontmulX,
							fontmulY,
							itemLine,
							310,
							it.align ?: Align.left
						)
						LogUtils.d("gb printer >>> $itemLine >> 当前高度:${rowPositionArray[line]}  第${line}行")
					}
					line++
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}

	private fun printTscEnd(tsc: LabelCommand) {
		tsc.addPrint(1, 1) // 打印标签
		tsc.addSound(2, 100) // 打印标签后 蜂鸣器响
	}


	private fun textAlignment(
		tsc: LabelCommand,
		y: Int,
		fontsizeX: LabelCommand.FONTMUL,
		fontsizeY: LabelCommand.FONTMUL,
		str: String,
		widthInLine: Int,
		alignment: Align
	) {
		val strlen = stringCharacterLen(str)
		val strLengthReal = strlen * fontsizeX.value
		val x = when (alignment) {
			Align.left -> {
				0
			}
			// This assumes 12 units per counted character. With a multiplier value of 1, "AB"
			// counts 2, is 24 wide, and centers at (310 - 24) / 2 = 143.
			Align.center -> (widthInLine - strLengthReal * 12) / 2
			Align.right -> widthInLine - strLengthReal * 12
			else -> {
				0
			}
		}

		tsc.addText(
			x,
			y,
			LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
			LabelCommand.ROTATION.ROTATION_0,
			fontsizeX,
			fontsizeY,
			str
		)
	}


	/**
	 * 计算标签打印时文字的长度,中文字符是2个英文字符
	 */
	private fun stringCharacterLen(str: String): Int {
		var count = 0
		for (char in str) {
			// Any char with a code above 256 counts as two units, so "A中" counts 3, while code 256
			// itself still counts as one.
			count += if (char.code > 256) 2 else 1
		}
		return count
	}

}
