/*
 * Pairs service renewal pop-up beans with one marketing renewal bean, defaulting to an empty list
 * and a default-constructed bean.
 */
package com.talvilia.cashpos.data.model.bean

import com.talvilia.cashpos.data.model.HomeWarnPopBean

data class MultiRenewalNotificationBean(
    var serviceRenewalList: ArrayList<HomeWarnPopBean> = arrayListOf(),
    var marketingRenewalData: MarketingDebutsBean = MarketingDebutsBean()
)
