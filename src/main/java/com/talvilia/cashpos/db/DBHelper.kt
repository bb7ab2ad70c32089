/*
 * Wraps the Room AppDatabase in one lazily created, process-wide instance and exposes printer
 * storage as RxJava Maybe streams, plus a raw SQL entry point. Each printer method forwards to the
 * matching PrinterDao call and passes the result through extra(), so the query runs on the IO
 * scheduler and results arrive on the main thread. syncLocalizationData touches no table itself;
 * it turns a push message's data type and table numbers into reload calls on appViewModel, then
 * resets the loading progress.
 */
package com.talvilia.cashpos.db

import android.content.Context
import android.database.Cursor
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.talvilia.cashpos.app.App
import com.talvilia.cashpos.app.appViewModel
import com.talvilia.cashpos.data.constant.LocalizationDataType
import com.talvilia.cashpos.db.entity.Printer
import com.talvilia.cashpos.push.data.PushDataLocalization
import com.ixdevo.fushi.util.LogUtils
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DBHelper private constructor(context: Context) {

    private var db: AppDatabase = AppDatabase.getInstance(context.applicationContext)

    /**
     * The return is nullable only because extra() takes and returns a nullable Maybe; the DAO
     * method's own return type is non-null.
     */
    fun getAllPrinter(): Maybe<List<Printer>>? {
        return db.printerDao().getAll().extra()
    }

    fun insertPrinters(printer: Printer): Maybe<Long>? {
        return db.printerDao().insertPrinter(printer).extra()
    }

    fun deletePrinter(printer: Printer): Maybe<Int>? {
        return db.printerDao().deletePrinter(printer).extra()
    }

    fun updatePrinter(printer: Printer): Maybe<Int>? {
        return db.printerDao().updatePrinter(printer).extra()
    }

    fun deleteAllPrinter(): Maybe<Int>? {
        return db.printerDao().deleteAll().extra()
    }

    fun findPrinterByUsbDevice(deviceId: String, productName: String): Maybe<Printer>? {
        return db.printerDao().findPrinterByUsbDevice(deviceId, productName).extra()
    }

    fun findPrinterByDeviceId(deviceId: String): Maybe<Printer>? {
        return db.printerDao().findPrinterByDeviceId(deviceId).extra()
    }

    fun findPrinterByDeviceName(deviceName: String): Maybe<Printer>? {
        return db.printerDao().findPrinterByDeviceName(deviceName).extra()
    }

    /**
     * 更新本地数据
     */
    fun syncLocalizationData(data: PushDataLocalization) {
        // The paging index and loading flag are reset before dispatching, so they stay reset even
        // if a reload below throws.
        Log.e("LOCALIZATION", "${data.title}\n${data.content}")
        appViewModel.resetLocalizeRequestPageIndex()
        appViewModel.isShowLocalizationLoading = false
        try {
            // Each branch issues one reload per entry in tableNumList, so an empty list reloads
            // nothing, and an unrecognised dataType falls through to the empty else.
            when (data.dataType) {
                LocalizationDataType.DATA_TYPE_MERCHANT_SETTING -> {
                    data.tableNumList.forEach { tableNum ->
                        when (tableNum) {
                            // Only table number 101 triggers a reload here; every other number in
                            // this branch is skipped.
                            101 -> {
                                appViewModel.getAllMerchantConfigData()
                            }
                            else -> {}
                        }
                    }
                }
                LocalizationDataType.DATA_TYPE_DISH -> {
                    data.tableNumList.forEach { tableNum ->
                        appViewModel.getLocalDishInfo(tableNum)
                    }
                }
                LocalizationDataType.DATA_TYPE_SALE_ACTIVITY -> {
                    data.tableNumList.forEach { tableNum ->
                        appViewModel.getLocalCashierSaleActivityConfig(tableNum)
                    }
                }
                LocalizationDataType.DATA_TYPE_NECESSITY -> {
                    data.tableNumList.forEach { tableNum ->
                        appViewModel.getLocalNecessityConfig(tableNum)
                    }
                }
                LocalizationDataType.DATA_TYPE_SERVICE_FEE -> {
                    data.tableNumList.forEach { tableNum ->
                        appViewModel.getLocalServiceFee(tableNum)
                    }
                }
                else -> {}
            }
        } catch (t: Throwable) {
            // This path and the normal path both end with resetLoadingProgressUiState(0); the
            // early return stops it from running twice when a reload throws synchronously.
            appViewModel.resetLoadingProgressUiState(0)
            LogUtils.debugInfo(t.message)
            return
        }
        appViewModel.resetLoadingProgressUiState(0)
    }


    /**
     * 执行SQL语句，返回cursor
     */
    fun executeSQL(sqlStr: String): Cursor {
        // Runs the string as-is with no bind arguments; the caller owns the returned Cursor and
        // must close it.
        val query = SimpleSQLiteQuery(sqlStr)
        return db.query(query)
    }

    /**
     * 统一处理线程调度
     */
    private fun <T> Maybe<T>?.extra(): Maybe<T>? {
        // A null receiver stays null; otherwise subscription work moves to Schedulers.io() and
        // emissions are delivered on the Android main thread.
        return this?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private val singleton by lazy { DBHelper(App.getInstance()) }

        fun getInstance(): DBHelper {
            return singleton
        }

        /**
         * Returns the same shared instance as the overload above; the context argument plays no
         * part in building it.
         */
        fun getInstance(context: Context): DBHelper {
            return singleton
        }
    }


}
