/*
 * Builds serializable payment records for syncing from stored payment entities. generate copies
 * the entity's order, payment, operator, amount, device and time fields one by one, reads the
 * charge account name from the entity's JSON extra info, and fills paymentId only for reverse
 * refunds; generateList applies generate to each entity in turn.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CateringPaymentExtInfo
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.PaymentOrderTypeEnum
import com.talvilia.cashpos.db.entity.CateringPaymentEntity
import java.io.Serializable

//同步支付信息
data class SyncPaymentBean(

    var orderType: Int? = null,
    var paymentType: Int? = null,
    var chargeAccountName: String? = null,
    var operator: String? = null,
    var operatorName: String? = null,
    var amount: Int? = null,

    var paymentId: String? = null,

    var id: String? = null,
    var device: String? = null,
    var createTime: String? = null,
    var finishTime: String? = null,
    var updateTime: String? = null

) : Serializable {

    companion object {
        fun generate(paymentEntity: CateringPaymentEntity): SyncPaymentBean {
            val bean = SyncPaymentBean()

            bean.orderType = paymentEntity.orderType
            bean.paymentType = paymentEntity.paymentType
            bean.operator = paymentEntity.operator
            bean.operatorName = paymentEntity.operatorName
            bean.amount = paymentEntity.amount

            bean.id = paymentEntity.id.toString()
            bean.device = paymentEntity.device
            bean.createTime = paymentEntity.createTime
            bean.finishTime = paymentEntity.finishTime
            bean.updateTime = paymentEntity.updateTime

            val extInfo = paymentEntity.extInfo
            // Null or empty extra info is skipped and chargeAccountName stays null; otherwise the
            // JSON text is parsed and only its charge account name is kept.
            if (!StringUtils.isEmpty(extInfo)) {
                val localExtInfo = JSON.parseObject<CateringPaymentExtInfo>(
                    extInfo,
                    CateringPaymentExtInfo::class.java
                )
                bean.chargeAccountName = localExtInfo.chargeAccountName
            }

            // Only cashier reverse refund records get a paymentId, taken from the referenced
            // payment's payId; any other order type, or a missing reference or payId, leaves it
            // null.
            if (paymentEntity.orderType == PaymentOrderTypeEnum.CASHIER_REVERSE_REFUND.getValue()) {
                if (paymentEntity.referenceInfo() != null && paymentEntity.referenceInfo().payId != null) {
                    bean.paymentId = paymentEntity.referenceInfo().payId.toString()
                }
            }

            return bean
        }

        /**
         * Keeps the input order and size, so an empty list gives an empty list.
         */
        fun generateList(paymentEntityList: List<CateringPaymentEntity>): List<SyncPaymentBean> {
            val list = ArrayList<SyncPaymentBean>()
            paymentEntityList.forEach {
                list.add(generate(it))
            }
            return list
        }
    }
}
