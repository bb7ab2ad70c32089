package com.talvilia.cashpos.app

import com.ixdevo.fushi.network.AppException

/**
 * 检查版本失败不提示用户,静默
 */
internal fun onCheckVersionFailed(exception: AppException) {
}
