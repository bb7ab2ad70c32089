package com.talvilia.cashpos.app

import com.talvilia.cashpos.app.util.Tip
import com.ixdevo.fushi.util.LogUtils

/**
 * 菜品 数据
 */

val queryDishInsertError: (t: Throwable) -> Unit = {
    it.printStackTrace()
    it.message?.let { message -> Tip.toast(message) }
    LogUtils.debugInfo("LOCAL_DATA_TAG", "数据库插入失败202 \n ${it.message}")
}
