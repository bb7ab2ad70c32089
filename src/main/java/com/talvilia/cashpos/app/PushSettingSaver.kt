/*
 * Success callback that hands the received PushSettingConfig to the Repository singleton by
 * assigning it to its pushSettingConfig property.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.PushSettingConfig
import com.talvilia.cashpos.repository.Repository

internal object PushSettingSaver : (PushSettingConfig) -> Unit {
    override fun invoke(it: PushSettingConfig) {
        Repository.getInstance().pushSettingConfig = it
    }
}
