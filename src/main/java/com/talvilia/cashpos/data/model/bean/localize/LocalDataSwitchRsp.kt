/*
 * Serializable response holding one boolean, shopLocalDataSwitch, with no default.
 */
package com.talvilia.cashpos.data.model.bean.localize

import java.io.Serializable

data class LocalDataSwitchRsp(
    var shopLocalDataSwitch:Boolean
):Serializable
