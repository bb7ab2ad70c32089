/*
 * Carries one order: its dish lines, packing fees, coupon and gift choices, surcharge flags and
 * the amounts that lead from the original price to the cash taken. Most members are plain
 * accessors, and getSubtotalAmount is the only one that combines fields. Fields marked with
 * fastjson's serialize=false stay on the object but are left out of serialized JSON. Bean
 * Validation checks dishList only when a caller validates the object.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * int amounts default to 0 and Integer fields default to null when unset, so callers must tell an
 * unset Integer apart from zero.
 */
public class OrderDishInfo {

    //订单id
    private long orderId;
    //订单金额
    private int amount;

    //菜品原始金额
    private int originalAmount;

    //备注
    private String remark;

    /**
     * A null or empty list fails validation with the messages below.
     */
    @NotNull(message = "dishList不能为null")
    @Size(min = 1, message = "dishList至少1个元素")
    private List<OrderDishItem> dishList;

    //打包商品总金额
    private Integer totalPackageFee;

    //打包费开关
    private Integer packageFeeSwitch;

    //打包费数量
    private Integer packageFeeCount;

    //每个菜品对应打包费
    private List<DishPackageFee> dishPackageFeeList;

    //用餐方式
    private Integer eatType;
    //二维码号
    private String qrCodeNo;
    //桌号
    private String tableNo;
    //顾客发的红包id
    private Long customerCouponId;
    //优惠券描述
    private String couponDescription;
    //优惠券ID
    private Long couponId;
    //优惠券名称
    private String couponName;
    //优惠券类型
    private Integer couponType;
    //顾客-手机号
    private String mobile;
    //菜品优惠金额
    private int dishDiscountAmount;
    //优惠券优惠金额
    private int couponDiscountAmount;

    // 减免金额
    private int reduceAmount;
    //应收金额
    private int shouldReceiveAmount;



    //总优惠的金额
    private int totalDiscountAmount;
    //是否选择优惠券
    private boolean useCouponFlag;
    //是否特价商品
    private boolean useSpecialFlag;

    //客户数量
    private int customerNum;
    //是否显示普通消费金额
    private boolean showRegularAmount;
    //是否显示老人茶位费
    private boolean showTeaAmount;
    //老人茶位费金额
    private int teaAmount;
    //是否显示低碳环保费
    private boolean showServiceAmount;
    //低碳环保费
    private int serviceAmount;

    //低碳环保费 Description描述
    private String serviceAmountDesc;

    //抹零
    private boolean dropZero;
    //抹零金额
    private int dropZeroAmount;
    //实际收款金额
    private int cashAmount;
    //0 线下收款 1.线上收款
    private int cashType;
    // 0=微信小程序  1=支付宝小程序
    private Integer miniProgramType;

    // 预支付流程 标识 后厨打印 需要
    @JSONField(serialize = false)
    private boolean preOrderBool;


    /**
     * Starts true, unlike the other flags, which default to false.
     */
    @JSONField(serialize = false)
    private boolean switchEatType = true;


    // 退菜和赠菜信息
    private Map<String, GiveAndExitDishDTO> giveAndExitMap ;


    /**
     * Like preOrderBool and fromPay, this flag is kept out of JSON output by fastjson, so it does
     * not survive a JSON round trip.
     */
    @JSONField(serialize = false)
    private boolean fromShoppingCar;


    @JSONField(serialize = false)
    private boolean fromPay;


    /**
     * Boxed, so it reads null rather than 0 until it is set.
     */
    private Integer activityId ;

    //是否已使用购物券（活动）
    private boolean useGift=false;
    //赠品类型（1、餐点类 2、优惠券类  3、积分类）
    private Integer giftType;
    //赠品名称
    private String giftName;
    //赠品使用个数
    private Integer giftCount;

    /**
     * Boxed Boolean with three states: null when unset, which is distinct from an explicit false.
     */
    private Boolean needEnterCustomerMobile;

    /**
     * Returns amount unchanged. Because the name has no get or is prefix, it is not a bean
     * property, so serializers that work from getters, such as fastjson, do not emit it.
     */
    public int totalAmount() {
        return this.amount;
    }

    /**
     * Computed on every call from amount, cashAmount, dropZeroAmount and reduceAmount rather than
     * read from a field; e.g. 9000 + 0 + 50 + 200 gives 9250. The int sum wraps on overflow.
     */
    public int getSubtotalAmount() {
        // 小计金额
        return this.amount + this.cashAmount + this.dropZeroAmount + this.reduceAmount;
    }

    public void setSubtotalAmount(int subtotalAmount) {
        this.subtotalAmount = subtotalAmount;
    }
    private int subtotalAmount;

    /**
     * orderId is a primitive long, so an unset order reads 0 and never null.
     */
    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /**
     * This is the order amount that both totalAmount and getSubtotalAmount read.
     */
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(int originalAmount) {
        this.originalAmount = originalAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this order.
     */
    public List<OrderDishItem> getDishList() {
        return dishList;
    }

    public void setDishList(List<OrderDishItem> dishList) {
        this.dishList = dishList;
    }

    /**
     * Null until set, unlike the int amounts, so callers that add it into a total must check for
     * null first.
     */
    public Integer getTotalPackageFee() {
        return totalPackageFee;
    }

    public void setTotalPackageFee(Integer totalPackageFee) {
        this.totalPackageFee = totalPackageFee;
    }

    public Integer getPackageFeeSwitch() {
        return packageFeeSwitch;
    }

    public void setPackageFeeSwitch(Integer packageFeeSwitch) {
        this.packageFeeSwitch = packageFeeSwitch;
    }

    public Integer getPackageFeeCount() {
        return packageFeeCount;
    }

    public void setPackageFeeCount(Integer packageFeeCount) {
        this.packageFeeCount = packageFeeCount;
    }

    /**
     * The list may be null when no per-dish fees were set.
     */
    public List<DishPackageFee> getDishPackageFeeList() {
        return dishPackageFeeList;
    }

    public void setDishPackageFeeList(List<DishPackageFee> dishPackageFeeList) {
        this.dishPackageFeeList = dishPackageFeeList;
    }

    /**
     * Holds an eating-method code; unboxing a null value into an int parameter such as
     * EatTypeEnum.isEatInShop throws a NullPointerException.
     */
    public Integer getEatType() {
        return eatType;
    }

    public void setEatType(Integer eatType) {
        this.eatType = eatType;
    }

    public String getQrCodeNo() {
        return qrCodeNo;
    }

    public void setQrCodeNo(String qrCodeNo) {
        this.qrCodeNo = qrCodeNo;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    /**
     * customerCouponId and couponId are separate boxed ids, and each is null when unset.
     */
    public Long getCustomerCouponId() {
        return customerCouponId;
    }

    public void setCustomerCouponId(Long customerCouponId) {
        this.customerCouponId = customerCouponId;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public Integer getCouponType() {
        return couponType;
    }

    public void setCouponType(Integer couponType) {
        this.couponType = couponType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * dishDiscountAmount, couponDiscountAmount and totalDiscountAmount are stored independently;
     * no method here adds the first two into the third.
     */
    public int getDishDiscountAmount() {
        return dishDiscountAmount;
    }

    public void setDishDiscountAmount(int dishDiscountAmount) {
        this.dishDiscountAmount = dishDiscountAmount;
    }

    public int getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public void setCouponDiscountAmount(int couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public int getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public void setTotalDiscountAmount(int totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    /**
     * Plain stored flag; setting it to true does not fill any coupon field.
     */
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

    public int getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    public boolean isShowTeaAmount() {
        return showTeaAmount;
    }

    public void setShowTeaAmount(boolean showTeaAmount) {
        this.showTeaAmount = showTeaAmount;
    }

    /**
     * teaAmount and its show flag are set separately, so a nonzero amount can be stored while the
     * flag is false.
     */
    public int getTeaAmount() {
        return teaAmount;
    }

    public void setTeaAmount(int teaAmount) {
        this.teaAmount = teaAmount;
    }

    public boolean isShowServiceAmount() {
        return showServiceAmount;
    }

    public void setShowServiceAmount(boolean showServiceAmount) {
        this.showServiceAmount = showServiceAmount;
    }

    /**
     * Works the same way as teaAmount: the amount is stored whatever showServiceAmount says.
     */
    public int getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(int serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public String getServiceAmountDesc() {
        return serviceAmountDesc;
    }

    public void setServiceAmountDesc(String serviceAmountDesc) {
        this.serviceAmountDesc = serviceAmountDesc;
    }

    public boolean isShowRegularAmount() {
        return showRegularAmount;
    }

    public void setShowRegularAmount(boolean showRegularAmount) {
        this.showRegularAmount = showRegularAmount;
    }

    /**
     * dropZero and dropZeroAmount are set separately; getSubtotalAmount adds dropZeroAmount
     * whether or not this flag is true.
     */
    public boolean isDropZero() {
        return dropZero;
    }

    public void setDropZero(boolean dropZero) {
        this.dropZero = dropZero;
    }

    public int getDropZeroAmount() {
        return dropZeroAmount;
    }

    public void setDropZeroAmount(int dropZeroAmount) {
        this.dropZeroAmount = dropZeroAmount;
    }

    /**
     * Also one of the four terms in getSubtotalAmount.
     */
    public int getReduceAmount() {
        return reduceAmount;
    }

    public void setReduceAmount(int reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    /**
     * Stored only; it is not derived from the discount or subtotal fields in this class.
     */
    public int getShouldReceiveAmount() {
        return shouldReceiveAmount;
    }

    public void setShouldReceiveAmount(int shouldReceiveAmount) {
        this.shouldReceiveAmount = shouldReceiveAmount;
    }

    /**
     * Added into getSubtotalAmount alongside amount.
     */
    public int getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(int cashAmount) {
        this.cashAmount = cashAmount;
    }

    /**
     * Primitive, so an unset value reads 0, the first of the two documented states.
     */
    public int getCashType() {
        return cashType;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

    /**
     * Boxed, so it is null when no mini program type has been set.
     */
    public Integer getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(Integer miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    /**
     * Excluded from JSON, so this flag is lost when the order passes through fastjson
     * serialization.
     */
    public boolean isPreOrderBool() {
        return preOrderBool;
    }

    public void setPreOrderBool(boolean preOrderBool) {
        this.preOrderBool = preOrderBool;
    }

    /**
     * Stays true until a caller turns it off; it is also left out of JSON.
     */
    public boolean isSwitchEatType() {
        return switchEatType;
    }

    public void setSwitchEatType(boolean switchEatType) {
        this.switchEatType = switchEatType;
    }

    /**
     * May be null; each value holds the give and exit counts for its key.
     */
    public Map<String, GiveAndExitDishDTO> getGiveAndExitMap() {
        return giveAndExitMap;
    }

    public void setGiveAndExitMap(Map<String, GiveAndExitDishDTO> giveAndExitMap) {
        this.giveAndExitMap = giveAndExitMap;
    }

    /**
     * fromShoppingCar and fromPay both default to false and are not serialized.
     */
    public boolean isFromShoppingCar() {
        return fromShoppingCar;
    }

    public void setFromShoppingCar(boolean fromShoppingCar) {
        this.fromShoppingCar = fromShoppingCar;
    }

    public boolean isFromPay() {
        return fromPay;
    }

    public void setFromPay(boolean fromPay) {
        this.fromPay = fromPay;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    /**
     * useGift starts false, while giftType, giftName and giftCount stay null until set.
     */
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

    /**
     * May return null as well as true or false.
     */
    public Boolean getNeedEnterCustomerMobile() {
        return needEnterCustomerMobile;
    }

    public void setNeedEnterCustomerMobile(Boolean needEnterCustomerMobile) {
        this.needEnterCustomerMobile = needEnterCustomerMobile;
    }
}
