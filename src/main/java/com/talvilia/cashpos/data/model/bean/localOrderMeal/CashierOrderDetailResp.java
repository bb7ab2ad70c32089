/*
 * Holds the full detail of one cashier order as a plain data bean. It carries identity and state,
 * three dish lists, table and head counts, staff names, a long run of int money totals, and nested
 * lists of sub-orders, reverse records, remarks, refunds and payments. Every field of the outer
 * class has a getter and setter that store or return the value unchanged, with no validation and
 * no derived totals; ReverseInfo, RefundPaymentDto, PaymentDto and TableInfo follow the same
 * pattern. Only the three dish lists start non-null, and several numbers are boxed so that null
 * can mean a value was never supplied. Each class builds its toString by concatenating its fields.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail;
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance holds just the field
 * initializers below: freeOrderFlag is false, freeOrderSalePriceSum is null, the three dish lists
 * are empty, every other object field is null, and every primitive is 0 or false.
 */
public class CashierOrderDetailResp
{
    private String id;

    /**
     * 是否是离线订单，true：离线，false：线上
     */
    private boolean offlineFlag;

    /**
     * This field is boxed, so although it starts false, setFreeOrderFlag(null) can leave it null.
     * Unboxing a null Boolean in a condition throws NullPointerException, so a reader that cannot
     * rule out null should compare with Boolean.TRUE.equals(...).
     */
    private Boolean freeOrderFlag = false;
    /**
     * This field starts null rather than 0, so null tells "no free-order total supplied" apart
     * from a real total of zero. Assigning it to an int without a null check throws
     * NullPointerException.
     */
    private Integer freeOrderSalePriceSum = null;
    /**
     * The free-order reason and operator are free text stored next to the flag. Nothing in this
     * class clears or checks them when freeOrderFlag is false or null.
     */
    private String freeOrderReason;
    private String freeOrderOperator;

    /**
     * The dish lists are the only lists that start as empty ArrayLists, so a fresh bean can be
     * iterated or appended to without a null check. A later setter call with null replaces the
     * empty list, so that guarantee holds only until a setter runs.
     */
    private List<OrderDishDetail> dishList = new ArrayList<>();
    /**
     * normalDishList and discountDishList are independent of dishList. Nothing in this class fills
     * them from dishList or checks that together they cover it.
     */
    private List<OrderDishDetail> normalDishList = new ArrayList<>();
    private List<OrderDishDetail> discountDishList = new ArrayList<>();

    /**
     * orderState is a numeric code and orderStateStr a separate text form. They are set
     * independently and never derived from each other here.
     */
    private int orderState;
    private String orderStateStr;

    /**
     * Times such as payTime, createTime and targetTime are held as plain strings, so this class
     * parses and enforces no format or time zone.
     */
    private String payTime;
    /**
     * 订单来源 ，0-未知，1-线下，14-视掌柜，17-微信点餐，19-翼支付，28-支付宝，29-微信，34-会员充值，
     *   45-华夏银行收款码，46-和包支付，47-微信小程序点餐，48-支付宝小程序点餐，49-百度小程序点餐，51-抖音小程序点餐，
     *   52-微信公众号点餐，53-手机APP点餐
     * 参考 PayChannelConstant
     */
    private int sourceType;

    /**
     * 就餐类型，1-堂食，2-外卖，3-自取
     */
    private int cateringType;
    /**
     * 等叫标识，1-立即上菜的堂食餐，2-等叫订单
     */
    private Integer takeFoodFlag;
    /**
     * 用餐类型，1堂食,2外卖,3自取
     */
    private int eatType;
    private String takeNo;
    /**
     * A list rather than a single table, so one order can carry several TableInfo entries. It
     * starts null, so getTableInfo returns null until something sets it.
     */
    private List<TableInfo> tableInfo;
    /**
     * Primitive int, so an unset head count reads as 0, the same as an explicit zero.
     */
    private int humanCount;
    private String cashier;
    private String cashierName;
    private String orderPerson;
    private String orderPersonName;
    /**
     * The money fields from here down are mostly primitive ints, so an unset amount reads as 0.
     * Each one is stored exactly as set and none is recomputed from the others, so nothing here
     * checks that the breakdown fields add up to shouldReceiveAmount.
     */
    private int originalAmount;
    /**
     * serviceFeeType is boxed and may be null, while serviceFee is a primitive int that defaults
     * to 0. Check the type for null before unboxing it.
     */
    private Integer serviceFeeType;
    private int serviceFee;
    private int orderAmount;
    private int salePriceSum;
    private String activityDesc;
    private int activitySalePriceSum;
    private int manualReduceSalePriceSum;//手动改价
    private int manualDiscountSalePriceSum;//手动折价
    private int vipSalePriceSum;//会员折价
    private int giveSalePriceSum;//赠送折价
    private int discountAmount;//优惠金额
    private int zeroAmount;//抹零
    private int shouldReceiveAmount;//总计

    /**
     * 现金已收，分
     */
    private int cashAmount;

    /**
     * 实收，分
     */
    private int incomeAmount;

    private int payAmount;
    private int depositAmount;//预存金额（存费）
    private int payDiscount;

    /**
     * These top-level operator, operatorName, createTime and reason fields are separate from the
     * same-named fields inside each ReverseInfo entry. Setting one never changes the other.
     */
    private String operator;
    private String operatorName;
    private String createTime;
    private String reason;
    private String shopName;
    private String memberPhone;
    private String targetTime;
    /**
     * The address is split into two independent strings, mapAddr and detailAddr, and neither is
     * composed from the other.
     */
    private String mapAddr;
    private String detailAddr;
    /**
     * These five lists start null, unlike the dish lists, so a caller must check each one for null
     * before iterating it.
     */
    private List<SubOrder> subOrderList;
    private List<ReverseInfo> reverseInfo;
    private List<RemarkInfo> remarkList;
    private List<RefundPaymentDto> refundInfo;
    private List<PaymentDto> payInfo;

    /**
     * The accessors below store and return values exactly as given, with no defaulting, trimming
     * or range checks.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isOfflineFlag() {
        return offlineFlag;
    }

    public void setOfflineFlag(boolean offlineFlag) {
        this.offlineFlag = offlineFlag;
    }

    /**
     * May return null, as explained at the field, even though the field starts as false.
     */
    public Boolean getFreeOrderFlag() {
        return freeOrderFlag;
    }

    public void setFreeOrderFlag(Boolean freeOrderFlag) {
        this.freeOrderFlag = freeOrderFlag;
    }

    /**
     * Returns null when no free-order total was ever set, and 0 only when zero was set explicitly.
     */
    public Integer getFreeOrderSalePriceSum() {
        return freeOrderSalePriceSum;
    }

    public void setFreeOrderSalePriceSum(Integer freeOrderSalePriceSum) {
        this.freeOrderSalePriceSum = freeOrderSalePriceSum;
    }

    public String getFreeOrderReason() {
        return freeOrderReason;
    }

    public void setFreeOrderReason(String freeOrderReason) {
        this.freeOrderReason = freeOrderReason;
    }

    public String getFreeOrderOperator() {
        return freeOrderOperator;
    }

    public void setFreeOrderOperator(String freeOrderOperator) {
        this.freeOrderOperator = freeOrderOperator;
    }

    /**
     * Returns the bean's own list rather than a copy, so a caller's add or remove changes this
     * order's dish list directly.
     */
    public List<OrderDishDetail> getDishList() {
        return dishList;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here.
     * Passing null discards the empty default list.
     */
    public void setDishList(List<OrderDishDetail> dishList) {
        this.dishList = dishList;
    }

    public List<OrderDishDetail> getNormalDishList() {
        return normalDishList;
    }

    public void setNormalDishList(List<OrderDishDetail> normalDishList) {
        this.normalDishList = normalDishList;
    }

    public List<OrderDishDetail> getDiscountDishList() {
        return discountDishList;
    }

    public void setDiscountDishList(List<OrderDishDetail> discountDishList) {
        this.discountDishList = discountDishList;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateStr() {
        return orderStateStr;
    }

    public void setOrderStateStr(String orderStateStr) {
        this.orderStateStr = orderStateStr;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getCateringType() {
        return cateringType;
    }

    public void setCateringType(int cateringType) {
        this.cateringType = cateringType;
    }

    /**
     * Returns the boxed value, which stays null when no flag was supplied; unboxing it to int
     * without a check throws NullPointerException.
     */
    public Integer getTakeFoodFlag() {
        return takeFoodFlag;
    }

    public void setTakeFoodFlag(Integer takeFoodFlag) {
        this.takeFoodFlag = takeFoodFlag;
    }

    public int getEatType() {
        return eatType;
    }

    public void setEatType(int eatType) {
        this.eatType = eatType;
    }

    public String getTakeNo() {
        return takeNo;
    }

    public void setTakeNo(String takeNo) {
        this.takeNo = takeNo;
    }

    /**
     * Returns null until setTableInfo has run.
     */
    public List<TableInfo> getTableInfo() {
        return tableInfo;
    }

    public void setTableInfo(List<TableInfo> tableInfo) {
        this.tableInfo = tableInfo;
    }

    public int getHumanCount() {
        return humanCount;
    }

    public void setHumanCount(int humanCount) {
        this.humanCount = humanCount;
    }

    public String getCashier() {
        return cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getOrderPerson() {
        return orderPerson;
    }

    public void setOrderPerson(String orderPerson) {
        this.orderPerson = orderPerson;
    }

    public String getOrderPersonName() {
        return orderPersonName;
    }

    public void setOrderPersonName(String orderPersonName) {
        this.orderPersonName = orderPersonName;
    }

    public int getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(int originalAmount) {
        this.originalAmount = originalAmount;
    }

    /**
     * Returns null when no service-fee type was supplied.
     */
    public Integer getServiceFeeType() {
        return serviceFeeType;
    }

    public void setServiceFeeType(Integer serviceFeeType) {
        this.serviceFeeType = serviceFeeType;
    }

    public int getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(int serviceFee) {
        this.serviceFee = serviceFee;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getSalePriceSum() {
        return salePriceSum;
    }

    public void setSalePriceSum(int salePriceSum) {
        this.salePriceSum = salePriceSum;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public int getActivitySalePriceSum() {
        return activitySalePriceSum;
    }

    public void setActivitySalePriceSum(int activitySalePriceSum) {
        this.activitySalePriceSum = activitySalePriceSum;
    }

    public int getManualReduceSalePriceSum() {
        return manualReduceSalePriceSum;
    }

    public void setManualReduceSalePriceSum(int manualReduceSalePriceSum) {
        this.manualReduceSalePriceSum = manualReduceSalePriceSum;
    }

    public int getManualDiscountSalePriceSum() {
        return manualDiscountSalePriceSum;
    }

    public void setManualDiscountSalePriceSum(int manualDiscountSalePriceSum) {
        this.manualDiscountSalePriceSum = manualDiscountSalePriceSum;
    }

    public int getVipSalePriceSum() {
        return vipSalePriceSum;
    }

    public void setVipSalePriceSum(int vipSalePriceSum) {
        this.vipSalePriceSum = vipSalePriceSum;
    }

    public int getGiveSalePriceSum() {
        return giveSalePriceSum;
    }

    public void setGiveSalePriceSum(int giveSalePriceSum) {
        this.giveSalePriceSum = giveSalePriceSum;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getZeroAmount() {
        return zeroAmount;
    }

    public void setZeroAmount(int zeroAmount) {
        this.zeroAmount = zeroAmount;
    }

    public int getShouldReceiveAmount() {
        return shouldReceiveAmount;
    }

    public void setShouldReceiveAmount(int shouldReceiveAmount) {
        this.shouldReceiveAmount = shouldReceiveAmount;
    }

    public int getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(int cashAmount) {
        this.cashAmount = cashAmount;
    }

    public int getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(int incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public int getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(int depositAmount) {
        this.depositAmount = depositAmount;
    }

    public int getPayDiscount() {
        return payDiscount;
    }

    public void setPayDiscount(int payDiscount) {
        this.payDiscount = payDiscount;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(String targetTime) {
        this.targetTime = targetTime;
    }

    public String getMapAddr() {
        return mapAddr;
    }

    public void setMapAddr(String mapAddr) {
        this.mapAddr = mapAddr;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    /**
     * Returns null until setSubOrderList has run, because this list has no initializer.
     */
    public List<SubOrder> getSubOrderList() {
        return subOrderList;
    }

    public void setSubOrderList(List<SubOrder> subOrderList) {
        this.subOrderList = subOrderList;
    }

    public List<ReverseInfo> getReverseInfo() {
        return reverseInfo;
    }

    public void setReverseInfo(List<ReverseInfo> reverseInfo) {
        this.reverseInfo = reverseInfo;
    }

    public List<RemarkInfo> getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(List<RemarkInfo> remarkList) {
        this.remarkList = remarkList;
    }

    public List<RefundPaymentDto> getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(List<RefundPaymentDto> refundInfo) {
        this.refundInfo = refundInfo;
    }

    /**
     * Returns null until setPayInfo has run, because this list has no initializer.
     */
    public List<PaymentDto> getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(List<PaymentDto> payInfo) {
        this.payInfo = payInfo;
    }

    @Override
    public String toString() {
        // Builds a single line by string concatenation. String fields are wrapped in single
        // quotes, so a null id prints as id='null' and cannot be told apart from the text "null".
        // List fields print through List.toString: an ArrayList holding one table with tableNo 5
        // and region A prints as [TableInfo{tableNo='5', region='A'}], and a null list prints as
        // null. offlineFlag, the four free-order fields and orderStateStr are not part of the
        // output.
        return "CashierOrderDetailResp{" +
                "id='" + id + '\'' +
                ", dishList=" + dishList +
                ", normalDishList=" + normalDishList +
                ", discountDishList=" + discountDishList +
                ", orderState=" + orderState +
                ", payTime='" + payTime + '\'' +
                ", sourceType=" + sourceType +
                ", cateringType=" + cateringType +
                ", takeFoodFlag=" + takeFoodFlag +
                ", eatType=" + eatType +
                ", takeNo='" + takeNo + '\'' +
                ", tableInfo=" + tableInfo +
                ", humanCount=" + humanCount +
                ", cashier='" + cashier + '\'' +
                ", cashierName='" + cashierName + '\'' +
                ", orderPerson='" + orderPerson + '\'' +
                ", orderPersonName='" + orderPersonName + '\'' +
                ", originalAmount=" + originalAmount +
                ", serviceFeeType=" + serviceFeeType +
                ", serviceFee=" + serviceFee +
                ", orderAmount=" + orderAmount +
                ", salePriceSum=" + salePriceSum +
                ", activityDesc='" + activityDesc + '\'' +
                ", activitySalePriceSum=" + activitySalePriceSum +
                ", manualReduceSalePriceSum=" + manualReduceSalePriceSum +
                ", manualDiscountSalePriceSum=" + manualDiscountSalePriceSum +
                ", vipSalePriceSum=" + vipSalePriceSum +
                ", giveSalePriceSum=" + giveSalePriceSum +
                ", discountAmount=" + discountAmount +
                ", zeroAmount=" + zeroAmount +
                ", shouldReceiveAmount=" + shouldReceiveAmount +
                ", cashAmount=" + cashAmount +
                ", incomeAmount=" + incomeAmount +
                ", payAmount=" + payAmount +
                ", depositAmount=" + depositAmount +
                ", payDiscount=" + payDiscount +
                ", operator='" + operator + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", reason='" + reason + '\'' +
                ", shopName='" + shopName + '\'' +
                ", memberPhone='" + memberPhone + '\'' +
                ", targetTime='" + targetTime + '\'' +
                ", mapAddr='" + mapAddr + '\'' +
                ", detailAddr='" + detailAddr + '\'' +
                ", subOrderList=" + subOrderList +
                ", reverseInfo=" + reverseInfo +
                ", remarkList=" + remarkList +
                ", refundInfo=" + refundInfo +
                ", payInfo=" + payInfo +
                '}';
    }

    /**
     * One entry of the outer reverseInfo list. It holds an operator id and name, a creation time
     * as an unparsed string, and a reason, and its four accessors store each value as given.
     */
    public static class ReverseInfo
    {
        private String operator;

        private String operatorName;

        private String createTime;

        private String reason;

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        @Override
        public String toString() {
            // Quotes all four string fields, so any null field prints as 'null' inside the braces.
            return "ReverseInfo{" +
                    "operator='" + operator + '\'' +
                    ", operatorName='" + operatorName + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", reason='" + reason + '\'' +
                    '}';
        }
    }

    /**
     * A nested order record with its own id, a parentOrderId string, a dish list and a table list.
     * Its dishList starts as an empty ArrayList while tableInfo starts null.
     */
    public static class SubOrder
    {
        private String id;
        private String parentOrderId;
        private List<OrderDishDetail> dishList = new ArrayList<>();
        private String payTime;
        private int sourceType;
        private int cateringType;
        private int eatType;
        private List<TableInfo> tableInfo;
        private int humanCount;
        /**
         * totalHumanCount sits alongside humanCount. Both are ints defaulting to 0, and nothing
         * here relates one to the other.
         */
        private int totalHumanCount;
        private String orderPerson;
        private String orderPersonName;
        private int originalAmount;

        @Override
        public String toString() {
            // Prints all thirteen fields in declaration order. The dish and table lists print
            // through their elements' toString, and a null list prints as null.
            return "SubOrder{" +
                    "id='" + id + '\'' +
                    ", parentOrderId='" + parentOrderId + '\'' +
                    ", dishList=" + dishList +
                    ", payTime='" + payTime + '\'' +
                    ", sourceType=" + sourceType +
                    ", cateringType=" + cateringType +
                    ", eatType=" + eatType +
                    ", tableInfo=" + tableInfo +
                    ", humanCount=" + humanCount +
                    ", totalHumanCount=" + totalHumanCount +
                    ", orderPerson='" + orderPerson + '\'' +
                    ", orderPersonName='" + orderPersonName + '\'' +
                    ", originalAmount=" + originalAmount +
                    '}';
        }
    }

    /**
     * One entry of the outer refundInfo list. It holds who issued the refund, the refund amount,
     * two numeric codes, two time strings and a flow number.
     */
    public static class RefundPaymentDto
    {
        private String operator;
        private String operatorName;
        /**
         * refundAmount is a primitive int that reads 0 when unset. refundState and paymentType are
         * bare codes with no mapping or range check in this class.
         */
        private int refundAmount;
        private int refundState;
        private int paymentType;
        /**
         * createTime and refundTime are kept as two separate unparsed strings, and no order
         * between them is enforced.
         */
        private String createTime;
        private String refundTime;
        private String refundFlowNo;

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public int getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(int refundAmount) {
            this.refundAmount = refundAmount;
        }

        public int getRefundState() {
            return refundState;
        }

        public void setRefundState(int refundState) {
            this.refundState = refundState;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public String getRefundFlowNo() {
            return refundFlowNo;
        }

        public void setRefundFlowNo(String refundFlowNo) {
            this.refundFlowNo = refundFlowNo;
        }

        @Override
        public String toString() {
            // Prints all eight fields, quoting the five string fields and leaving the three ints
            // bare.
            return "RefundPaymentDto{" +
                    "operator='" + operator + '\'' +
                    ", operatorName='" + operatorName + '\'' +
                    ", refundAmount=" + refundAmount +
                    ", refundState=" + refundState +
                    ", paymentType=" + paymentType +
                    ", createTime='" + createTime + '\'' +
                    ", refundTime='" + refundTime + '\'' +
                    ", refundFlowNo='" + refundFlowNo + '\'' +
                    '}';
        }
    }

    /**
     * One entry of the outer payInfo list. It pairs a paid amount with numeric payment and order
     * type codes, an account name, a creation time, and three optional boxed amounts.
     */
    public static class PaymentDto
    {
        /**
         * amount is a primitive int, while realAmount, givingAmount and balance below are boxed
         * and stay null when not supplied. Assigning any of those three to an int without a null
         * check throws NullPointerException.
         */
        private int amount;
        private int paymentType;
        private int orderType;
        /**
         * Following the rule in the comments below, amount 5000 with realAmount 4500 gives a
         * discount of 5000 - 4500 = 500, and givingAmount 1000 gives a credit of 5000 + 1000 =
         * 6000. No method here computes either value, so a caller must apply the rule itself.
         */
        private String chargeAccountName;
        /**
         * 实收金额,用于会员卡充值等计算优惠金额,单位：分；如amount为2000，realAmount为1800，则优惠200
         */
        private Integer realAmount;
        /**
         * 赠送金额,单位：分，如amount为2000，realAmount为1800，givingAmount为400，则到账为2400
         */
        private Integer givingAmount;
        /**
         * 余额,单位：分，会员账户余额
         */
        private Integer balance;

        /**
         * Kept as an unparsed string like the other time fields in this file.
         */
        private String createTime;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getChargeAccountName() {
            return chargeAccountName;
        }

        public void setChargeAccountName(String chargeAccountName) {
            this.chargeAccountName = chargeAccountName;
        }

        public Integer getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(Integer realAmount) {
            this.realAmount = realAmount;
        }

        public Integer getGivingAmount() {
            return givingAmount;
        }

        public void setGivingAmount(Integer givingAmount) {
            this.givingAmount = givingAmount;
        }

        public Integer getBalance() {
            return balance;
        }

        public void setBalance(Integer balance) {
            this.balance = balance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        @Override
        public String toString() {
            // Boxed fields that are null print as a bare null without quotes, while the
            // chargeAccountName and createTime strings print inside single quotes.
            return "PaymentDto{" +
                    "amount=" + amount +
                    ", paymentType=" + paymentType +
                    ", orderType=" + orderType +
                    ", chargeAccountName='" + chargeAccountName + '\'' +
                    ", realAmount=" + realAmount +
                    ", givingAmount=" + givingAmount +
                    ", balance=" + balance +
                    ", createTime='" + createTime + '\'' +
                    '}';
        }
    }

    /**
     * A table number and region pair, both plain strings. Both the outer order and SubOrder hold
     * these in tableInfo lists.
     */
    public static class TableInfo
    {
        private String tableNo;
        private String region;

        public String getTableNo() {
            return tableNo;
        }

        public void setTableNo(String tableNo) {
            this.tableNo = tableNo;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        @Override
        public String toString() {
            // Quotes both fields, so a table with neither value set prints as
            // TableInfo{tableNo='null', region='null'}.
            return "TableInfo{" +
                    "tableNo='" + tableNo + '\'' +
                    ", region='" + region + '\'' +
                    '}';
        }
    }
}
