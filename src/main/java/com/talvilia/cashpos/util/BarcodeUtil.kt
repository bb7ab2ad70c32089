/*
 * Splits scanned scale barcodes into an item code and a five-digit value according to the barcode
 * layout chosen in the stored settings, and hands the result to the first callback. Any code whose
 * length or layout does not match goes unchanged to the second callback.
 */
package com.talvilia.cashpos.util

import com.talvilia.cashpos.data.enum_.ScaleBarcodeEnum
import com.talvilia.cashpos.repository.Repository

object BarcodeUtil {

    fun getWeightDishSizeId() {}

    /**
     * Exactly one callback runs per call, synchronously; non-digit characters in the value field
     * make toInt() throw, and that exception reaches the caller.
     */
    fun handleDishBarcode(
        content: String,
        weightDishInfo: (
            _weightDishCode: String,
            _weightDishWeight: Int,
            _weightDishPrice: Int,
        ) -> kotlin.Unit,
        otherCode: (
            _code: String
        ) -> kotlin.Unit
    ) {
        val barcodeType = Repository.getInstance().syjSettings.barcodeType
        if (content.length == 13 || content.length == 18) {
            //菜码
            val weightDishCode = content.substring(2, 7)
            if (content.length == 13) {
                //FF_WWWWW_NNNNN_C
                if (barcodeType == ScaleBarcodeEnum.FF_WWWWW_NNNNN_C.type) {
                    // For "2112345001507" this reads "00150", so 150 is passed as
                    // _weightDishWeight with price 0; the next branch passes the same digits as
                    // the price instead.
                    val s = content.substring(7, 12)
                    val value = s.toInt()
                    weightDishInfo.invoke(weightDishCode, value, 0)
                } else if (barcodeType == ScaleBarcodeEnum.FF_WWWWW_EEEEE_C.type) {
                    val s = content.substring(7, 12)
                    val value = s.toInt()
                    weightDishInfo.invoke(weightDishCode, 0, value)
                } else {
                    otherCode.invoke(content)
                }
            } else if (content.length == 18) {
                //FF_WWWWW_NNNNN_EEEEE_C
                if (barcodeType == ScaleBarcodeEnum.FF_WWWWW_NNNNN_EEEEE_C.type) {
                    val s = content.substring(7, 12)
                    val value = s.toInt()
                    weightDishInfo.invoke(weightDishCode, value, 0)

                    //FF_WWWWW_EEEEE_NNNNN_C
                } else if (barcodeType == ScaleBarcodeEnum.FF_WWWWW_EEEEE_NNNNN_C.type) {
                    // This layout reads the five digits just before the final check character and
                    // passes them as the weight argument.
                    val s = content.substring(12, 17)
                    val value = s.toInt()
                    weightDishInfo.invoke(weightDishCode, value, 0)

                } else {
                    otherCode.invoke(content)
                }
            }
        } else {
            otherCode.invoke(content)
        }
    }
}
