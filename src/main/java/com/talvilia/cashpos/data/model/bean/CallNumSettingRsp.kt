/*
 * Serializable settings: the call-number switch, off by default, and the broadcast count, 2 by
 * default.
 */
package com.talvilia.cashpos.data.model.bean

import java.io.Serializable

class CallNumSettingRsp: Serializable{
    //是否叫号炒菜模式
    var callNumberSwitch: Boolean = false
    //播叫次数
    var callNumberBroadcastTimes: Int =2
}
