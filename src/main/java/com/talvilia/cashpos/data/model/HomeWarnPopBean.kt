/*
 * Serializable warning popup data, where appType defaults to 1 and serviceType to null.
 */
package com.talvilia.cashpos.data.model

import java.io.Serializable

data class HomeWarnPopBean (
    var appType: Int?=1, //（1.收银机端,2.云闪付）
    var serviceType: Int?=null, //1：金蝶清总
    var warnContent: String="",
    var warnPopUrl: String="",
): Serializable
