package com.talvilia.cashpos.data.model.bean.orderMeal

import java.io.Serializable

/**
 * description    //如果是原来就有 activity 可叠加数据，代表可以叠加，作为卡券数据叠加的标识
 */
data class MemberActivityBean(
    var share: Boolean,
    var preferentialList: ArrayList<MemberActivity>
) : Serializable
