/*
 * Polls a POSPrinter's status before printing and reports the outcome to an ICheckPrinterStatus
 * through a main-looper Handler. Each Handler message asks the printer for its status and stores
 * the reply. It then schedules the next message 200 ms later, until the counter exceeds MAX_TIMES.
 * The last stored status decides the callback. Checks after printing report success at once
 * without polling.
 */
package com.talvilia.cashpos.printer.vendor.haoshun.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import com.talvilia.cashpos.printer.common.output.ICheckPrinterStatus
import com.talvilia.cashpos.printer.common.output.OutputStatus

import net.posprinter.POSPrinter

/**
 * 浩顺打印机状态检查
 * 状态 16   打印机盖打开
 * 状态 32   打印机缺纸
 * 其他状态   视为正常
 */
class Xy80PrinterStatusChecker : IPrinterStatusChecker {

	private val TAG = "Xy80PrinterStatusChecker"


	/**
	 * Carries one check's counter, last status (-1 before any reply), printer and callback between
	 * Handler messages.
	 */
	class CheckTimes(type: Int, times: Int = 0, status: Int = -1) {
		val type: Int = type
		var times: Int = times
			private set
		var status: Int = status
		var instance: POSPrinter? = null
		var onCheck: ICheckPrinterStatus? = null
		fun increase() {
			this.times += 1
		}
		fun reset() { times = 0; status = -1 }
	}

	//最大检测次数
	private val MAX_TIMES = 2

	//定时器间隔
	private val DURATION = 200L


	// 0 打印前检查
	// 1 打印后检查
	private val beforePrintCheckTimes by lazy { CheckTimes(0) }
	private val afterPrintCheckTimes by lazy { CheckTimes(1) }
	private val handler = Handler(
		Looper.getMainLooper()
	) { msg ->
		val checkTimes = msg.obj as CheckTimes
		val onCheck = checkTimes.onCheck
		// With MAX_TIMES 2, reset sets times to 0 and doCheck raises it to 1, then 2, then 3. The
		// printer is therefore queried twice, and the result comes on the third message, about 600
		// ms after the start.
		if (checkTimes.times > MAX_TIMES) { //超过最大次数返回结果
			Log.d(TAG, "打印${if (checkTimes.type == 0) "前" else "后"}->最终回调状态:${checkTimes.status}")

			when (checkTimes.status) {
				0 -> {
					onCheck?.onSuccess()
				}
				16/*打印机盖打开*/ -> {
					onCheck?.onFailure(OutputStatus.ERROR_COVER_OPEN)
				}
				32/*打印机缺纸*/ -> {
					onCheck?.onFailure(OutputStatus.ERROR_PAPER_EMPTY)
				}
				else -> {
					onCheck?.onSuccess()
				}
			}


		} else { //继续递增
			// A null printer ends the check with ERROR instead of polling.
			val instance = checkTimes.instance ?: run {
				Log.d(TAG, "打印${if (checkTimes.type == 0) "前" else "后"}->最终回调状态:错误")
				onCheck?.onFailure(OutputStatus.ERROR)
				return@Handler true
			}
			instance.printerStatus { status ->
				checkTimes.status = status
				Log.d(
					TAG,
					"打印${if (checkTimes.type == 0) "前" else "后"}:的第${checkTimes.times}检查-->${checkTimes.status}"
				)
				doCheck(checkTimes)
			}
		}
		return@Handler true

	}

	private fun doCheck(checkTimes: CheckTimes) {
		checkTimes.increase()
		val message = Message.obtain()
		message.obj = checkTimes
		handler.sendMessageDelayed(message, DURATION)
	}

	/**
	 * Each kind reuses one CheckTimes, so starting a check resets the counter and replaces the
	 * callback of any check of that kind still running.
	 */
	private fun checkEnd2Times(
		checkTimes: CheckTimes, instance: POSPrinter?, onCheck: ICheckPrinterStatus
	) {
		checkTimes.reset()
		checkTimes.instance = instance
		checkTimes.onCheck = onCheck
		doCheck(checkTimes)
	}


	override fun checkStatusBeforePrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus) {
		checkEnd2Times(beforePrintCheckTimes, instance, onCheck)
	}


	override fun checkStatusAfterPrint(instance: POSPrinter?, onCheck: ICheckPrinterStatus) {
		onCheck.onSuccess()
	}


}
