/*
 * Represents a transaction or order push and announces it by voice. Most fields are strings
 * exposed through getters. orderStatus, orderSource and removeFlag can also be changed by setters.
 * The speak methods each call PlayUtils.with(context).enqueue with an amount string and a fixed
 * type number; only speakTrans passes this object's own amount. hasCoupon reads the three coupon
 * fields together. getSpeakAmtText builds announcement text from the amount through AmountUtil.
 */
package com.talvilia.cashpos.push.data;

import android.content.Context;
import android.text.TextUtils;

import com.talvilia.cashpos.push.soundplay.PlayUtils;
import com.talvilia.cashpos.util.AmountUtil;

/**
 * Description 交易推送数据
 */
public class PushDataTrans {
    /**
     * Kept as a string. speakTrans passes it unchanged to PlayUtils, and getSpeakAmtText passes it
     * through AmountUtil.changeF2Y.
     */
    private String amount;          //交易金额
    private String orderId;         //平台流水号
    private String qrcode;          //交易码
    private String userName;        //用户名称
    private String atOrderId;       //三方交易流水单号
    private String procTime;        //时间
    private String paymentChannel;  //支付渠道
    private String pushChannel;     //推送通道
    private String merchantId;      //商户号
    private String sourceType;      //来源类型
    private String shopId;
    /**
     * Numeric counterpart to the string procTime; nothing here keeps the two consistent.
     */
    private long procTimeStamp;     //时间戳

    private String logId;           //推送日志ID
    private String status;          //交易状态
    private String orderType;       //交易类型

    /**
     * Mutable flag; setRemoveFlag is the only way this class changes it.
     */
    private boolean removeFlag;    //是否已经移除掉了
    /**
     * Returned by getTransTime and shown in toString under the label transTime.
     */
    private String time;            //交易时间

    private String inboxId;
    private int orderSource;   //订单来源
    private int orderStatus;   //订单状态
    /**
     * Read only through getPayType and toString; it has no setter.
     */
    private int voicePushType;  //语音播放支付类型

    private String innerCouponId;//优惠券ID
    private String innerCouponTp;//优惠券类型
    private String innerCouponAmt;//优惠金额

    public boolean isRemoveFlag() {
        return removeFlag;
    }

    public void setRemoveFlag(boolean removeFlag) {
        this.removeFlag = removeFlag;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public String getInboxId() {
        return inboxId;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getUserName() {
        return userName;
    }

    public String getAtOrderId() {
        return atOrderId;
    }

    public String getProcTime() {
        return procTime;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public String getPushChannel() {
        return pushChannel;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public long getProcTimeStamp() {
        return procTimeStamp;
    }

    public String getLogId() {
        return logId;
    }

    public String getStatus() {
        return status;
    }

    public String getTransTime() {
        return time;
    }

    /**
     * True only if the coupon id is non-empty, the amount parses to a value above 0, and the type
     * parses to 0 or more. For example, id "c1", amount "500", type "2" gives true. Amount "0"
     * gives false, and then the type is never parsed. A null or non-numeric amount or type throws
     * NumberFormatException, which is caught and leaves the result false.
     */
    public boolean hasCoupon() {
        boolean ret = false;
        try {
            if (!TextUtils.isEmpty(innerCouponId)) {
                int amt = Integer.parseInt(innerCouponAmt);
                if (amt > 0) {
                    int tp = Integer.parseInt(innerCouponTp);
                    if (tp >= 0) {
                        ret = true;
                    }
                }
            }
        } catch (NumberFormatException e) {

        }

        return ret;
    }

    public String getInnerCouponId() {
        return innerCouponId;
    }

    public String getInnerCouponTp() {
        return innerCouponTp;
    }

    public String getInnerCouponAmt() {
        return innerCouponAmt;
    }

    public String getShopId() {
        return shopId;

    }

    /**
     * The amount is formatted through AmountUtil.changeF2Y and placed into a fixed Chinese
     * sentence. Nothing is played here; it only returns text.
     */
    public String getSpeakAmtText() {
        return String.format("智掌柜收款%s元", AmountUtil.changeF2Y(getAmount()));
    }

    /**
     * Queues this transaction's own amount string with type 0. The other speak methods pass a
     * fixed string and their own type number.
     */
    public void speakTrans(Context context) {
        PlayUtils.with(context).enqueue(getAmount(), 0);
    }

    /**
     * Passes a fixed amount string with type 1, whatever this object's amount is.
     */
    public void speakTransCancel(Context context) {
        PlayUtils.with(context).enqueue("0.01", 1);
    }

    /**
     * The methods from here to speakElemeDinnerOut pass an empty amount and differ only in their
     * type number. Their order here does not follow the numbers; for example, speakWaimaiRefund
     * uses 10.
     */
    public void speakCatering(Context context) {
        PlayUtils.with(context).enqueue("", 3);
    }

    public void speakTakeOut(Context context) {
        PlayUtils.with(context).enqueue("", 4);
    }

    public void speakTakeSelf(Context context) {
        PlayUtils.with(context).enqueue("", 5);
    }

    public void speakPrinterOutline(Context context) {
        PlayUtils.with(context).enqueue("", 6);
    }

    public void speakWaimaiRefund(Context context) {
        PlayUtils.with(context).enqueue("", 10);
    }

    public void speakWaimaiOrderToTake(Context context) {
        PlayUtils.with(context).enqueue("", 7);
    }

    public void speakMeituanDinnerOut(Context context) {
        PlayUtils.with(context).enqueue("", 8);
    }

    public void speakElemeDinnerOut(Context context) {
        PlayUtils.with(context).enqueue("", 9);
    }


    /**
     * Prints orderStatus and voicePushType inside quotes even though they are ints. orderSource,
     * inboxId and removeFlag are left out.
     */
    @Override
    public String toString() {
        return "PushDataTrans{" +
                "amount='" + amount + '\'' +
                ", orderId='" + orderId + '\'' +
                ", qrcode='" + qrcode + '\'' +
                ", userName='" + userName + '\'' +
                ", atOrderId='" + atOrderId + '\'' +
                ", procTime='" + procTime + '\'' +
                ", paymentChannel='" + paymentChannel + '\'' +
                ", pushChannel='" + pushChannel + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", procTimeStamp=" + procTimeStamp +
                ", logId='" + logId + '\'' +
                ", status='" + status + '\'' +
                ", transTime='" + time + '\'' +
                ", innerCouponId='" + innerCouponId + '\'' +
                ", innerCouponTp='" + innerCouponTp + '\'' +
                ", shopId='" + shopId + '\'' +
                ", innerCouponAmt='" + innerCouponAmt + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", voicePushType='" + voicePushType + '\'' +
                '}';
    }

    /**
     * Returns the int as its decimal string; for example, voicePushType 2 gives "2". An unset
     * field gives "0".
     */
    public String getPayType() {
        return String.valueOf(voicePushType);
    }
}
