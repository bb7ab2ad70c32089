/*
 * Handles a scanned barcode. It looks up the code in the view model's barcode map and writes the
 * matched size id into the shared Ref, so the caller can read it. It then adds a weighed dish,
 * using either the scanned weight or a scanned price converted back into a quantity.
 */
package com.talvilia.cashpos.ui.activity

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.util.Tip
import kotlin.jvm.internal.Ref

/**
 * 当扫描成功自动回调条形码结果
 */
class BarcodeScanHandler(
    private val sizeId: Ref.ObjectRef<String>,
    private val activity: OrderMealActivity
) : Function3<String, Int, Int, Unit> {

    override fun invoke(code: String, weightCount: Int, price: Int) {
        // This runs on every scan and stores null when the code is unknown, so the Ref always
        // holds the result of the latest scan.
        sizeId.element = activity.mViewModel.mBarcodeMap[code]?.sizeId
        // Defaults to 1 when the code has no map entry. A missing unit name becomes empty, which
        // selects the multiplier 1 below.
        val barcodePrice = activity.mViewModel.mBarcodeMap[code]?.price ?: 1
        val unitName =
            activity.mViewModel.mBarcodeMap[code]?.unitName ?: ""

        if (sizeId.element.isNullOrEmpty()) {
            Tip.toast("没有找到相关菜品")
        } else {
            LogUtils.i(
                "sizeId ${sizeId.element}",
                "weightCount $weightCount",
                "price $price",
                "unitName $unitName"
            )
            // Weight wins over price: a positive weight is passed through as the count, with the
            // unit multiplier sent alongside it.
            if (weightCount > 0) {
                //按重量菜品
                val changeBase = when (unitName) {
                    "两" -> {
                        50
                    }

                    "斤" -> {
                        500
                    }

                    "公斤" -> {
                        1000
                    }

                    "千克" -> {
                        1000
                    }

                    else -> {
                        1
                    }
                }
                activity.mViewModel.addDishWeigh(
                    sizeId.element!!,
                    arrayListOf(),
                    weightCount,
                    changeBase
                )
            } else if (price > 0) {
                //按金额菜品
                val changeBase = when (unitName) {
                    "两" -> {
                        50
                    }

                    "斤" -> {
                        500
                    }

                    "公斤" -> {
                        1000
                    }

                    "千克" -> {
                        1000
                    }

                    else -> {
                        1
                    }
                }
                // Converts the price into a quantity on the unit base, and integer division drops
                // any remainder. For example, price 1200 with multiplier 500 and barcode price 600
                // gives 1200*500/600 = 1000.
                val showCount = price * changeBase / barcodePrice
                activity.mViewModel.addDishWeigh(
                    sizeId.element!!,
                    arrayListOf(),
                    showCount,
                    changeBase
                )
            } else {
                // A known code with neither a positive weight nor a positive price gets the same
                // toast as an unknown code.
                Tip.toast("没有找到相关菜品")
            }
        }
    }
}
