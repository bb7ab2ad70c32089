/*
 * Plain mutable holder for one row of the catering_order table, plus two fields that are never
 * stored. It has no logic: each getter returns its field as last set and each setter overwrites
 * it, so range checks and the meaning of every int code belong to callers. Primitive fields start
 * at 0 or false on a new instance. parentId, the free-order fields and refundTag are boxed and
 * start as null, which lets callers tell a value never set apart from zero or false.
 */
package com.talvilia.cashpos.db.entity;

/**
 * 本地订单（catering_order 表）
 */
public class CateringOrderEntity {

    /**
     * Primitive long, so an entity whose id has not been assigned reads 0 rather than null.
     */
    private long id;

    /**
     * Backs both isOfflineFlag() and getOfflineFlag(), so setting it changes what both return.
     */
    private boolean offlineFlag;

    /**
     * Raw int code, like the other int fields down to orderState; no setter here checks its range,
     * so any int is kept as given.
     */
    private int cateringType;

    private boolean preOrderFlag;

    private int eatType;

    private String orderId;

    private int payType;

    private String channelOrderId;

    private String merchantId;

    private int shopId;

    private int orderType;

    private int orderState;

    /**
     * Plain int with no bound check; zero or negative values are stored unchanged.
     */
    private int amount;

    /**
     * Opaque text in this class: nothing here parses or validates it, unlike the JSON helpers on
     * the payment entity.
     */
    private String orderInfo;

    private String openId;

    private int sourceType;

    private String sourceNo;

    private String takeNo;

    /**
     * Primitive, so an order with no dish id set reads 0.
     */
    private long dishId;

    /**
     * dishInfo and detailInfo are kept as raw strings; any structure inside them is left to
     * callers.
     */
    private String dishInfo;

    private String detailInfo;

    /**
     * Defaults to 0 when unset, the same as id and dishId.
     */
    private long referenceId;

    /**
     * The three timestamps are strings with no format enforced here, so sorting or comparing them
     * compares text, not instants.
     */
    private String payTime;

    private String createTime;

    private String updateTime;

    private String merchantOrderId;

    private String appId;

    private String cashier;

    /**
     * No length or digit check is made; whatever string is set is returned as is.
     */
    private String phoneLast4;

    private String mobile;

    /**
     * Boxed Long, so null means no parent was set; unboxing it into a long without a null check
     * throws NullPointerException.
     */
    private Long parentId;

    /**
     * Three-state Boolean: null, true or false. Using getFreeOrderFlag() directly in an if, or
     * assigning it to a boolean, throws NullPointerException when it is null.
     */
    private Boolean freeOrderFlag;

    /**
     * Null when not set, unlike amount, which defaults to 0.
     */
    private Integer freeOrderSalePriceSum;

    private String freeOrderReason;

    private String freeOrderOperator;

    /** Not stored: whether this settlement is a reverse settlement (its tickets print again). */
    private boolean reversedFlag;

    /** Not stored: the refund tag the server sends with its order list. */
    private Integer refundTag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isOfflineFlag() {
        return offlineFlag;
    }

    /**
     * Same value as isOfflineFlag(); lets Kotlin callers use the property name offlineFlag.
     */
    public boolean getOfflineFlag() {
        return offlineFlag;
    }

    public void setOfflineFlag(boolean offlineFlag) {
        this.offlineFlag = offlineFlag;
    }

    public int getCateringType() {
        return cateringType;
    }

    public void setCateringType(int cateringType) {
        this.cateringType = cateringType;
    }

    public boolean isPreOrderFlag() {
        return preOrderFlag;
    }

    public void setPreOrderFlag(boolean preOrderFlag) {
        this.preOrderFlag = preOrderFlag;
    }

    public int getEatType() {
        return eatType;
    }

    public void setEatType(int eatType) {
        this.eatType = eatType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getChannelOrderId() {
        return channelOrderId;
    }

    public void setChannelOrderId(String channelOrderId) {
        this.channelOrderId = channelOrderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceNo() {
        return sourceNo;
    }

    public void setSourceNo(String sourceNo) {
        this.sourceNo = sourceNo;
    }

    public String getTakeNo() {
        return takeNo;
    }

    public void setTakeNo(String takeNo) {
        this.takeNo = takeNo;
    }

    public long getDishId() {
        return dishId;
    }

    public void setDishId(long dishId) {
        this.dishId = dishId;
    }

    public String getDishInfo() {
        return dishInfo;
    }

    public void setDishInfo(String dishInfo) {
        this.dishInfo = dishInfo;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public long getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(long referenceId) {
        this.referenceId = referenceId;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCashier() {
        return cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public String getPhoneLast4() {
        return phoneLast4;
    }

    public void setPhoneLast4(String phoneLast4) {
        this.phoneLast4 = phoneLast4;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Boolean getFreeOrderFlag() {
        return freeOrderFlag;
    }

    public void setFreeOrderFlag(Boolean freeOrderFlag) {
        this.freeOrderFlag = freeOrderFlag;
    }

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
     * False on every new instance until setReversedFlag(true) is called.
     */
    public boolean isReversedFlag() {
        return reversedFlag;
    }

    public void setReversedFlag(boolean reversedFlag) {
        this.reversedFlag = reversedFlag;
    }

    /**
     * May return null, since the field is boxed and starts unset; check for null before unboxing.
     */
    public Integer getRefundTag() {
        return refundTag;
    }
}
