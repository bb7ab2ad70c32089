/*
 * Serializable, all-nullable holder for a shop's ticket header fields and its list of
 * TicketStyleSetting templates.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

data class TicketStyleSettingList(

        var shopId: String?,
        var shopLogo: String?,
        var shopAddress: String?,
        var shopPhone: String?,
        var qrCode: String?,
        var templateList: MutableList<TicketStyleSetting>?
) : Serializable {
}
