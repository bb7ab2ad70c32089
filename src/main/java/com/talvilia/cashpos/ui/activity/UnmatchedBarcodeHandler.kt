/*
 * Singleton fallback for scans whose barcode matched no data. It shows the not-found toast and
 * logs the raw result as an error.
 */
package com.talvilia.cashpos.ui.activity

import com.blankj.utilcode.util.LogUtils
import com.talvilia.cashpos.app.util.Tip

/**
 * 条码不匹配处理
 */
object UnmatchedBarcodeHandler : Function1<String, Unit> {

    override fun invoke(result: String) {
        Tip.toast("没有找到相关菜品")
        LogUtils.e("条形码解析无匹配数据 $result")
    }
}
