/*
 * Success callback that sets the settings on appViewModel's syjSettings holder, then passes the
 * catering type, the whole settings object and the current take number to storage.
 */
package com.talvilia.cashpos.app

import com.talvilia.cashpos.data.model.bean.SyjSettings
import com.talvilia.cashpos.repository.Repository
import com.talvilia.cashpos.util.ShopCarUtil

internal object SyjSettingsSaver : (SyjSettings) -> Unit {
    override fun invoke(it: SyjSettings) {
        appViewModel.syjSettings.value = it
        Repository.getInstance().savaOrderMealMode(it.cateringType)
        Repository.getInstance().setBaseSetting(it)

        ShopCarUtil.saveLastTakeNo(it.currentTakeNo)
    }
}
