/*
 * Holds a batch of order entities, sonOrderList order entities and payment entities together.
 */
package com.talvilia.cashpos.data.model.bean.localize

import com.talvilia.cashpos.db.entity.CateringOrderEntity
import com.talvilia.cashpos.db.entity.CateringPaymentEntity

data class BatchOrderListBean(
    var orderList:List<CateringOrderEntity>,
    var sonOrderList:List<CateringOrderEntity>,
    var paymentList:List<CateringPaymentEntity>
)
