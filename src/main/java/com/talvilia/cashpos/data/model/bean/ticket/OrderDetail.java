/*
 * Holds one point-of-sale order: shop, table and pickup identifiers, many money amounts, status
 * flags, the ordered dishes with their sides and set-meal contents, and the payments made against
 * it. castToDishData and castToPayment turn that data into the print layer's DishData and
 * PaymentData lists. Set-meal dishes are converted recursively, and side dishes are converted
 * through Dish.castToPrintSideData. The nested Dish, Side and Conf types carry per-dish, per-side
 * and two extra integer values, and the small factory methods at the end build them without
 * attaching them to the order. Copies come either from clone on the whole order or from a Gson
 * round trip on a single dish.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

import android.text.TextUtils;

import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.PaymentTypeEnum;
import com.talvilia.cashpos.print.DishData;
import com.talvilia.cashpos.print.PaymentData;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 点餐收订单 实体对象
 *
 */
public class OrderDetail extends TicketDetail {


    /**
     * 当前支付状态   0：全部可退   1：部分已退   2：已全退
     */
    private int payType;
    /**
     * 门店名称
     */
    private String shopName;
    /**
     * 金额
     */
    private Long amount;
    /**
     * 桌号
     */
    private String tableNo;
    /**
     * 是否联台
     */
    private boolean unionFlag;
    /**
     * 是否拼台 true 是，false否，默认false
     */
    private boolean shareFlag;
    /**
     * 序号
     */
    private Integer seq;
    /**
     * 原桌台号
     */
    private String oldTableNo;
    /**
     * 用餐人数
     */
    private Integer dinners;
    /**
     * 取餐号
     */
    private String takeNo;

    /**
     * 流水号
     */
    private String flowNo;
    /**
     * 点餐订单号
     */
    private String orderNo;
    /**
     * 支付订单号
     */
    private String payFlowNo;
    /**
     * 退款订单号
     */
    private String refundFlowNo;
    /**
     * 下单时间
     */
    private String payTime;
    /**
     * 门店地址
     */
    private String shopAddr;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 允许退款  true可以退款   false不可以退款
     */
    private boolean refurd;
    /**
     * 菜品列表
     */
    private List<Dish> dishList;
    /**
     * 设备号
     */
    private String deviceSn;
    /**
     * 整单备注
     */
    private String remark;
    /**
     * 就餐类型 1：堂食 2：外带 3：外卖
     */
    private int eatType;
    /**
     * 订单详情信息
     */
    private String detailInfo;
    /**
     * 是否需要播放语音，默认false
     */
    private boolean needVoice = false;

    /**
     * 是否开通打印相关订单，默认false
     */
    private boolean printSwitch = false;

    /**
     * 逆向订单，默认false
     */
    private boolean reversedFlag;

    /**
     * 二次下单标识，true是，默认false
     */
    private boolean secondOrderFlag;

    /**
     * 优惠金额，单位/分
     */
    private Long discountAmount;

    /**
     * 优惠券名称
     */
    private String couponName;

    /**
     * 特价优惠金额，单位/分
     */
    private Integer specialAmount;

    /**
     * 优惠券是否可用，true可用，默认false
     */
    private boolean useCouponFlag;

    /**
     * 特价优惠是否可用，true可用，默认false
     */
    private boolean useSpecialFlag;

    /**
     * 包装费合计，单位/分
     */
    private Integer totalPackageFee;

    /**
     * 订单类型（小程序），0 扫码点餐，1 排队点餐
     */
    private Integer miniProgramType;

    /**
     * 订单服务费，单位/分
     */
    private Long serviceAmount;
    /**
     * 已退款订单服务费，单位/分
     */
    private Integer refundServiceAmount;
    /**
     * 订单茶位费，单位/分
     */
    private Integer teaAmount;
    /**
     * 订单减免金额，单位/分
     */
    private Integer reduceAmount;
    /**
     * 抹零金额
     */
    private Integer dropZeroAmount;
    /**
     * 订单实收金额
     */
    private Integer shouldReceiveAmount;
    /**
     * 订单现金支付金额
     */
    private Integer cashAmount;
    /**
     * 订单原金额，单位/分
     */
    private Long originalAmount;
    /**
     * 订单外卖起送费
     */
    private Integer deliveryAmount;
    /**
     * 食材合计金额
     */
    private int subtotalAmount;
    /**
     * 是否是免单 true 是  false 否
     */
    private boolean free;
    /**
     * 0-收款 1-退款 2-交易付款码支付
     */
    private Integer cashType;
    /**
     * 退款金额
     */
    private Integer refundAmount;

    /**
     * 现金退款金额
     */
    private Integer cashRefundAmount;

    /**
     * 就餐类型 1堂食 2外带/自取 3外卖
     */
    private int cateringType;
    /**
     * 下单者openId
     */
    private String openId;
    /**
     * 活动ID
     */
    private Integer activityId;

    /**
     * 是否使用礼品途径:领取或兑换,false 否  true 是
     */
    private boolean useGift = false;

    /**
     * 礼品途径类型 1 领取  2 兑换,0 未使用
     */
    private Integer giftType;

    /**
     * 兑换的现金券，美味券
     */
    private String giftName;
    /**
     * 兑换的数量
     */
    private Integer giftCount;

    /**
     * 优惠券实际优惠的金额，单位/分
     */
    private Integer couponDiscountAmount;

    /**
     * 订单类型 1-收款 2-退款 3-收银机支付 4-余额当面付 5-POS当面付
     */
    private Integer orderType;

    /**
     * 收银机实际支付金额 单位/分
     */
    private Integer cashDiscount;

    /**
     * 擦零金额 单位/分
     */
    private Long wipeZero;

    /**
     * 手动抹零 单位/分
     */
    private Long manualZero;

    /**
     * 现金实际找零 单位/分
     */
    private Integer cashChange;

    /**
     * 退款理由
     */
    private String refundReamrk;

    /**
     * 操作者
     */
    private String operator;

    /**
     * 会员姓名
     */
    private String vipName;


    /**
     * 订单来源 1-普通 2-尊享会员
     */
    private Integer sourceType;

    /**
     * 饭卡卡号
     */
    private String mealCardNo;

    /**
     * 支付信息列表
     */
    private List<OrderRefundablePayment> payInfoList = new ArrayList<>();

    /**
     * 自定义字段
     */
    private Conf conf = new Conf();
    /**
     * 下单者小程序账号
     */
    private String orderUser;
    /**
     * 打印人
     */
    private String printUser;

    /**
     * 免单标识，默认false
     */
    private Boolean freeOrderFlag = false;
    /**
     * 免单菜品售价合计
     */
    private Integer freeOrderSalePriceSum = null;

    /**
     * 将点菜单数据转成打印的点菜单
     */
    public List<DishData> castToDishData(List<Dish> dishs) {
        // A fresh list is built on every call, so the result is never null: a null or empty input
        // yields an empty list that callers can iterate directly.
        List<DishData> list = new ArrayList<>();

        // Both checks are needed because dishList and mealSetDetail have no initializer and can be
        // null, while the size test simply skips the loop for an empty list.
        if (dishs != null && dishs.size() != 0) {
            for (int i = 0; i < dishs.size(); i++) {
                // Dishes are converted one for one and in input order, so the printed list keeps
                // the order of the source list.
                Dish d = dishs.get(i);
                DishData dd = new DishData();
                // The private field is read directly, which Java allows because Dish is nested in
                // this class; the value is the same one getDishName returns.
                dd.setDishName(d.dishName);
                // The printed quantity is the raw count field, not getRealCount, so a dish with
                // count 3 and realCount 2 is printed with 3.
                dd.setCount(d.getCount());
                dd.setCategoryName(d.getCategoryName());
                dd.setCategoeyNo(d.getCategoeyNo());
                dd.setDishAmount(d.getDishAmount());
                dd.setDishType(d.getDishType());
                dd.setBoxName(d.getBoxName());
                dd.setBoxCount(d.getBoxCount());
                dd.setSize(d.getSize());
                // Sides go through the dish's own converter, which returns an empty list when side
                // is null, so the print object never receives a null side list from this step.
                dd.setSide(d.castToPrintSideData(d.side));
                dd.setFlavor(d.flavor);
                // A set meal carries its component dishes in mealSetDetail, and they are converted
                // by calling this method again, so each level of nesting becomes a matching level
                // of DishData. Example: a set with two sub-dishes yields one DishData whose
                // mealSetDetail holds two DishData, each with its own, possibly empty, side list.
                if (d.mealSetDetail != null && d.mealSetDetail.size() > 0) {
                    dd.setMealSetDetail(castToDishData(d.mealSetDetail));
                } else {
                    // An absent or empty set-meal list is stored as null rather than as the empty
                    // list the recursive call would return, so an ordinary dish reaches the print
                    // data with a null mealSetDetail.
                    dd.setMealSetDetail(null);
                }
                // giveNum is a primitive int that defaults to 0, so it always has a value; the
                // Boolean flags copied below start as false in Dish but are null if a setter was
                // given null.
                dd.setGiveNum(d.getGiveNum());
                dd.setDishRemark(d.getDishRemark());
                dd.setDishOriginalAmount(d.getDishOriginalAmount());
                dd.setWeighDishFlag(d.getWeighDishFlag());
                dd.setUnitName(d.getUnitName());
                dd.setPackFlag(d.getPackFlag());
                dd.setExitFlag(d.getExitFlag());
                dd.setGiveFlag(d.getGiveFlag());
                // waitFlag is a primitive boolean, so unlike the boxed flags above it is never
                // null.
                dd.setWaitFlag(d.isWaitFlag());
                dd.setFreeOrderFlag(d.getFreeOrderFlag());
                dd.setMultiple(d.getMultiple());
                // tagSinglePrice is an Integer and is passed through unchanged, so a dish without
                // a tag price gives null in the print data.
                dd.setTagSinglePrice(d.getTagSinglePrice());
                list.add(dd);
            }
        }

        // The returned list is new; changing it does not change dishList or the source dishes.
        return list;
    }

    /**
     * 将收银机支付，转成打印支付
     */
    public List<PaymentData> castToPayment(List<OrderRefundablePayment> orderPayments) {
        // As with dishes, a null or empty payment list gives an empty result rather than null.
        List<PaymentData> list = new ArrayList<>();
        if (orderPayments != null && orderPayments.size() != 0) {
            // Each payment becomes exactly one PaymentData, in the list's order; entries are
            // neither merged nor filtered.
            for (OrderRefundablePayment payment : orderPayments) {
                PaymentData pd = new PaymentData();
                pd.setPaymentType(payment.paymentType);
                // Odd order types map to 1 and every other value maps to 2: orderType 1 or 3 gives
                // 1, and orderType 2 or 4 gives 2. Java's remainder keeps the sign, so a negative
                // odd value such as -1 gives -1 % 2 = -1 and also maps to 2.
                pd.setType(payment.getOrderType() % 2 == 1 ? 1 : 2);
                pd.setPaymentTypeString(payment.chargeAccountName);
                // The text stored for the payment comes from PaymentTypeEnum.getDesc2, which
                // receives the whole payment object rather than only its type code.
                pd.setPaymentTypeString(PaymentTypeEnum.getDesc2(payment));
                // The amount is widened to double without any scaling, so a stored 1250 becomes
                // 1250.0; no unit conversion happens here.
                pd.setAmount((double) payment.getAmount());
                list.add(pd);
            }
        }
        return list;
    }


    /**
     * The flag starts as false, but the setter accepts any Boolean, so after
     * setFreeOrderFlag(null) this returns null and unboxing it would throw.
     */
    public Boolean getFreeOrderFlag() {
        return freeOrderFlag;
    }

    public void setFreeOrderFlag(Boolean freeOrderFlag) {
        this.freeOrderFlag = freeOrderFlag;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Like most money fields here, amount is boxed and has no initializer, so this getter returns
     * null until it is set, and unboxing it without a check throws NullPointerException.
     */
    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public boolean isUnionFlag() {
        return unionFlag;
    }

    public void setUnionFlag(boolean unionFlag) {
        this.unionFlag = unionFlag;
    }

    public boolean isShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(boolean shareFlag) {
        this.shareFlag = shareFlag;
    }

    /**
     * seq is boxed, so an order that never had a sequence number set returns null here.
     */
    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public String getOldTableNo() {
        return oldTableNo;
    }

    public void setOldTableNo(String oldTableNo) {
        this.oldTableNo = oldTableNo;
    }

    public Integer getDinners() {
        return dinners;
    }

    public void setDinners(Integer dinners) {
        this.dinners = dinners;
    }

    public String getTakeNo() {
        return takeNo;
    }

    public void setTakeNo(String takeNo) {
        this.takeNo = takeNo;
    }

    public String getFlowNo() {
        return flowNo;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayFlowNo() {
        return payFlowNo;
    }

    public void setPayFlowNo(String payFlowNo) {
        this.payFlowNo = payFlowNo;
    }

    public String getRefundFlowNo() {
        return refundFlowNo;
    }

    public void setRefundFlowNo(String refundFlowNo) {
        this.refundFlowNo = refundFlowNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getShopAddr() {
        return shopAddr;
    }

    public void setShopAddr(String shopAddr) {
        this.shopAddr = shopAddr;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Backed by a primitive boolean, so the value is false until it is set.
     */
    public boolean isRefurd() {
        return refurd;
    }

    public void setRefurd(boolean refurd) {
        this.refurd = refurd;
    }

    /**
     * Returns the stored list itself, which stays null until setDishList is called; castToDishData
     * accepts that null.
     */
    public List<Dish> getDishList() {
        return dishList;
    }

    public void setDishList(List<Dish> dishList) {
        this.dishList = dishList;
    }

    /**
     * Overrides TicketDetail's accessor and keeps the value in this class's deviceSn field; calls
     * made through a TicketDetail reference reach this field too, through dynamic dispatch.
     */
    @Override
    public String getDeviceSn() {
        return deviceSn;
    }

    @Override
    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * eatType is a primitive int, so it reads 0 when it was never set, and 0 is none of the codes
     * 1 to 3 listed for it.
     */
    public int getEatType() {
        return eatType;
    }

    public void setEatType(int eatType) {
        this.eatType = eatType;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public boolean isNeedVoice() {
        return needVoice;
    }

    public void setNeedVoice(boolean needVoice) {
        this.needVoice = needVoice;
    }

    public boolean isPrintSwitch() {
        return printSwitch;
    }

    public void setPrintSwitch(boolean printSwitch) {
        this.printSwitch = printSwitch;
    }

    public boolean isReversedFlag() {
        return reversedFlag;
    }

    public void setReversedFlag(boolean reversedFlag) {
        this.reversedFlag = reversedFlag;
    }

    public boolean isSecondOrderFlag() {
        return secondOrderFlag;
    }

    public void setSecondOrderFlag(boolean secondOrderFlag) {
        this.secondOrderFlag = secondOrderFlag;
    }

    public Long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public Integer getSpecialAmount() {
        return specialAmount;
    }

    public void setSpecialAmount(Integer specialAmount) {
        this.specialAmount = specialAmount;
    }

    public boolean isUseCouponFlag() {
        return useCouponFlag;
    }

    public void setUseCouponFlag(boolean useCouponFlag) {
        this.useCouponFlag = useCouponFlag;
    }

    public boolean isUseSpecialFlag() {
        return useSpecialFlag;
    }

    public void setUseSpecialFlag(boolean useSpecialFlag) {
        this.useSpecialFlag = useSpecialFlag;
    }

    public Integer getTotalPackageFee() {
        return totalPackageFee;
    }

    public void setTotalPackageFee(Integer totalPackageFee) {
        this.totalPackageFee = totalPackageFee;
    }

    public Integer getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(Integer miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    /**
     * serviceAmount is a Long while refundServiceAmount and teaAmount are Integer, so any
     * arithmetic that combines them has to unbox and widen each one and check each one for null.
     */
    public Long getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(Long serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public Integer getRefundServiceAmount() {
        return refundServiceAmount;
    }

    public void setRefundServiceAmount(Integer refundServiceAmount) {
        this.refundServiceAmount = refundServiceAmount;
    }

    public Integer getTeaAmount() {
        return teaAmount;
    }

    public void setTeaAmount(Integer teaAmount) {
        this.teaAmount = teaAmount;
    }

    public Integer getReduceAmount() {
        return reduceAmount;
    }

    public void setReduceAmount(Integer reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public Integer getDropZeroAmount() {
        return dropZeroAmount;
    }

    public void setDropZeroAmount(Integer dropZeroAmount) {
        this.dropZeroAmount = dropZeroAmount;
    }

    public Integer getShouldReceiveAmount() {
        return shouldReceiveAmount;
    }

    public void setShouldReceiveAmount(Integer shouldReceiveAmount) {
        this.shouldReceiveAmount = shouldReceiveAmount;
    }

    public Integer getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(Integer cashAmount) {
        this.cashAmount = cashAmount;
    }

    public Long getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(Long originalAmount) {
        this.originalAmount = originalAmount;
    }

    public Integer getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(Integer deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    /**
     * Unlike most amounts in this class, subtotalAmount is a primitive int, so it reads 0 rather
     * than null when it was never set.
     */
    public int getSubtotalAmount() {
        return subtotalAmount;
    }

    public void setSubtotalAmount(int subtotalAmount) {
        this.subtotalAmount = subtotalAmount;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public Integer getCashType() {
        return cashType;
    }

    public void setCashType(Integer cashType) {
        this.cashType = cashType;
    }

    public Integer getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Integer refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Integer getCashRefundAmount() {
        return cashRefundAmount;
    }

    public void setCashRefundAmount(Integer cashRefundAmount) {
        this.cashRefundAmount = cashRefundAmount;
    }

    /**
     * Also a primitive int, so it reads 0 until it is set, outside the codes 1 to 3 listed for it.
     */
    public int getCateringType() {
        return cateringType;
    }

    public void setCateringType(int cateringType) {
        this.cateringType = cateringType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public boolean isUseGift() {
        return useGift;
    }

    public void setUseGift(boolean useGift) {
        this.useGift = useGift;
    }

    public Integer getGiftType() {
        return giftType;
    }

    public void setGiftType(Integer giftType) {
        this.giftType = giftType;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public Integer getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(Integer giftCount) {
        this.giftCount = giftCount;
    }

    public Integer getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public void setCouponDiscountAmount(Integer couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getCashDiscount() {
        return cashDiscount;
    }

    public void setCashDiscount(Integer cashDiscount) {
        this.cashDiscount = cashDiscount;
    }

    public Long getWipeZero() {
        return wipeZero;
    }

    public void setWipeZero(Long wipeZero) {
        this.wipeZero = wipeZero;
    }

    public Long getManualZero() {
        return manualZero;
    }

    public void setManualZero(Long manualZero) {
        this.manualZero = manualZero;
    }

    public Integer getCashChange() {
        return cashChange;
    }

    public void setCashChange(Integer cashChange) {
        this.cashChange = cashChange;
    }

    public String getRefundReamrk() {
        return refundReamrk;
    }

    public void setRefundReamrk(String refundReamrk) {
        this.refundReamrk = refundReamrk;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getMealCardNo() {
        return mealCardNo;
    }

    public void setMealCardNo(String mealCardNo) {
        this.mealCardNo = mealCardNo;
    }

    /**
     * The field starts as an empty ArrayList, so this getter returns a non-null list unless
     * setPayInfoList was given null; castToPayment accepts either.
     */
    public List<OrderRefundablePayment> getPayInfoList() {
        return payInfoList;
    }

    public void setPayInfoList(List<OrderRefundablePayment> payInfoList) {
        this.payInfoList = payInfoList;
    }

    /**
     * The backing field is declared near the end of the class, which Java permits because instance
     * fields can be used in methods before their declaration.
     */
    public Long getDishTotalPrices() {
        return dishTotalPrices;
    }

    public void setDishTotalPrices(Long dishTotalPrices) {
        this.dishTotalPrices = dishTotalPrices;
    }

    public Integer getPackType() {
        return packType;
    }

    public void setPackType(Integer packType) {
        this.packType = packType;
    }

    /**
     * A new order already holds a non-null Conf, so callers can read its index and size without a
     * null check on the Conf itself, unless setConf was given null.
     */
    public Conf getConf() {
        return conf;
    }

    public void setConf(Conf conf) {
        this.conf = conf;
    }

    public String getOrderUser() {
        return orderUser;
    }

    public void setOrderUser(String orderUser) {
        this.orderUser = orderUser;
    }

    public String getPrintUser() {
        return printUser;
    }

    public void setPrintUser(String printUser) {
        this.printUser = printUser;
    }

    public String getCashier() {
        return cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    /**
     * This sum starts as null rather than 0, so null means no value was set and 0 means a value of
     * zero.
     */
    public Integer getFreeOrderSalePriceSum() {
        return freeOrderSalePriceSum;
    }

    public void setFreeOrderSalePriceSum(Integer freeOrderSalePriceSum) {
        this.freeOrderSalePriceSum = freeOrderSalePriceSum;
    }

    @Override
    public String toString() {
        // The text is built by concatenation, so null fields print as the word null, and dishList
        // and payInfoList are expanded through their elements' own toString. flowNo, freeOrderFlag
        // and freeOrderSalePriceSum are not part of the output.
        return "OrderDetail{" +
                "payType=" + payType +
                ", shopName='" + shopName + '\'' +
                ", amount=" + amount +
                ", tableNo='" + tableNo + '\'' +
                ", unionFlag=" + unionFlag +
                ", shareFlag=" + shareFlag +
                ", seq=" + seq +
                ", oldTableNo='" + oldTableNo + '\'' +
                ", dinners=" + dinners +
                ", takeNo='" + takeNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", payFlowNo='" + payFlowNo + '\'' +
                ", refundFlowNo='" + refundFlowNo + '\'' +
                ", payTime='" + payTime + '\'' +
                ", shopAddr='" + shopAddr + '\'' +
                ", mobile='" + mobile + '\'' +
                ", refurd=" + refurd +
                ", dishList=" + dishList +
                ", deviceSn='" + deviceSn + '\'' +
                ", remark='" + remark + '\'' +
                ", eatType=" + eatType +
                ", detailInfo='" + detailInfo + '\'' +
                ", needVoice=" + needVoice +
                ", printSwitch=" + printSwitch +
                ", reversedFlag=" + reversedFlag +
                ", secondOrderFlag=" + secondOrderFlag +
                ", discountAmount=" + discountAmount +
                ", couponName='" + couponName + '\'' +
                ", specialAmount=" + specialAmount +
                ", useCouponFlag=" + useCouponFlag +
                ", useSpecialFlag=" + useSpecialFlag +
                ", totalPackageFee=" + totalPackageFee +
                ", miniProgramType=" + miniProgramType +
                ", serviceAmount=" + serviceAmount +
                ", refundServiceAmount=" + refundServiceAmount +
                ", teaAmount=" + teaAmount +
                ", reduceAmount=" + reduceAmount +
                ", dropZeroAmount=" + dropZeroAmount +
                ", shouldReceiveAmount=" + shouldReceiveAmount +
                ", cashAmount=" + cashAmount +
                ", originalAmount=" + originalAmount +
                ", deliveryAmount=" + deliveryAmount +
                ", subtotalAmount=" + subtotalAmount +
                ", free=" + free +
                ", cashType=" + cashType +
                ", refundAmount=" + refundAmount +
                ", cashRefundAmount=" + cashRefundAmount +
                ", cateringType=" + cateringType +
                ", openId='" + openId + '\'' +
                ", activityId=" + activityId +
                ", useGift=" + useGift +
                ", giftType=" + giftType +
                ", giftName='" + giftName + '\'' +
                ", giftCount=" + giftCount +
                ", couponDiscountAmount=" + couponDiscountAmount +
                ", orderType=" + orderType +
                ", cashDiscount=" + cashDiscount +
                ", wipeZero=" + wipeZero +
                ", manualZero=" + manualZero +
                ", cashChange=" + cashChange +
                ", refundReamrk='" + refundReamrk + '\'' +
                ", operator='" + operator + '\'' +
                ", vipName='" + vipName + '\'' +
                ", sourceType=" + sourceType +
                ", mealCardNo='" + mealCardNo + '\'' +
                ", payInfoList=" + payInfoList +
                ", dishTotalPrices=" + dishTotalPrices +
                ", packType=" + packType +
                ", conf=" + conf +
                ", orderUser='" + orderUser + '\'' +
                ", printUser='" + printUser + '\'' +
                ", cashier='" + cashier + '\'' +
                ", customerMobile='" + customerMobile + '\'' +
                '}';
    }

    /**
     * The cast holds because super.clone produces an object of the same runtime class. This method
     * copies none of dishList, payInfoList or conf itself, so if the parent chain ends in
     * Object.clone, the original and the copy share those objects; Dish.deepClone gives
     * independent copies of a single dish.
     */
    @Override
    public OrderDetail clone() throws CloneNotSupportedException{
        return (OrderDetail)super.clone();
    }

    /**
     * 点菜单
     */
    public static class Dish implements Serializable {
        /**
         * 菜品ID
         */
        private Long id;
        /**
         * 菜品名称
         */
        private String dishName;
        /**
         * 菜品数量
         */
        private Integer count;
        /**
         * 真实的菜品数量，未设置时取count
         */
        private Integer realCount;
        /**
         * 菜品分类
         */
        private String categoryName;
        /**
         * 菜品分类编号
         */
        private String categoeyNo;
        /**
         * 菜品金额
         */
        private Long dishAmount;
        /**
         * 菜品类型 1-普通 2-套餐
         */
        private Integer dishType;
        /**
         * 套餐名
         */
        private String mealSetName;
        /**
         * 盒子名称
         */
        private String boxName;
        /**
         * 盒子数量
         */
        private Integer boxCount;
        /**
         * 套餐大小份
         */
        private String size;
        /**
         * 配菜
         */
        private List<Side> side;
        /**
         * 口味
         */
        private List<String> flavor;
        /**
         * 套餐内菜品明细
         */
        private List<Dish> mealSetDetail;
        /**
         * openId
         */
        private String openId;

        /**
         * 已退菜品数量
         */
        private int exitNum;
        /**
         * 已赠菜品数量
         */
        private int giveNum;
        /**
         * 菜品备注
         */
        private String dishRemark;
        /**
         * 菜品原价
         */
        private Long dishOriginalAmount;
        /**
         * 是否是打包菜品，true是false否
         */
        private Boolean packFlag = false;
        /**
         * 是否是退单，true是，默认false
         */
        private Boolean exitFlag = false;
        /**
         * 是否是赠送商品，true是，默认false
         */
        private Boolean giveFlag = false;
        /**
         * 是否称重商品，true是，默认false
         */
        private Boolean weighDishFlag = false;
        /**
         * 倍数
         */
        private Integer multiple;
        /**
         * 计费单位：克，斤，千克
         */
        private String unitName;

        /**
         * 是否是等叫商品，默认false
         */
        private boolean waitFlag=false;

        /**
         * 是否是临时菜，默认false
         */
        private boolean tempDishFlag=false;
        /**
         * 档口id列表
         */
        private List<Integer> stallIdList;

        /**
         * 标签单价
         */
        private Integer tagSinglePrice;

        /**
         * 免单菜品 ，默认false
         */
        private Boolean freeOrderFlag = false;

        /**
         * Writes this dish to JSON and parses it back, so sides, flavors, set-meal dishes and
         * stall ids come back as new objects rather than shared references. Using getClass keeps
         * the runtime type for the parse, and a separate Gson with default settings is built for
         * each direction.
         */
        public Dish deepClone() {
            return new Gson().fromJson(new Gson().toJson(this), this.getClass());
        }

        /**
         * Each side gets a new SideData holding its name, amount and count, one per side and in
         * the same order; a null or empty list gives an empty list. The method reads only its
         * argument, not this dish's side field, so castToDishData passes that field in explicitly.
         */
        public List<DishData.SideData> castToPrintSideData(List<Side> sides) {
            List<DishData.SideData> list = new ArrayList<>();
            if (sides != null && sides.size() != 0) {
                for (Side side : sides) {
                    DishData.SideData sideData = new DishData.SideData();
                    sideData.setSideCount(side.getSideCount());
                    sideData.setSideName(side.getSideName());
                    sideData.setSideAmount(side.getSideAmount());
                    list.add(sideData);
                }
            }
            return list;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getDishName() {
            return dishName;
        }

        public void setDishName(String dishName) {
            this.dishName = dishName;
        }

        /**
         * Returns the raw ordered count that castToDishData prints; getRealCount is the variant
         * that falls back to this value.
         */
        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setRealCount(Integer realCount) {
            this.realCount = realCount;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoeyNo() {
            return categoeyNo;
        }

        public void setCategoeyNo(String categoeyNo) {
            this.categoeyNo = categoeyNo;
        }

        public Long getDishAmount() {
            return dishAmount;
        }

        public void setDishAmount(Long dishAmount) {
            this.dishAmount = dishAmount;
        }

        public Integer getDishType() {
            return dishType;
        }

        public void setDishType(Integer dishType) {
            this.dishType = dishType;
        }

        public String getMealSetName() {
            return mealSetName;
        }

        public void setMealSetName(String mealSetName) {
            this.mealSetName = mealSetName;
        }

        public String getBoxName() {
            return boxName;
        }

        public void setBoxName(String boxName) {
            this.boxName = boxName;
        }

        public Integer getBoxCount() {
            return boxCount;
        }

        public void setBoxCount(Integer boxCount) {
            this.boxCount = boxCount;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public List<Side> getSide() {
            return side;
        }

        public void setSide(List<Side> side) {
            this.side = side;
        }

        public List<String> getFlavor() {
            return flavor;
        }

        public void setFlavor(List<String> flavor) {
            this.flavor = flavor;
        }

        public List<Dish> getMealSetDetail() {
            return mealSetDetail;
        }

        /**
         * castToDishData converts the dishes stored here recursively, so this list must not
         * contain the dish itself or one of its ancestors, or the recursion would continue until
         * the stack overflows.
         */
        public void setMealSetDetail(List<Dish> mealSetDetail) {
            this.mealSetDetail = mealSetDetail;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        /**
         * exitNum and giveNum are primitive ints, so they read 0 when never set.
         */
        public int getExitNum() {
            return exitNum;
        }

        public void setExitNum(int exitNum) {
            this.exitNum = exitNum;
        }

        public int getGiveNum() {
            return giveNum;
        }

        public void setGiveNum(int giveNum) {
            this.giveNum = giveNum;
        }

        public String getDishRemark() {
            return dishRemark;
        }

        public void setDishRemark(String dishRemark) {
            this.dishRemark = dishRemark;
        }

        public Long getDishOriginalAmount() {
            return dishOriginalAmount;
        }

        public void setDishOriginalAmount(Long dishOriginalAmount) {
            this.dishOriginalAmount = dishOriginalAmount;
        }

        public Boolean getPackFlag() {
            return packFlag;
        }

        public void setPackFlag(Boolean packFlag) {
            this.packFlag = packFlag;
        }

        public Boolean getExitFlag() {
            return exitFlag;
        }

        public void setExitFlag(Boolean exitFlag) {
            this.exitFlag = exitFlag;
        }

        public Boolean getGiveFlag() {
            return giveFlag;
        }

        public void setGiveFlag(Boolean giveFlag) {
            this.giveFlag = giveFlag;
        }

        public Boolean getWeighDishFlag() {
            return weighDishFlag;
        }

        public void setWeighDishFlag(Boolean weighDishFlag) {
            this.weighDishFlag = weighDishFlag;
        }

        public Integer getMultiple() {
            return multiple;
        }

        public void setMultiple(Integer multiple) {
            this.multiple = multiple;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public boolean isWaitFlag() {
            return waitFlag;
        }

        public void setWaitFlag(boolean waitFlag) {
            this.waitFlag = waitFlag;
        }

        public boolean isTempDishFlag() {
            return tempDishFlag;
        }

        public void setTempDishFlag(boolean tempDishFlag) {
            this.tempDishFlag = tempDishFlag;
        }

        public List<Integer> getStallIdList() {
            return stallIdList;
        }

        public void setStallIdList(List<Integer> stallIdList) {
            this.stallIdList = stallIdList;
        }

        /**
         * Falls back to count when realCount was never set or was set to null: with count 3, a
         * null realCount gives 3, while a realCount of 2 gives 2. When both are null, the result
         * is null.
         */
        public Integer getRealCount() {
            return realCount == null ? count : realCount;
        }

        /**
         * Never returns null: a null openId and an empty openId both come back as "", though
         * toString prints the raw field.
         */
        public String getOpenId() {
            return TextUtils.isEmpty(openId) ? "" : openId;
        }

        public Integer getTagSinglePrice() {
            return tagSinglePrice;
        }

        public void setTagSinglePrice(Integer tagSinglePrice) {
            this.tagSinglePrice = tagSinglePrice;
        }

        public Boolean getFreeOrderFlag() {
            return freeOrderFlag;
        }

        public void setFreeOrderFlag(Boolean freeOrderFlag) {
            this.freeOrderFlag = freeOrderFlag;
        }

        /**
         * Prints the raw realCount and openId fields rather than the getter results, so a dish
         * whose realCount is null shows null here even though getRealCount would return its count.
         */
        @Override
        public String toString() {
            return "Dish{" +
                    "id=" + id +
                    ", dishName='" + dishName + '\'' +
                    ", count=" + count +
                    ", realCount=" + realCount +
                    ", categoryName='" + categoryName + '\'' +
                    ", categoeyNo='" + categoeyNo + '\'' +
                    ", dishAmount=" + dishAmount +
                    ", dishType=" + dishType +
                    ", mealSetName='" + mealSetName + '\'' +
                    ", boxName='" + boxName + '\'' +
                    ", boxCount=" + boxCount +
                    ", size='" + size + '\'' +
                    ", side=" + side +
                    ", flavor=" + flavor +
                    ", mealSetDetail=" + mealSetDetail +
                    ", openId='" + openId + '\'' +
                    ", exitNum=" + exitNum +
                    ", giveNum=" + giveNum +
                    ", dishRemark='" + dishRemark + '\'' +
                    ", dishOriginalAmount=" + dishOriginalAmount +
                    ", packFlag=" + packFlag +
                    ", exitFlag=" + exitFlag +
                    ", giveFlag=" + giveFlag +
                    ", weighDishFlag=" + weighDishFlag +
                    ", multiple=" + multiple +
                    ", unitName='" + unitName + '\'' +
                    ", waitFlag=" + waitFlag +
                    ", tempDishFlag=" + tempDishFlag +
                    ", stallIdList=" + stallIdList +
                    "，freeOrderFlag" + freeOrderFlag +
                    '}';
        }
    }

    /**
     * 配菜
     */
    public static class Side {
        /**
         * Leaves sideCount at its initializer of 1, so a side built this way counts as one unit
         * until setSideCount changes it.
         */
        public Side() {
        }

        /**
         * Field initializers run before this body, so the given sideCount replaces the default of
         * 1, and it does so even when the argument is null.
         */
        public Side(String sideName, Long sideAmount, Integer sideCount) {
            this.sideName = sideName;
            this.sideAmount = sideAmount;
            this.sideCount = sideCount;
        }

        /**
         * 配菜名字
         */
        private String sideName;
        /**
         * 配菜价格
         */
        private Long sideAmount;
        /**
         * 配菜数量
         */
        private Integer sideCount = 1;

        public String getSideName() {
            return sideName;
        }

        public void setSideName(String sideName) {
            this.sideName = sideName;
        }

        public Long getSideAmount() {
            return sideAmount;
        }

        public void setSideAmount(Long sideAmount) {
            this.sideAmount = sideAmount;
        }

        public Integer getSideCount() {
            return sideCount;
        }

        public void setSideCount(Integer sideCount) {
            this.sideCount = sideCount;
        }

        @Override
        public String toString() {
            return "Side{" +
                    "sideName='" + sideName + '\'' +
                    ", sideAmount=" + sideAmount +
                    ", sideCount=" + sideCount +
                    '}';
        }
    }


    /**
     * 自定义字段
     */
    public static class Conf {
        /**
         * json自定义字段
         */
        private Integer index;
        /**
         * json自定义字段
         */
        private Integer size;

        /**
         * index and size are boxed and start as null in a new Conf, while the owning order already
         * starts with a non-null Conf instance.
         */
        public Integer getIndex() {
            return index;
        }

        public void setIndex(Integer index) {
            this.index = index;
        }

        public Integer getSize() {
            return size;
        }

        public void setSize(Integer size) {
            this.size = size;
        }
    }

    /**
     * Returns a new, empty Dish on every call and does not add it to dishList, so the caller has
     * to attach it. Dish is a static nested class, so the new instance keeps no link to this
     * order.
     */
    public Dish dish(){
        return new Dish();
    }

    /**
     * Passes null as the count, so unlike new Side() this side has sideCount null rather than 1,
     * and castToPrintSideData copies that null into SideData.
     */
    public Side side(String sideName,Long sideAmount){
        return new Side(sideName,sideAmount,null);
    }

    /**
     * Same as the two-argument form but with an explicit count: side(name, 200L, 2) gives a Side
     * with sideCount 2, while passing null here behaves like the two-argument form.
     */
    public Side side(String sideName, Long sideAmount, Integer sideCount){
        return new Side(sideName,sideAmount,sideCount);
    }

    /**
     * 收银员
     */
    private String cashier;

    /**
     * 顾客手机号
     */
    private String customerMobile;

    /**
     * 菜品总价
     */
    private Long dishTotalPrices;

    /**
     * 订单打包类型 1-扫码点餐、堂食点餐(自取) 2-快递(配送)
     */
    private Integer packType;

}
