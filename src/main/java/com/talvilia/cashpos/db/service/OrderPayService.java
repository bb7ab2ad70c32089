/*
 * Records cashier-side payment, refund and change transactions in the local database, and closes
 * out orders once payment is done. createCashierPay routes each request by its order type. The
 * payment and change paths build a payment row through the shared PaymentBuildService and insert
 * it. The refund path first checks the original payment and may mark the order as refunding.
 * finishOrder marks the order successful, stores the serialized cart, queues tickets through
 * PrintPushService and then saves the order, while the query methods map stored payment rows into
 * refundable-payment views.
 */
package com.talvilia.cashpos.db.service;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CateringPaymentExtInfo;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.OrderDetailInfoExt;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.PaymentOrderTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.PaymentTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.CashierOrderPayReq;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.FinishOrderDTO;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;
import com.talvilia.cashpos.data.model.bean.print.TicketTypeEnum;
import com.talvilia.cashpos.data.model.bean.service.PaymentStateEnum;
import com.talvilia.cashpos.data.model.bean.ticket.OrderRefundablePayment;
import com.talvilia.cashpos.data.model.bean.ticket.OrderStateEnum;
import com.talvilia.cashpos.db.entity.CateringOrderEntity;
import com.talvilia.cashpos.db.entity.CateringPaymentEntity;
import com.talvilia.cashpos.exception.LocalDishException;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.util.DateUtil;
import com.talvilia.cashpos.util.ShopCarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Single shared service whose database access goes through the inherited db field.
 */
public class OrderPayService extends BaseLocalService {

    private PaymentBuildService cashierPaymentBuildService = PaymentBuildService.getInstance();

    private PrintPushService printPushService = PrintPushService.getInstance();

    /**
     * Private so that the holder class below creates the only instance.
     */
    private OrderPayService() {
    }

    public static OrderPayService getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * Holder idiom: the JVM initializes this nested class on the first getInstance call, so the
     * instance is created lazily and only once, without explicit locking.
     */
    private static class SingletonInstance {
        private static final OrderPayService INSTANCE = new OrderPayService();
    }


    /**
     * 收银下单台支付
     */
    void createCashierPay(CashierOrderPayReq cashierPayReq) {
        // Pay and reverse-pay share one path, as do refund and reverse-refund; values that match
        // none of the listed cases reach default and throw.
        switch (PaymentOrderTypeEnum.matchByValue(cashierPayReq.getOrderType())) {
            case CASHIER_PAY:
            case CASHIER_REVERSE_PAY:
                createPay(cashierPayReq);
                break;
            case CASHIER_REFUND:
            case CASHIER_REVERSE_REFUND:
                refund(cashierPayReq);
                break;
            case CHANGE:
                change(cashierPayReq);
                break;
            default:
                throw new LocalDishException("无效的支付类型OrderType：" + cashierPayReq.getOrderType());
        }
    }

    /**
     * Only the offline and booking channels listed below are accepted; any other payment type
     * throws before anything is written.
     */
    private void createPay(CashierOrderPayReq cashierPayReq) {
        int amount = cashierPayReq.getAmount();
        PaymentTypeEnum pte = PaymentTypeEnum.of(cashierPayReq.getPaymentType());
        if (pte == null) {
            throw new LocalDishException("不支持的支付类型：" + pte);
        }
        switch (pte) {
            case OFFLINE_CASH:
            case BOOK_MEI_TUAN:
            case BOOK_DIAN_PING:
            case BOOK_WECHAT:
            case BOOK_ALIPAY:
            case BOOK_UNION:
            case CUSTOM_CHARGE_ACCOUNT:
                offlinePay(cashierPayReq, amount);
                break;
            default:
                throw new LocalDishException("不支持的支付类型：" + pte);
        }
    }

    /**
     * The row is built directly in state SUCCESS and inserted, with no pending step in between.
     */
    private void offlinePay(CashierOrderPayReq cashierPayReq, int amount) {
        CateringPaymentEntity entity = cashierPaymentBuildService.buildPayPayment(cashierPayReq, amount, PaymentStateEnum.SUCCESS);
        db.paymentDao().insert(entity);
    }


    private void refund(CashierOrderPayReq cashierPayReq) {
        int shopId = cashierPayReq.getShopId();
        long ordId = cashierPayReq.getOrdId();
        // The sequence number is generated before any validation, so it is taken even when the
        // checks below reject the refund.
        int generateSeq = cashierPaymentBuildService.generateSeq(shopId, ordId);
        CateringPaymentEntity entity = db.paymentDao().selectById(shopId, cashierPayReq.getPaymentId());
        // Only payments already in state SUCCESS can be refunded.
        if (entity.getPaymentState() != PaymentStateEnum.SUCCESS.getValue()) {
            throw new LocalDishException("只有支付成功的明细，才可以撤销!");
        }
        int refundAmount = entity.refundAmount();
        // Amounts are in cents. Example: paid 5000 with 3000 already refunded; a request of 2500
        // gives 5500 > 5000 and throws "25.00 ... 50.00 ... 30.00", while a request of 2000
        // reaches exactly 5000 and is allowed.
        if (cashierPayReq.getAmount() + refundAmount > entity.getAmount()) {
            String s = String.format("退款金额%.2f元过高（交易金额%.2f元，已退款%.2f元）",
                    cashierPayReq.getAmount() / 100.0, entity.getAmount() / 100.0, refundAmount / 100.0);
            throw new LocalDishException(s);
        }
        PaymentOrderTypeEnum pote = PaymentOrderTypeEnum.of(cashierPayReq.getOrderType());
        // The order state is updated before the refund row is inserted, inside the same call.
        updateRefundOrderState(pote, entity.getShopId(), entity.getOrdId());
        offlineRefund(cashierPayReq, entity, cashierPayReq.getAmount(), generateSeq, pote);
    }

    /**
     * 退款，更新订单状态
     */
    public void updateRefundOrderState(PaymentOrderTypeEnum orderType, int shopId, long ordId) {
        LogUtils.i("退款类型：{}", orderType.getDescription());
        // Only a plain CASHIER_REFUND moves the order to REFUNDING; a reverse refund leaves the
        // order state untouched.
        if (PaymentOrderTypeEnum.CASHIER_REFUND.equals(orderType)) {
            //只有退款，设置为退款中(反结账不改变状态)
            CateringOrderEntity orderEntity = db.orderDao().selectById(ordId, shopId);
            //退款中
            orderEntity.setOrderState(OrderStateEnum.REFUNDING.getState());
            db.orderDao().updateOrder(orderEntity);
        }
    }

    /**
     * Builds a refund row with a fresh payment id and inserts it. It then writes the original
     * payment object back, so any change buildRefundPayment made to it is persisted; the return
     * value is always true and the caller ignores it.
     */
    private boolean offlineRefund(CashierOrderPayReq cashierPayReq, CateringPaymentEntity payment, int amount,
                                  int seq, PaymentOrderTypeEnum orderType) {
        long refundPaymentId = ShopCarUtil.INSTANCE.newPaymentId();
        CateringPaymentEntity entity = cashierPaymentBuildService.buildRefundPayment(
                cashierPayReq, payment, refundPaymentId, amount, seq, orderType, PaymentStateEnum.SUCCESS);
        db.paymentDao().insert(entity);
        //更新原支付明细
        db.paymentDao().updatePayment(payment);
        LogUtils.i("退款类型：{}", orderType.getDescription());


        return true;
    }


    private void change(CashierOrderPayReq cashierPayReq) {
        // Re-checks the order type even though the dispatcher already matched CHANGE, and also
        // requires cash as the payment type.
        if (PaymentOrderTypeEnum.CHANGE.getValue() != cashierPayReq.getOrderType()
                || PaymentTypeEnum.OFFLINE_CASH.getValue() != cashierPayReq.getPaymentType()) {
            throw new LocalDishException("找零交易类型或交易方式不正确，必须设置orderType=10, paymentType=11");
        }
        // Change is stored as an ordinary pay-style row for the requested amount.
        CateringPaymentEntity entity = cashierPaymentBuildService.buildPayPayment(cashierPayReq, cashierPayReq.getAmount(), PaymentStateEnum.SUCCESS);
        db.paymentDao().insert(entity);
    }


    public void finishOrder(FinishOrderDTO finishOrderDTO, ShoppingCar shoppingCar) {
        // The shop id comes from the login info; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        int shopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());
        // 取出订单
        CateringOrderEntity orderEntity = db.orderDao().selectById(finishOrderDTO.getOrdId(), shopId);
        if (Objects.isNull(orderEntity)) {
            throw new LocalDishException(("订单不存在"));
        }
        //更新订单状态为交易成功
        orderEntity.setOrderState(OrderStateEnum.SUCCESS.getState());
        orderEntity.setUpdateTime(DateUtil.getStringDate());
        orderEntity.setPayTime(DateUtil.getStringDate());
        //设置是否叫号
        OrderDetailInfoExt detailInfoExt = new OrderDetailInfoExt();
        if (orderEntity.getDetailInfo() != null) {
            OrderDetailInfoExt oldDetail = JSONObject.parseObject(orderEntity.getDetailInfo(), OrderDetailInfoExt.class);
            detailInfoExt.setTakeFoodFlag(oldDetail.getTakeFoodFlag());
        }
        detailInfoExt.setTakeFoodFlag(0);
        orderEntity.setDetailInfo(JSON.toJSONString(detailInfoExt));
        shoppingCar.setFlowNo(ShopCarUtil.INSTANCE.getNewTakeNo());
        // An empty take number on the cart leaves the order's existing take number in place.
        if (!StringUtils.isEmpty(shoppingCar.getTakeNo())) {
            orderEntity.setTakeNo(shoppingCar.getTakeNo()); // 设置取餐号
        }
        Log.d("takeNoAndFlowNo", "takeNo " + shoppingCar.getTakeNo() + " FlowNo " + shoppingCar.getFlowNo());
        orderEntity.setDishInfo(GsonUtils.toJson(shoppingCar));
        orderEntity.setFreeOrderFlag(shoppingCar.getFreeOrderFlag());
        orderEntity.setFreeOrderSalePriceSum(shoppingCar.getFreeOrderSalePriceSum());
        orderEntity.setFreeOrderReason(shoppingCar.getFreeOrderReason());
        orderEntity.setFreeOrderOperator(Repository.getInstance().getUserName());

        // 打印厨单（所有菜品）和标签
        printPushService.pushCashierTicketV2(orderEntity, TicketTypeEnum.KITCHEN_WHOLE);
        printPushService.pushCashierTicketV2(orderEntity, TicketTypeEnum.TAG);

        // 若客户端选择 - 结账自动打印，打印结账单
        if (finishOrderDTO.getPrintFlag()) {
            orderEntity.setReversedFlag(finishOrderDTO.getReverseFlag());
            printPushService.pushCashierTicketV2(orderEntity, TicketTypeEnum.CASH_SETTLE);
        }

        // 若为反结账且有菜品，加打一份完整厨单和标签
        if (orderEntity.isReversedFlag() && shoppingCar.getDishList().size() != 0) {
            printPushService.pushCashierTicketV2(orderEntity, TicketTypeEnum.KITCHEN_WHOLE);
            printPushService.pushCashierTicketV2(orderEntity, TicketTypeEnum.TAG);
        }

        // A single write persists every change made above.
        db.orderDao().updateOrder(orderEntity);
    }

    /**
     * 查询可退款、可撤销的付款列表
     */
    public List<OrderRefundablePayment> selectSuccessOrProcessingPayments(long ordId, int shopId) {
        // Returns payments that are in a success or processing state, mapped to refundable views.
        List<CateringPaymentEntity> paymentList = db.paymentDao().selectOrderSuccessOrProcessPayedPayments(shopId,
                ordId);
        return paymentsToRefundablePayments(paymentList);

    }

    /**
     * 获取找零交易
     */
    public List<OrderRefundablePayment> getChangePayment(long ordId, int shopId) {
        List<CateringPaymentEntity> paymentList = db.paymentDao().listChangePayment(shopId, ordId);
        return paymentsToRefundablePayments(paymentList);

    }

    /**
     * 将交易(支付明细类型)转换为可退款(RefundablePayment)的实体类
     */
    private List<OrderRefundablePayment> paymentsToRefundablePayments(List<CateringPaymentEntity> paymentList) {
        // A null or empty input list yields an empty list, never null.
        List<OrderRefundablePayment> orderRefundablePayments = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(paymentList)) {
            for (CateringPaymentEntity paymentEntity : paymentList) {
                OrderRefundablePayment orderRefundablePayment = new OrderRefundablePayment();
                orderRefundablePayment.setId(paymentEntity.getId());
                orderRefundablePayment.setOrdId(paymentEntity.getOrdId());
                orderRefundablePayment.setPaymentType(paymentEntity.getPaymentType());
                orderRefundablePayment.setOrderType(paymentEntity.getOrderType());
                orderRefundablePayment.setAmount(paymentEntity.getAmount());
                // The remaining refundable amount is amount minus refunded, the same figure the
                // refund check uses; for example 5000 - 3000 leaves 2000.
                orderRefundablePayment.setRefunded(paymentEntity.refundAmount());
                String extInfo = paymentEntity.getExtInfo();
                // The charge account name is filled only when ext info is present; otherwise it
                // stays at its default.
                if (!StringUtils.isEmpty(extInfo)) {
                    CateringPaymentExtInfo payExtInfo = JSON.parseObject(extInfo, CateringPaymentExtInfo.class);
                    orderRefundablePayment.setChargeAccountName(payExtInfo.getChargeAccountName());
                }
                orderRefundablePayment.setOrderInfo(paymentEntity.getOrderInfo());
                orderRefundablePayment.setPaymentState(paymentEntity.getPaymentState());
                orderRefundablePayment.setFinishTime(paymentEntity.getFinishTime());
                orderRefundablePayments.add(orderRefundablePayment);
            }
        }
        return orderRefundablePayments;

    }


}
