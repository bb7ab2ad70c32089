/*
 * Wraps a list of MemberInfo records as one serializable response value.
 */
package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

data class MemberInfoListRsp (
    var membershipInfos: ArrayList<MemberInfo>
        ): Serializable
