/*
 * Converts a stored catering order entity into a flat order record used for listing. The secondary
 * constructor derives a display label from the source type or from the JSON cart in dishInfo. It
 * maps the stored state to a display state and its text, builds a tag list from eat type, reversal
 * and member phone, and reads a deposit from the JSON orderInfo. Every field is mutable and has a
 * default, so the no-argument form works too.
 */
package com.talvilia.cashpos.data.model.bean

import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.OrderStateMappingEnum
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.OrderTagEnum
import com.talvilia.cashpos.data.model.bean.service.CashierShoppingCar
import com.talvilia.cashpos.data.model.bean.service.SourceType
import com.talvilia.cashpos.data.model.bean.ticket.OrderStateEnum
import com.talvilia.cashpos.db.entity.CateringOrderEntity
import com.talvilia.cashpos.db.service.Json

data class Order(

    /**
     * 金额
     */
    var amount: Int? = null,
    /**
     * id
     */
    var orderId: String? = null,
    /**
     * 订单状态
     */
    var orderState: Int? = null,
    /**
     * 订单状态文本
     */
    var orderStateStr: String? = null,
    /**
     * 订单标签 堂食或外带;
     */
    var orderTag: ArrayList<Int> = arrayListOf(),
    /**
     * 订单来源 1 为点单 2 为自助
     */
    var orderType: Int? = null,
    /**
     * 支付方式
     */
    var payType: Int? = null,
    /**
     * 是否共享订单
     */
    var shareFlag: Boolean = false,
    /**
     * 子订单列表
     */
    var subOrder: List<SubOrder>? = null,
    /**
     * 桌号
     */
    var takeNo: String? = null,
    /**
     * 时间 耗时
     */
    var time: String? = null,
    /**
     * 是否转台订单
     */
    var turnFlag: Boolean = false,
    /**
     * 是否联合订单
     */
    var unionFlag: Boolean = false,
    /**
     * 退款标记
     */
    var refundFlag: Int? = null,
    //定金金额
    var depositAmount: Int = 0,

    var flowNo: String? = null, //流水号
) {

    /**
     * orderType defaults to 1 and becomes 2 only for QR code sources, which also get a fixed label
     * instead of a table number.
     */
    constructor(cateringOrder: CateringOrderEntity) : this() {
        orderId = cateringOrder.id.toString()
        orderType = 1
        if (cateringOrder.sourceType == SourceType.QR_CODE.value) {
            this.takeNo = "前台码付款"
            this.orderType = 2
        } else if (!StringUtils.isEmpty(cateringOrder.dishInfo)) {
            this.takeNo = (cateringOrder.takeNo)
            val cashierShoppingCar =
                Json.parse(cateringOrder.dishInfo, CashierShoppingCar::class.java)
            // A failed parse or a missing table list leaves the entity's takeNo in place, and so
            // does an empty list unless the union flag is set. Example: union with seq 3 gives
            // 联-3, shared with first table A1 and seq 2 gives A1-2, and otherwise the label is A1.
            if (cashierShoppingCar != null && cashierShoppingCar.tableList != null) {
                if ((true == cashierShoppingCar.unionFlag)) {//联合订单 联-序号
                    this.takeNo = "联-" + cashierShoppingCar.seq
                } else if ((true == cashierShoppingCar.shareFlag) && cashierShoppingCar.tableList.size > 0) {//共享订单 桌号-序号
                    this.takeNo = (cashierShoppingCar.tableList[0].tableNo + "-" + cashierShoppingCar.seq)
                } else if (cashierShoppingCar.tableList.size > 0) {//非共享订单 桌号
                    this.takeNo = (cashierShoppingCar.tableList[0].tableNo)
                }
            }


        }
        time = cateringOrder.createTime
        payType = cateringOrder.payType
        amount = cateringOrder.amount
        // The display text is looked up from the mapped state, not the raw one, so these two lines
        // must stay in this order.
        orderState = OrderStateMappingEnum.getTypeByOrderState(cateringOrder.orderState)
        orderStateStr = OrderStateMappingEnum.getDescByType(orderState)
        // The eat type is always the first tag, and the reversal and member tags are appended
        // after it.
        orderTag.add(cateringOrder.eatType)
        refundFlag = cateringOrder.refundTag
        if (cateringOrder.orderState == OrderStateEnum.REVERSING.state) {//取消收款
            orderTag.add(OrderTagEnum.CANCEl_PAY.tag)
        }
        if (!StringUtils.isEmpty(cateringOrder.phoneLast4)) {//会员
            orderTag.add(OrderTagEnum.MEMBERSHIP.tag)
        }
        if (!StringUtils.isEmpty(cateringOrder.orderInfo)) {//订单信息
            var orderInfo: Map<String, Any?>? = hashMapOf()
            if (!TextUtils.isEmpty(cateringOrder.orderInfo)) {
                orderInfo = Json.parse(cateringOrder.orderInfo, Map::class.java) as Map<String, Any?>?
            }

            // Without the key, depositAmount stays 0, and the value must have been parsed as an
            // Int for the cast to succeed.
            if (orderInfo?.get("depositAmount") != null) {//定金
                depositAmount = orderInfo["depositAmount"] as Int
            }
        }
    }


}
