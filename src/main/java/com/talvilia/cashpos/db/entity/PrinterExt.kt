/*
 * Picks a printer's background drawable from its status: green when connected, red when disabled,
 * and grey otherwise.
 */
package com.talvilia.cashpos.db.entity

import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.print.PrinterStatus

object PrinterExt {

    // 根据打印机的状态返回显示不同的背景颜色
    fun getBgByStatus(printer: Printer): Int{
        var bg = R.drawable.shape_grey_ccc_5
        // A null status returns the grey default at once, and unknown codes also fall through to
        // grey.
        printer.statusCode?: return bg
        if(printer.statusCode == PrinterStatus.DISCONNECT.key){
            bg= R.drawable.shape_grey_ccc_5
        }else if(printer.statusCode == PrinterStatus.CONNECT.key){
            bg = R.drawable.shape_green_5
        }else if(printer.statusCode == PrinterStatus.DISABLE.key){
            bg = R.drawable.shape_red_5
        }
        return bg
    }
}
