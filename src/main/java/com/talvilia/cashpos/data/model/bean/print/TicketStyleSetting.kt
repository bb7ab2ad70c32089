/*
 * Holds a ticket's style settings, from shop logo and contact lines to an optional template; every
 * field is nullable and mutable.
 */
package com.talvilia.cashpos.data.model.bean.print

import java.io.Serializable

data class TicketStyleSetting(
    var id: Int?,
    var shopId: String?,
    var ticketCategory: Int?,
    var ticketType: Int?,
    var shopLogo: String?,
    var slogan: String?,
    var shopAddress: String?,
    var shopPhone: String?,
    var qrCode: String?,
    var templateSetting: PrintTemplateSetting?
) : Serializable
