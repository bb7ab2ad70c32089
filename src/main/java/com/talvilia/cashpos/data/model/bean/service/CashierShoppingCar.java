/*
 * Holds the mutable state of one cashier shopping cart: order identity, table and seating details,
 * the dish lines, member and pricing flags, discount and service-fee totals, and a set of lookup
 * maps. The class computes none of its totals; callers fill and read every value through plain
 * getters and setters. The getters and setters pass lists and maps by reference, so callers share
 * and change the same collections the cart holds. toString renders the cart with fastjson, leaving
 * out every field marked serialize = false. castToLocalShopCarDishList converts the dish lines
 * into OrderDishDetail objects and turns their numeric ids into strings.
 */
package com.talvilia.cashpos.data.model.bean.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.BatchSideDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.ManualSaleDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.MealSetDetail;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.CalcSourceTypeEnum;
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSize;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail;
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.ServerFeeInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShopCarTable;
import com.talvilia.cashpos.data.model.bean.orderMeal.StockWarnBean;
import com.talvilia.cashpos.db.entity.DishAdviceSizeEntity;
import com.talvilia.cashpos.db.entity.DishEntity;
import com.talvilia.cashpos.db.entity.DishMealSetEntity;
import com.talvilia.cashpos.db.entity.ServiceFeeInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * There is no explicit constructor, so a new cart relies on the field initialisers below. There is
 * no synchronisation, so one cart should not be changed from several threads at once without
 * outside locking.
 */
public class CashierShoppingCar {

    /**
     * Wrapper type with no initialiser, so it stays null until setOrderPriKey is called.
     */
    private Long orderPriKey;
    /**
     * Starts non-null, so a fresh cart can be read without a null check until a caller assigns
     * null through setTakeNo.
     */
    private String takeNo = "";
    private Integer sourceType;
    private Integer eatType;
    private Integer shopId;
    /**
     * These Boolean wrappers start as null, not false, so code that unboxes them, for example in
     * an if, throws until they have been set.
     */
    private Boolean shareFlag;
    private Boolean lockFlag;
    private Boolean unionFlag;
    private Boolean turnFlag;
    private Boolean waitClearFlag;
    private Integer seq;
    /**
     * Unlike dishList, this list has no initialiser and is null on a new cart.
     */
    private List<ShopCarTable> tableList;
    private String tableNo;
    private String regionalName;
    /**
     * Starts as an empty list so that castToLocalShopCarDishList can iterate a new cart and return
     * an empty result; replacing it with null makes that method throw.
     */
    private List<CashierShCarDishDTO> dishList = new ArrayList<>();
    /**
     * Defaults to the CASHIER_SHOPPING_CAR code and is marked serialize = false, so fastjson
     * output, including toString, never contains it.
     */
    @JSONField(serialize = false)
    private Integer calcSourceType = CalcSourceTypeEnum.CASHIER_SHOPPING_CAR.getCode();
    /**
     * Starts true and is left out of fastjson serialization like calcSourceType.
     */
    @JSONField(serialize = false)
    private Boolean numDecrFlag = true;
    /**
     * Starts empty and is not serialized by fastjson; it is a separate object from
     * stockWarnDTOMap, and nothing here keeps the two in step.
     */
    @JSONField(serialize = false)
    private List<StockWarnBean> stockWarnDTOList = new ArrayList<>();
    @JSONField(serialize = false)
    private ButtonSwitchSetting cashierSwitchSetting;
    /**
     * Only stored here; neither this value nor amount is derived from dishList, so both hold
     * whatever the caller last set, or null.
     */
    private Integer originalAmount;
    /**
     * Primitive boolean, so it reads false until set and cannot be null, unlike the Boolean flags
     * above.
     */
    private boolean cutPriceFlag;
    private Integer amount;
    private boolean wholePackFlag;

    /**
     * Starts at 0 rather than null, so callers can add to it without a null check.
     */
    private Integer tempOrderNum = 0;
    private Integer lastModify;

    public Integer getLastModify() {
        return lastModify;
    }

    public void setLastModify(Integer lastModify) {
        this.lastModify = lastModify;
    }

    /**
     * May return null as well as true or false, because the field is a wrapper with no default.
     */
    public Boolean getWaitClearFlag() {
        return waitClearFlag;
    }

    public void setWaitClearFlag(Boolean waitClearFlag) {
        this.waitClearFlag = waitClearFlag;
    }

    public Boolean getUnionFlag() {
        return unionFlag;
    }

    public void setUnionFlag(Boolean unionFlag) {
        this.unionFlag = unionFlag;
    }

    public Boolean getTurnFlag() {
        return turnFlag;
    }

    public void setTurnFlag(Boolean turnFlag) {
        this.turnFlag = turnFlag;
    }

    public Boolean getShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(Boolean shareFlag) {
        this.shareFlag = shareFlag;
    }

    public Boolean getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(Boolean lockFlag) {
        this.lockFlag = lockFlag;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public List<ShopCarTable> getTableList() {
        return tableList;
    }

    public void setTableList(List<ShopCarTable> tableList) {
        this.tableList = tableList;
    }

    public String getTakeNo() {
        return takeNo;
    }

    public void setTakeNo(String takeNo) {
        this.takeNo = takeNo;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public String getRegionalName() {
        return regionalName;
    }

    public void setRegionalName(String regionalName) {
        this.regionalName = regionalName;
    }

    /**
     * Returns the live list, not a copy; adding or removing here changes the cart and what
     * castToLocalShopCarDishList produces.
     */
    public List<CashierShCarDishDTO> getDishList() {
        return dishList;
    }

    /**
     * Stores the given reference as is; passing null makes a later castToLocalShopCarDishList call
     * fail.
     */
    public void setDishList(List<CashierShCarDishDTO> dishList) {
        this.dishList = dishList;
    }

    public Integer getCalcSourceType() {
        return calcSourceType;
    }

    public void setCalcSourceType(Integer calcSourceType) {
        this.calcSourceType = calcSourceType;
    }

    public Boolean getNumDecrFlag() {
        return numDecrFlag;
    }

    public void setNumDecrFlag(Boolean numDecrFlag) {
        this.numDecrFlag = numDecrFlag;
    }

    /**
     * Returns the live list held by the cart.
     */
    public List<StockWarnBean> getStockWarnDTOList() {
        return stockWarnDTOList;
    }

    public void setStockWarnDTOList(List<StockWarnBean> stockWarnDTOList) {
        this.stockWarnDTOList = stockWarnDTOList;
    }

    public ButtonSwitchSetting getCashierSwitchSetting() {
        return cashierSwitchSetting;
    }

    public void setCashierSwitchSetting(ButtonSwitchSetting cashierSwitchSetting) {
        this.cashierSwitchSetting = cashierSwitchSetting;
    }

    public Integer getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(Integer originalAmount) {
        this.originalAmount = originalAmount;
    }

    /**
     * Reads false on a new cart because the field is a primitive.
     */
    public boolean isCutPriceFlag() {
        return cutPriceFlag;
    }

    public void setCutPriceFlag(boolean cutPriceFlag) {
        this.cutPriceFlag = cutPriceFlag;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Long getOrderPriKey() {
        return orderPriKey;
    }

    public void setOrderPriKey(Long orderPriKey) {
        this.orderPriKey = orderPriKey;
    }

    public boolean isWholePackFlag() {
        return wholePackFlag;
    }

    public void setWholePackFlag(boolean wholePackFlag) {
        this.wholePackFlag = wholePackFlag;
    }

    /**
     * Declared here rather than with the other fields; as a primitive it starts false.
     */
    private boolean takeNoFlag;

    public boolean isTakeNoFlag() {
        return takeNoFlag;
    }

    public void setTakeNoFlag(boolean takeNoFlag) {
        this.takeNoFlag = takeNoFlag;
    }

    public Integer getTempOrderNum() {
        return tempOrderNum;
    }

    public void setTempOrderNum(Integer tempOrderNum) {
        this.tempOrderNum = tempOrderNum;
    }

    /**
     * Member fields have no defaults, so both strings are null until a member is attached.
     */
    private String memberPhone;
    private String memberClass;
    /**
     * vipPriceFlag and tempVipPriceFlag are primitives and start false; rechargeCardAvailable is a
     * wrapper and starts null.
     */
    private boolean vipPriceFlag;
    private boolean tempVipPriceFlag;
    private Boolean rechargeCardAvailable;
    /**
     * Starts empty so remarks can be appended without first creating the list.
     */
    private List<RemarkInfo> wholeRemarkInfoList = new ArrayList<>();
    private Integer activityId;
    private String activityDesc;
    /**
     * zeroFlag and zeroAmount are independent fields; setting the flag does not fill in or clear
     * the amount.
     */
    private boolean zeroFlag;
    private Integer zeroAmount;
    /**
     * All of these price sums are nullable Integers that the class never computes or checks
     * against dishList, so they reflect only what the caller wrote.
     */
    private Integer salePriceSum;
    private Integer vipSalePriceSum;
    private Integer activitySalePriceSum;
    private Integer giveSalePriceSum;
    private Integer manualDiscountSalePriceSum;
    /**
     * Both manual sale lists start empty, while their matching sums start null; the class keeps no
     * link between a list and its sum.
     */
    private List<ManualSaleDTO> manualDiscountList = new ArrayList<>();
    private Integer manualReduceSalePriceSum;
    private List<ManualSaleDTO> manualReduceList = new ArrayList<>();
    private Integer serviceFeePriceSum;
    /**
     * No initialiser, so this list is null on a new cart.
     */
    private List<ServerFeeInfo> serviceFeeSaleList;
    private List<ServiceFeeInfoEntity> validServiceFeeList;
    /**
     * Null until set, so callers must check it before calling contains.
     */
    private Set<Long> serviceFeeIgnoreSizeIdSet;
    /**
     * Excluded from fastjson output and starts null.
     */
    @JSONField(serialize = false)
    private List<Long> printerTaskIds;
    private Boolean alreadSelectNcessityDishFlag;
    private Boolean alreadSelectNcessityDishCustomFlag;
    private Boolean fixedDishAddFlag;
    private Integer manualSalePriceSum;
    /**
     * Explicitly false; the same value a primitive would get without the initialiser.
     */
    private boolean secondOrderFlag = false;
    private Integer freeOrderSalePriceSum;
    private boolean freeOrderFlag = false;
    private String freeOrderReason;
    private String freeOrderOperator;
    /**
     * Starts true, so a new cart has the service fee switched on until a caller turns it off.
     */
    private boolean useServiceFee = true;
    /**
     * Not serialized by fastjson; as a primitive it starts false.
     */
    @JSONField(serialize = false)
    private boolean preOrderBool;
    /**
     * Starts true and, like preOrderBool, is left out of fastjson output.
     */
    @JSONField(serialize = false)
    private boolean switchEatType = true;
    /**
     * Not serialized and null until set.
     */
    @JSONField(serialize = false)
    private MiniOrderDetail miniOrderDetail;
    /**
     * Marked for both fastjson and Jackson to skip, so it is dropped by either serializer; it
     * starts empty.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    private Map<Long,StockWarnBean> stockWarnDTOMap = new HashMap<>();
    /**
     * Starts empty and is ignored by both serializers.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    private List<Long> waitHandlePeriodDishIdList = new ArrayList<>();

    /**
     * The input maps below are lookup tables that start empty and are ignored by both fastjson and
     * Jackson; until a caller fills them, every get returns null.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    private Map<Long,DishSize> inputSizeMap = new HashMap<>();
    @JSONField(serialize = false)
    @JsonIgnore
    private Map<Long,DishEntity> inputDishMap = new HashMap<>();
    /**
     * Keyed by Integer, unlike the Long-keyed maps around it; a lookup with a Long key finds
     * nothing here even when the numeric value matches, because Long and Integer keys are never
     * equal.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    private Map<Integer,DishAdviceSizeEntity> inputAdviceSizeMap = new HashMap<>();

    /**
     * Each key maps to a list, so one id can carry several flavor details; the side and meal-set
     * maps below follow the same pattern.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    private Map<Long,List<BatchDishFlavorDetailDTO>> inputFlavorDetailMap = new HashMap<>();
    @JSONField(serialize = false)
    @JsonIgnore
    private Map<Long,List<BatchSideDTO>> inputSideMap = new HashMap<>();
    @JSONField(serialize = false)
    @JsonIgnore
    private Map<Long,DishSize> inputBoxSizeMap = new HashMap<>();
    @JSONField(serialize = false)
    @JsonIgnore
    private Map<Long,List<MealSetDetail>> inputMealSetDishIdMap = new HashMap<>();
    @JSONField(serialize = false)
    @JsonIgnore
    private Map<Long,DishMealSetEntity> inputMealSetMap = new HashMap<>();
    /**
     * Maps an id to a unit name string; like the other input maps it is not serialized.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    private Map<Long,String> inputDishRelUnitNameMap = new HashMap<>();
    /**
     * Returns the live map, so entries put through this getter are seen by every other user of the
     * cart.
     */
    public Map<Long,String> getInputDishRelUnitNameMap(){
        return inputDishRelUnitNameMap;
    }
    public void setInputDishRelUnitNameMap(Map<Long,String> inputDishRelUnitNameMap){
        this.inputDishRelUnitNameMap = inputDishRelUnitNameMap;
    }
    public Map<Long,List<MealSetDetail>> getInputMealSetDishIdMap(){
        return inputMealSetDishIdMap;
    }
    public void setInputMealSetDishIdMap(Map<Long,List<MealSetDetail>> inputMealSetDishIdMap){
        this.inputMealSetDishIdMap = inputMealSetDishIdMap;
    }
    public Map<Long,DishMealSetEntity> getInputMealSetMap(){
        return inputMealSetMap;
    }
    public void setInputMealSetMap(Map<Long,DishMealSetEntity> inputMealSetMap){
        this.inputMealSetMap = inputMealSetMap;
    }
    /**
     * Returns the live map held by the cart.
     */
    public Map<Long,DishSize> getInputBoxSizeMap(){
        return inputBoxSizeMap;
    }

    public void setInputBoxSizeMap(Map<Long,DishSize> inputBoxSizeMap){
        this.inputBoxSizeMap = inputBoxSizeMap;
    }
    public Map<Long,List<BatchDishFlavorDetailDTO>> getInputFlavorDetailMap(){
        return inputFlavorDetailMap;
    }
    public void setInputFlavorDetailMap(Map<Long,List<BatchDishFlavorDetailDTO>> inputFlavorDetailMap){
        this.inputFlavorDetailMap = inputFlavorDetailMap;
    }
    public Map<Long,List<BatchSideDTO>> getInputSideMap(){
        return inputSideMap;
    }
    public void setInputSideMap(Map<Long,List<BatchSideDTO>> inputSideMap){
        this.inputSideMap = inputSideMap;
    }
    public Map<Long,DishEntity> getInputDishMap(){
        return inputDishMap;
    }
    public void setInputDishMap(Map<Long,DishEntity> inputDishMap){
        this.inputDishMap = inputDishMap;
    }
    public Map<Integer,DishAdviceSizeEntity> getInputAdviceSizeMap(){
        return inputAdviceSizeMap;
    }

    public void setInputAdviceSizeMap(Map<Integer,DishAdviceSizeEntity> inputAdviceSizeMap){
        this.inputAdviceSizeMap = inputAdviceSizeMap;
    }
    public Map<Long, DishSize> getInputSizeMap() {
        return inputSizeMap;
    }

    public void setInputSizeMap(Map<Long, DishSize> inputSizeMap) {
        this.inputSizeMap = inputSizeMap;
    }

    public List<Long> getWaitHandlePeriodDishIdList() {
        return waitHandlePeriodDishIdList;
    }

    public void setWaitHandlePeriodDishIdList(List<Long> waitHandlePeriodDishIdList) {
        this.waitHandlePeriodDishIdList = waitHandlePeriodDishIdList;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<Long, StockWarnBean> getStockWarnDTOMap() {
        return stockWarnDTOMap;
    }

    public void setStockWarnDTOMap(Map<Long, StockWarnBean> stockWarnDTOMap) {
        this.stockWarnDTOMap = stockWarnDTOMap;
    }

    public MiniOrderDetail getMiniOrderDetail() {
        return miniOrderDetail;
    }

    public void setMiniOrderDetail(MiniOrderDetail miniOrderDetail) {
        this.miniOrderDetail = miniOrderDetail;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Integer getEatType() {
        return eatType;
    }

    public void setEatType(Integer eatType) {
        this.eatType = eatType;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Boolean getAlreadSelectNcessityDishFlag() {
        return alreadSelectNcessityDishFlag;
    }

    public void setAlreadSelectNcessityDishFlag(Boolean alreadSelectNcessityDishFlag) {
        this.alreadSelectNcessityDishFlag = alreadSelectNcessityDishFlag;
    }

    public Boolean getAlreadSelectNcessityDishCustomFlag() {
        return alreadSelectNcessityDishCustomFlag;
    }

    public void setAlreadSelectNcessityDishCustomFlag(Boolean alreadSelectNcessityDishCustomFlag) {
        this.alreadSelectNcessityDishCustomFlag = alreadSelectNcessityDishCustomFlag;
    }

    public Boolean getFixedDishAddFlag() {
        return fixedDishAddFlag;
    }

    public void setFixedDishAddFlag(Boolean fixedDishAddFlag) {
        this.fixedDishAddFlag = fixedDishAddFlag;
    }

    public Integer getManualSalePriceSum() {
        return manualSalePriceSum;
    }

    public void setManualSalePriceSum(Integer manualSalePriceSum) {
        this.manualSalePriceSum = manualSalePriceSum;
    }

    public List<Long> getPrinterTaskIds() {
        return printerTaskIds;
    }

    public void setPrinterTaskIds(List<Long> printerTaskIds) {
        this.printerTaskIds = printerTaskIds;
    }

    public Set<Long> getServiceFeeIgnoreSizeIdSet() {
        return serviceFeeIgnoreSizeIdSet;
    }

    public void setServiceFeeIgnoreSizeIdSet(Set<Long> serviceFeeIgnoreSizeIdSet) {
        this.serviceFeeIgnoreSizeIdSet = serviceFeeIgnoreSizeIdSet;
    }

    public List<ServiceFeeInfoEntity> getValidServiceFeeList() {
        return validServiceFeeList;
    }

    public void setValidServiceFeeList(List<ServiceFeeInfoEntity> validServiceFeeList) {
        this.validServiceFeeList = validServiceFeeList;
    }

    public List<ServerFeeInfo> getServiceFeeSaleList() {
        return serviceFeeSaleList;
    }

    public void setServiceFeeSaleList(List<ServerFeeInfo> serviceFeeSaleList) {
        this.serviceFeeSaleList = serviceFeeSaleList;
    }

    public Integer getServiceFeePriceSum() {
        return serviceFeePriceSum;
    }

    public void setServiceFeePriceSum(Integer serviceFeePriceSum) {
        this.serviceFeePriceSum = serviceFeePriceSum;
    }

    public List<ManualSaleDTO> getManualReduceList() {
        return manualReduceList;
    }

    public void setManualReduceList(List<ManualSaleDTO> manualReduceList) {
        this.manualReduceList = manualReduceList;
    }

    public Integer getManualReduceSalePriceSum() {
        return manualReduceSalePriceSum;
    }

    public void setManualReduceSalePriceSum(Integer manualReduceSalePriceSum) {
        this.manualReduceSalePriceSum = manualReduceSalePriceSum;
    }

    public List<ManualSaleDTO> getManualDiscountList() {
        return manualDiscountList;
    }

    public void setManualDiscountList(List<ManualSaleDTO> manualDiscountList) {
        this.manualDiscountList = manualDiscountList;
    }

    public Integer getManualDiscountSalePriceSum() {
        return manualDiscountSalePriceSum;
    }

    public void setManualDiscountSalePriceSum(Integer manualDiscountSalePriceSum) {
        this.manualDiscountSalePriceSum = manualDiscountSalePriceSum;
    }

    public Integer getGiveSalePriceSum() {
        return giveSalePriceSum;
    }

    public void setGiveSalePriceSum(Integer giveSalePriceSum) {
        this.giveSalePriceSum = giveSalePriceSum;
    }

    public Integer getActivitySalePriceSum() {
        return activitySalePriceSum;
    }

    public void setActivitySalePriceSum(Integer activitySalePriceSum) {
        this.activitySalePriceSum = activitySalePriceSum;
    }

    public Integer getVipSalePriceSum() {
        return vipSalePriceSum;
    }

    public void setVipSalePriceSum(Integer vipSalePriceSum) {
        this.vipSalePriceSum = vipSalePriceSum;
    }

    public Integer getSalePriceSum() {
        return salePriceSum;
    }

    public void setSalePriceSum(Integer salePriceSum) {
        this.salePriceSum = salePriceSum;
    }

    public Integer getZeroAmount() {
        return zeroAmount;
    }

    public void setZeroAmount(Integer zeroAmount) {
        this.zeroAmount = zeroAmount;
    }

    public boolean isZeroFlag() {
        return zeroFlag;
    }

    public void setZeroFlag(boolean zeroFlag) {
        this.zeroFlag = zeroFlag;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public List<RemarkInfo> getWholeRemarkInfoList() {
        return wholeRemarkInfoList;
    }

    public void setWholeRemarkInfoList(List<RemarkInfo> wholeRemarkInfoList) {
        this.wholeRemarkInfoList = wholeRemarkInfoList;
    }

    public Boolean getRechargeCardAvailable() {
        return rechargeCardAvailable;
    }

    public void setRechargeCardAvailable(Boolean rechargeCardAvailable) {
        this.rechargeCardAvailable = rechargeCardAvailable;
    }

    public boolean isVipPriceFlag() {
        return vipPriceFlag;
    }

    public void setVipPriceFlag(boolean vipPriceFlag) {
        this.vipPriceFlag = vipPriceFlag;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getMemberClass() {
        return memberClass;
    }

    public void setMemberClass(String memberClass) {
        this.memberClass = memberClass;
    }

    public boolean isSecondOrderFlag() {
        return secondOrderFlag;
    }

    public void setSecondOrderFlag(boolean secondOrderFlag) {
        this.secondOrderFlag = secondOrderFlag;
    }

    public Integer getFreeOrderSalePriceSum() {
        return freeOrderSalePriceSum;
    }

    public void setFreeOrderSalePriceSum(Integer freeOrderSalePriceSum) {
        this.freeOrderSalePriceSum = freeOrderSalePriceSum;
    }

    public boolean isFreeOrderFlag() {
        return freeOrderFlag;
    }

    public void setFreeOrderFlag(boolean freeOrderFlag) {
        this.freeOrderFlag = freeOrderFlag;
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

    public boolean isUseServiceFee() {
        return useServiceFee;
    }

    public void setUseServiceFee(boolean useServiceFee) {
        this.useServiceFee = useServiceFee;
    }

    public boolean isPreOrderBool() {
        return preOrderBool;
    }

    public void setPreOrderBool(boolean preOrderBool) {
        this.preOrderBool = preOrderBool;
    }

    public boolean isSwitchEatType() {
        return switchEatType;
    }

    public void setSwitchEatType(boolean switchEatType) {
        this.switchEatType = switchEatType;
    }

    /**
     * Because fastjson honours serialize = false, the output omits the input maps, the stock
     * warnings, printerTaskIds, calcSourceType, numDecrFlag and the other fields marked that way;
     * everything else, including the full dish list, is included.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public boolean isTempVipPriceFlag() {
        return tempVipPriceFlag;
    }

    public void setTempVipPriceFlag(boolean tempVipPriceFlag) {
        this.tempVipPriceFlag = tempVipPriceFlag;
    }

    /**
     * Builds a new list with one OrderDishDetail per dish line, in dishList order; an empty
     * dishList gives an empty list. The result is a separate list, so later changes to dishList do
     * not alter it, though values copied by reference are shared.
     */
    public List<OrderDishDetail> castToLocalShopCarDishList(){
        List<OrderDishDetail> orderDishDetails = new ArrayList<>();
        // Precondition: dishList is non-null, and every line has non-null dishId, id and sizeId,
        // because each is turned into a string below.
        for (CashierShCarDishDTO shCarDishDTO : dishList) {
            OrderDishDetail orderDishDetail = new OrderDishDetail();
            // The numeric id is written as text; for example a dishId of 1024 becomes "1024". A
            // null dishId throws a NullPointerException and stops the whole conversion.
            orderDishDetail.setDishId(shCarDishDTO.getDishId().toString());
            orderDishDetail.setSaleFlag(shCarDishDTO.isSaleFlag());
            orderDishDetail.setPackFlag(shCarDishDTO.isPackFlag());
            orderDishDetail.setExitFlag(shCarDishDTO.isExitFlag());
            orderDishDetail.setCategoryId(shCarDishDTO.getCategoryId());
            orderDishDetail.setManualDiscountFlag(shCarDishDTO.getManualDiscountFlag());
            // Same string conversion for the line id; a null id throws here.
            orderDishDetail.setId(shCarDishDTO.getId().toString());
            orderDishDetail.setDishName(shCarDishDTO.getDishName());
            // The size id is also stored as a string and must be non-null.
            orderDishDetail.setSizeId(shCarDishDTO.getSizeId().toString());
            orderDishDetail.setSizeName(shCarDishDTO.getSizeName());
            orderDishDetail.setType(shCarDishDTO.getType());
            orderDishDetail.setTotalPrice(shCarDishDTO.getTotalPrice());
            orderDishDetail.setOriginalTotalPrice(shCarDishDTO.getOriginalTotalPrice());
            orderDishDetail.setCutPriceFlag(shCarDishDTO.isCutPriceFlag());
            orderDishDetail.setSaleTag(shCarDishDTO.getSaleTag());
            orderDishDetail.setCount(shCarDishDTO.getCount());
            // Count and multiple are copied as separate values; no quantity is computed here.
            orderDishDetail.setMultiple(shCarDishDTO.getMultiple());
            orderDishDetail.setWeighDishFlag(shCarDishDTO.getWeighDishFlag());
            orderDishDetail.setUnitName(shCarDishDTO.getUnitName());
            orderDishDetail.setDishMake(shCarDishDTO.getDishMake());
            orderDishDetail.setAlreadyOrderFlag(shCarDishDTO.isAlreadyOrderFlag());
            orderDishDetail.setNecessityFlag(shCarDishDTO.getNecessityFlag());
            orderDishDetail.setDishDimensionCount(shCarDishDTO.getDishDimensionCount());

            // The three price fields are copied last and unchanged; no VIP or manual price is
            // chosen here. Any OrderDishDetail field not set in this loop keeps its initial value.
            orderDishDetail.setPrice(shCarDishDTO.getPrice());
            orderDishDetail.setVipPrice(shCarDishDTO.getVipPrice());
            orderDishDetail.setManualPrice(shCarDishDTO.getManualPrice());
            orderDishDetails.add(orderDishDetail);
        }
        // Returns the newly built list; the cart itself is not changed.
        return orderDishDetails;
    }
}
