/*
 * Builds the payment records the cashier stores: a pay record from a request and an amount, and a
 * refund record derived from an existing pay record. Both builders give the record a merchant
 * order id generated from the shop id and the record's own id, copy the device and operator from
 * the request, and stamp create, finish and update time with one shared timestamp. The pay builder
 * numbers its record through generateSeq, which reads the last stored sequence for the shop and
 * order; the refund builder receives its id and sequence from the caller. The single instance is
 * reached through getInstance.
 */
package com.talvilia.cashpos.db.service;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CateringPaymentExtInfo;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.PaymentOrderTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.CashierOrderPayReq;
import com.talvilia.cashpos.data.model.bean.service.PaymentStateEnum;
import com.talvilia.cashpos.db.entity.CateringPaymentEntity;
import com.talvilia.cashpos.util.DateUtil;
import com.talvilia.cashpos.util.ShopCarUtil;
import com.talvilia.cashpos.util.service.MerchantOrderIdUtil;

/**
 * @description: 构建支付对象
 */
public class PaymentBuildService extends BaseLocalService {

    private PaymentBuildService() {

    }

    /**
     * Holder class: the instance is created when getInstance first touches this class, and class
     * initialisation makes that happen once.
     */
    private static class SingletonInstance {
        private static final PaymentBuildService INSTANCE = new PaymentBuildService();
    }

    public static PaymentBuildService getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * Fills ext info from the request, including reason, print flag and charge account name, then
     * hands off to the four-argument overload, which serialises it onto the record.
     */
    public CateringPaymentEntity buildPayPayment(CashierOrderPayReq reqVO,int amount,PaymentStateEnum paymentStateEnum){
        CateringPaymentExtInfo extInfo = new CateringPaymentExtInfo();
        extInfo.setReason(reqVO.getReason());
        extInfo.setPrintTicket(reqVO.isPrintTicket());

        // Coupon type is only copied together with a non-empty coupon code, so a type sent without
        // a code is dropped.
        if (!StringUtils.isEmpty(reqVO.getCouponCode())) {
            extInfo.setCouponCode(reqVO.getCouponCode());
            extInfo.setCouponType(reqVO.getCouponType());
        }

        extInfo.setChargeAccountName(reqVO.getChargeAccountName());
        return buildPayPayment(reqVO,amount,paymentStateEnum,extInfo);
    }

    /**
     * The new payment id serves both as the record id and as the input for the merchant order id,
     * which keeps the two paired.
     */
    public CateringPaymentEntity buildPayPayment(CashierOrderPayReq reqVO,int amount,PaymentStateEnum paymentStateEnum,CateringPaymentExtInfo extInfo) {
        long paymentId = ShopCarUtil.INSTANCE.newPaymentId();
        int orderType = reqVO.getOrderType();
        String merchantOrderId = MerchantOrderIdUtil.generateId(reqVO.getShopId(),paymentId);
        // The sequence comes from stored records, and this method does not store the record it
        // builds, so building two records for the same order before storing the first gives both
        // the same seq.
        int seq = generateSeq(reqVO.getShopId(),  reqVO.getOrdId());


        CateringPaymentEntity payment = new CateringPaymentEntity();
        payment.setId(paymentId);
        payment.setOrdId(reqVO.getOrdId());
        payment.setShopId(reqVO.getShopId());
        payment.setMerchantOrderId(merchantOrderId);
        payment.setOrderType(orderType);
        payment.setPaymentType(reqVO.getPaymentType());
        payment.setPaymentState(paymentStateEnum.getValue());
        payment.setAmount(amount);
        payment.setSeq(seq);
        payment.setDevice(reqVO.getDevice());
        payment.setOperator(reqVO.getUserAccount());
        payment.setOperatorName(reqVO.getUserName());
        payment.setExtInfo(Json.toJson(extInfo));
        // One timestamp fills all three times, so a pay record counts as finished at the moment it
        // is built.
        String timeNow = DateUtil.getStringDate();
        payment.setCreateTime(timeNow);
        payment.setFinishTime(timeNow);
        payment.setUpdateTime(timeNow);
        return payment;
    }

    /**
     * The refund is recorded on the pay record through addRefund before cloning, so the caller
     * must persist the changed pay record as well; the refund then starts from a clone of the pay
     * record and has its id, amount, type, state, seq and operator overwritten.
     */
    CateringPaymentEntity buildRefundPayment(CashierOrderPayReq reqVO, CateringPaymentEntity payPayment,
                                                    long refundPaymentId, int amount, int seq,
                                                    PaymentOrderTypeEnum paymentOrderTypeEnum, PaymentStateEnum paymentStateEnum) {
        int shopId = payPayment.getShopId();
        payPayment.addRefund(refundPaymentId, amount);
        CateringPaymentEntity refundPayment = payPayment.clone();
        refundPayment.setAmount(amount);
        refundPayment.setId(refundPaymentId);
        refundPayment.setOrderId(null);
        refundPayment.setShopId(payPayment.getShopId());
        refundPayment.setMerchantId(payPayment.getMerchantId());
        // Derived from the refund id, so the refund's merchant order id differs from the pay
        // record's.
        refundPayment.setMerchantOrderId(MerchantOrderIdUtil.generateId(shopId, refundPaymentId));
        refundPayment.setOrderType(paymentOrderTypeEnum.getValue());
        refundPayment.setPaymentType(payPayment.getPaymentType());
        refundPayment.setPaymentState(paymentStateEnum.getValue());
        refundPayment.setSeq(seq);
        refundPayment.setDevice(reqVO.getDevice());
        refundPayment.setOperator(reqVO.getUserAccount());
        refundPayment.setOperatorName(reqVO.getUserName());
        String timeNow = DateUtil.getStringDate();
        refundPayment.setCreateTime(timeNow);
        refundPayment.setFinishTime(timeNow);
        refundPayment.setUpdateTime(timeNow);
        // Links the refund back to the pay record it reverses.
        refundPayment.addPay(payPayment.getId());
        refundPayment.addExtInfo("reason", reqVO.getReason());
        refundPayment.addExtInfo("printTicket", reqVO.isPrintTicket());
        refundPayment.addExtInfo("printCashierTicket", reqVO.isPrintCashierTicket());
        // The charge account name is read back from the pay record's JSON ext info; when that
        // string is empty the refund simply gets no such entry.
        String beforeExtInfoStr = payPayment.getExtInfo();
        if (!StringUtils.isEmpty(beforeExtInfoStr)) {
            String chargeAccountName = JSON.parseObject(beforeExtInfoStr, CateringPaymentExtInfo.class).getChargeAccountName();
            refundPayment.addExtInfo("chargeAccountName", chargeAccountName);
        }
        return refundPayment;
    }

    /**
     * Returns the last stored sequence for the shop and order plus one, or 1 when none exists; for
     * example, a last seq of 3 gives 4.
     */
    public  int generateSeq(int shopId, long ordId) {

        Integer lastSeq = db.paymentDao().selectLastSeq(shopId, ordId);
        if (lastSeq != null) {
            return lastSeq + 1;
        }
        return 1;
    }
}
