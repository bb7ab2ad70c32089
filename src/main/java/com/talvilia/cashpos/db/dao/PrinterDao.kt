/*
 * Gives access to the printer table as RxJava Maybe results, which DBHelper wraps with its thread
 * scheduling. Each finder returns at most one printer through LIMIT 1, matching a USB name pair, a
 * Bluetooth address or a device name.
 */
package com.talvilia.cashpos.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.talvilia.cashpos.db.entity.Printer
import io.reactivex.Maybe

@Dao
interface PrinterDao {

    /**
     * Emits the new row id. REPLACE deletes a printer that has the same key and then inserts this
     * one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPrinter(printer: Printer): Maybe<Long>

    /**
     * Emits the number of rows deleted, which is 0 when the printer's key matches no row.
     */
    @Delete
    fun deletePrinter(printer: Printer): Maybe<Int>

    @Update
    fun updatePrinter(printer: Printer): Maybe<Int>

    @Query("DELETE FROM PRINTER")
    fun deleteAll(): Maybe<Int>

    @Query("SELECT * FROM PRINTER")
    fun getAll(): Maybe<List<Printer>>

    @Query("select * from PRINTER where usb_device_name = :deviceId and usb_product_name = :productName limit 1")
    fun findPrinterByUsbDevice(deviceId: String, productName: String): Maybe<Printer>

    /**
     * 获取蓝牙打印机
     */
    @Query("select * from PRINTER where bluetooth_device_address = :deviceId limit 1")
    fun findPrinterByDeviceId(deviceId: String): Maybe<Printer>

    /**
     * 按设备名获取打印机
     */
    @Query("select * from PRINTER where device_name = :deviceName limit 1")
    fun findPrinterByDeviceName(deviceName: String): Maybe<Printer>

}
