/*
 * Models one dish line in the cashier cart. It holds identity, pricing, weighing, order-state and
 * customer fields, plus flavor, side, remark and meal-set detail lists. isCanCombine decides
 * whether another line may merge into this one by comparing flags, price-related fields and the
 * detail lists, and it hands meal-set comparison to compareMealDetail unless this line is a plain
 * dish. For weighed dishes, weighDishFlag and multiple together decide whether setCount and
 * getCount use count or weightDishCount. clone returns a field-by-field copy that shares its lists
 * with the original.
 */
package com.talvilia.cashpos.data.model.bean.service;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CashierShCarBoxInfoDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CashierShCarFlavorDetailDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CashierShCarMealSetDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CashierShCarRemarkInfoDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CashierShCarSideDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.DishTypeEnum;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * @description: 收银席购物车对象
 */
public class CashierShCarDishDTO implements Cloneable{
    private Long id;
    /** 唯一标识 */
    private Long dishId;
    /** 菜品无规格时id */
    private Long sizeId;
    private String dishName;
    /** 菜品主类型，1-普通菜品，2-套餐，3-称重菜品 */
    private Integer type;
    /** 规格名称 */
    private String sizeName;
    private Integer categoryId;
    /** 是无打包 1-有 0-无 */
    private boolean packFlag;
    /** 是否在售(true在售，false停售) */
    private boolean saleFlag;
    /** 餐位费是否加入购物车（true为加入，false为未加入） */
    private boolean exitFlag;
    /** 是否已点菜，true-下单的数据，false-未下单的数据 */
    private boolean alreadyOrderFlag;
    /** 盒子 */
    private CashierShCarBoxInfoDTO boxInfo;
    /** 0-单点，1-父级菜品，2-子菜品 */
    private int groupMeal;
    /** 口味列表 */
    private List<CashierShCarFlavorDetailDTO> flavorDetailList = new ArrayList<>();
    /** 配菜列表 */
    private List<CashierShCarSideDTO> sideList = new ArrayList<>();
    /** 备注列表 */
    private List<CashierShCarRemarkInfoDTO> remarkInfoList = new ArrayList<>();
    /** 套餐明细 */
    private List<CashierShCarMealSetDTO> mealSetInfoList = new ArrayList<>();
    /** 销售标签 */
    private String saleTag;
    /** 折扣类型 */
    private List<Integer> saleTypeList = new ArrayList<>();
    /** 自定义单价 */
    private Integer manualPrice;
    /** 菜品制作时长 */
    private Integer dishMake;
    /** 菜品制作时长名字 */
    private String makeLabel;
    /** 优惠方式0-减幅，1-折扣，2-单价，3-无 */
    private Integer saleValue;
    /** 是否是折扣菜 */
    private boolean discountFlag;
    /** 是赠送的菜品 */
    private boolean giveFlag;
    /**
     * Drives getMultiple, setCount and getCount; it defaults to false, and the Boolean.TRUE.equals
     * checks in those methods also treat null as false.
     */
    private Boolean weighDishFlag = false;// 用字段标识其它逻辑

    /** 折扣后的单价 */
    private Integer singlePrice;
    /** 原价 */
    private Integer originalSinglePrice;
    /** 总价 */
    private Integer totalPrice;
    /** 总价减将示 */
    private boolean cutPriceFlag;
    /** 原补差价，上一次修改差价活动后，还原差价用到。一旦还原后需要重置为null */
    private Integer originalTotalPrice;
    /** 称重菜品的单位名称 */
    private String unitName;
    /** 会员价 */
    private Integer vipPrice;
    /** 用户手调整后的价格 */
    private Integer price;
    /** 称重的份数 */
    private Integer multiple = 100;


    /** 是否是临时菜 true-是，false-非 */
    private boolean tempDishFlag;
    /** 档口id */
    private List<Integer> stallIdList;
    /** 该数量待跟前台确认 unit(称重的单位)*/
    private Integer weightDishCount;
    /** 该总价待跟前台确认*/
    private Integer weighDishPackTotalPrice = 0;
    /** 该总价待跟前台确认*/
    private Integer weighDishSideTotalPrice = 0;
    /** 手动调整了单价 */
    private Boolean manualDiscountFlag;
    /**
     * Holds the quantity whenever setCount does not route it to weightDishCount; read it through
     * getCount, which falls back to the other field when this one is null.
     */
    private Integer count;
    /**
     * The QR code number of each entry feeds the set compared in isCanCombine, where a null list
     * counts as empty.
     */
    private List<DishCountDTO> countList;
    /** 该菜品已沽清，需要删除 */
    private Boolean sellOutFlag = Boolean.FALSE;

    /** 菜品维度点菜分摊 */
    @JSONField(serialize = false)
    @JsonIgnore
    private Integer dishDimensionCount;

    private String image;

    /** 昵称 */
    private String nickName;

    /** 授权头像  */
    private String avatarUrl;

    /** openId  */
    private String openId;

    /** 手机号  */
    private String mobile;

    /** 每多少个人算一份 */
    private Integer minNum;

    /** 是否必点菜品，1-是，0-否 */
    private Boolean necessityFlag;

    /** 节约金额 */
    private int shareReduceAmountPerDish;

    /** 是否是固定套餐，0-否，1-是 */
    private Boolean isFixedDishFlag;

    /** 是否是多规格菜品，0-否，1-是 */
    private Boolean isMultiSize;

    /**
     * Returns true only when other is non-null, other is not a temporary dish, and the two lines
     * match on all of these: the exit, pack, size, already-ordered and manual-price fields; the
     * ordered sale-type list; flavor ids, sides, remarks and QR code numbers taken as sets; the
     * necessity flag; and, unless this line is a plain dish, the meal-set details. The
     * temporary-dish check looks only at other, not at this line.
     */
    public boolean isCanCombine(CashierShCarDishDTO other) {
        // A null candidate can never be merged, and returning here keeps the later calls on other
        // from running.
        if (other == null) {
            return false;
        }
        //判断是否可以合并
        Set<Long> flavorDetIds =  other.getFlavorDetailList().stream().map(CashierShCarFlavorDetailDTO::getId).collect(Collectors.toSet());
        // Flavor details are reduced to their ids, so flavor ids [1,2,2] and [2,1] match, and
        // other flavor fields are ignored; both flavor lists must be non-null for the stream
        // calls.
        Set<Long> flavorDetIds2 =  this.getFlavorDetailList().stream().map(CashierShCarFlavorDetailDTO::getId).collect(Collectors.toSet());
        // A null countList on either side becomes an empty list, so a line with no counts matches
        // only another line whose QR code set is also empty.
        Set<String> qrCodeNos1 = Optional.ofNullable(other.getCountList()).orElse(new ArrayList<>()).stream().map(DishCountDTO::getQrCodeNo).collect(Collectors.toSet());
        Set<String> qrCodeNos2 = Optional.ofNullable(this.countList).orElse(new ArrayList<>()).stream().map(DishCountDTO::getQrCodeNo).collect(Collectors.toSet());
        // Sides and remarks are copied into HashSets, so the match uses the equals and hashCode of
        // CashierShCarSideDTO and CashierShCarRemarkInfoDTO and ignores order and repeats.
        Set<CashierShCarSideDTO> sideList1 = new HashSet<>();
        sideList1.addAll(this.sideList);
        Set<CashierShCarSideDTO> sideList2 = new HashSet<>();
        sideList2.addAll(other.getSideList());
        Set<CashierShCarRemarkInfoDTO> remarkInfoList1 = new HashSet<>();
        remarkInfoList1.addAll(this.remarkInfoList);
        Set<CashierShCarRemarkInfoDTO> remarkInfoList2 = new HashSet<>();
        remarkInfoList2.addAll(other.getRemarkInfoList());
        // Only this line's type is checked: when it equals the type of DishTypeEnum.DISH the
        // meal-set lists are not compared at all, and any other type value goes through
        // compareMealDetail.
        Boolean equalMeal = Objects.equals(type, DishTypeEnum.DISH.getType()) || compareMealDetail(this.mealSetInfoList, other.getMealSetInfoList());
        // Objects.equals boxes the primitive flags, and it compares saleTypeList as an ordered
        // list, so [1,2] against [2,1] blocks a merge even though the set-based fields above
        // ignore order.
        return Objects.equals(exitFlag, other.exitFlag) &&
                Objects.equals(packFlag, other.packFlag) &&
                Objects.equals(this.sizeId, other.sizeId) &&
                Objects.equals(alreadyOrderFlag, other.alreadyOrderFlag) &&
                Objects.equals(manualPrice, other.manualPrice)
                && Objects.equals(saleTypeList, other.saleTypeList)
                && Objects.equals(flavorDetIds, flavorDetIds2)
                && Objects.equals(sideList1, sideList2)
                && Objects.equals(remarkInfoList1, remarkInfoList2)
                && Objects.equals(qrCodeNos1, qrCodeNos2)
                && Objects.equals(necessityFlag, other.necessityFlag)
                && equalMeal
                && !other.isTempDishFlag();
    }

    //比较套餐明细
    private Boolean compareMealDetail(List<CashierShCarMealSetDTO> sourceDishList, List<CashierShCarMealSetDTO> targetDishList) {
        // Both lists must be non-null and every entry needs a non-null id, since stream() on null
        // and groupingBy with a null key both throw NullPointerException.
        Map<Long, List<CashierShCarMealSetDTO>> sourceMapping = sourceDishList.stream().collect(Collectors.groupingBy(CashierShCarMealSetDTO::getId));
        Map<Long, List<CashierShCarMealSetDTO>> targetMapping = targetDishList.stream().collect(Collectors.groupingBy(CashierShCarMealSetDTO::getId));
        // Different numbers of distinct ids mean the meals differ; ids {5,7} against {5} return
        // false here without looking at any entry.
        if(sourceMapping.size() != targetMapping.size()){
            return Boolean.FALSE;
        }
        // With equal key counts, checking every target id is enough, because an id missing from
        // source gives null, which never equals the target's non-empty group. Groups are compared
        // with List.equals, so entries under one id must match in the same order: [a,b] against
        // [b,a] returns false.
        for (Map.Entry<Long, List<CashierShCarMealSetDTO>> entry : targetMapping.entrySet()) {
            Long dishId = entry.getKey();
            if(!Objects.equals(sourceMapping.get(dishId),targetMapping.get(dishId))){
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    /**
     * super.clone copies field by field, so the copy shares flavorDetailList, sideList,
     * remarkInfoList, mealSetInfoList, saleTypeList, countList, stallIdList and boxInfo with the
     * original, and changing one of those lists through either object shows in both. Because the
     * class implements Cloneable, Object.clone does not throw the declared exception here.
     */
    @Override
    public CashierShCarDishDTO clone() throws CloneNotSupportedException {
        return (CashierShCarDishDTO) super.clone();
    }

    /**
     * Returns null for any line not flagged as weighed, whatever multiple holds. For a weighed
     * line a null multiple reads as 100, so multiple 250 returns 250 and multiple null returns
     * 100.
     */
    public Integer getMultiple() {
        if (Boolean.TRUE.equals(weighDishFlag)) {
            if (Objects.isNull(multiple)) {
                return 100;
            }
            return multiple;
        }
        return null;
    }

    /**
     * Writes weightDishCount only for a weighed line whose multiple is non-null and not 100. With
     * weighDishFlag true and multiple 250, setCount(3) stores 3 there; multiple 100, a null
     * multiple, or a non-weighed line writes count instead. The field not chosen is left as it
     * was, so an older value can remain in it.
     */
    public void setCount(Integer count) {
        if (Boolean.TRUE.equals(weighDishFlag) && Objects.nonNull(multiple) && multiple != 100) {
            this.weightDishCount = count;
        } else {
            this.count = count;
        }
    }

    /**
     * Reads whichever field setCount would write under the current flags and falls back to the
     * other one when that is null. Example: after setCount(3) with multiple 250, changing multiple
     * to 100 makes this read count, and if count is still null it returns the 3 held in
     * weightDishCount.
     */
    public Integer getCount() {
        if (Boolean.TRUE.equals(weighDishFlag) && Objects.nonNull(multiple) && multiple != 100) {
            return weightDishCount == null ? count : weightDishCount;
        } else {
            return count == null ? weightDishCount : count;
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getOriginalTotalPrice() {
        return originalTotalPrice;
    }

    public void setOriginalTotalPrice(Integer originalTotalPrice) {
        this.originalTotalPrice = originalTotalPrice;
    }

    public boolean isCutPriceFlag() {
        return cutPriceFlag;
    }

    public void setCutPriceFlag(boolean cutPriceFlag) {
        this.cutPriceFlag = cutPriceFlag;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getWeighDishPackTotalPrice() {
        return weighDishPackTotalPrice;
    }

    public void setWeighDishPackTotalPrice(Integer weighDishPackTotalPrice) {
        this.weighDishPackTotalPrice = weighDishPackTotalPrice;
    }

    public Integer getWeighDishSideTotalPrice() {
        return weighDishSideTotalPrice;
    }

    public void setWeighDishSideTotalPrice(Integer weighDishSideTotalPrice) {
        this.weighDishSideTotalPrice = weighDishSideTotalPrice;
    }

    public Integer getOriginalSinglePrice() {
        return originalSinglePrice;
    }

    public void setOriginalSinglePrice(Integer originalSinglePrice) {
        this.originalSinglePrice = originalSinglePrice;
    }

    public Integer getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(Integer singlePrice) {
        this.singlePrice = singlePrice;
    }

    public Integer getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(Integer vipPrice) {
        this.vipPrice = vipPrice;
    }

    public Integer getManualPrice() {
        return manualPrice;
    }

    public void setManualPrice(Integer manualPrice) {
        this.manualPrice = manualPrice;
    }

    public Boolean getManualDiscountFlag() {
        return manualDiscountFlag;
    }

    public void setManualDiscountFlag(Boolean manualDiscountFlag) {
        this.manualDiscountFlag = manualDiscountFlag;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Boolean getWeighDishFlag() {
        return weighDishFlag;
    }

    public void setWeighDishFlag(Boolean weighDishFlag) {
        this.weighDishFlag = weighDishFlag;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public Integer getWeightDishCount() {
        return weightDishCount;
    }

    public void setWeightDishCount(Integer weightDishCount) {
        this.weightDishCount = weightDishCount;
    }

    public void setMultiple(Integer multiple) {
        this.multiple = multiple;
    }

    public List<DishCountDTO> getCountList() {
        return countList;
    }

    public void setCountList(List<DishCountDTO> countList) {
        this.countList = countList;
    }

    public Long getSizeId() {
        return sizeId;
    }

    public void setSizeId(Long sizeId) {
        this.sizeId = sizeId;
    }

    public Long getDishId() {
        return dishId;
    }

    public void setDishId(Long dishId) {
        this.dishId = dishId;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isPackFlag() {
        return packFlag;
    }

    public void setPackFlag(boolean packFlag) {
        this.packFlag = packFlag;
    }

    public boolean isSaleFlag() {
        return saleFlag;
    }

    public void setSaleFlag(boolean saleFlag) {
        this.saleFlag = saleFlag;
    }

    public boolean isExitFlag() {
        return exitFlag;
    }

    public void setExitFlag(boolean exitFlag) {
        this.exitFlag = exitFlag;
    }

    public boolean isAlreadyOrderFlag() {
        return alreadyOrderFlag;
    }

    public void setAlreadyOrderFlag(boolean alreadyOrderFlag) {
        this.alreadyOrderFlag = alreadyOrderFlag;
    }

    public CashierShCarBoxInfoDTO getBoxInfo() {
        return boxInfo;
    }

    public void setBoxInfo(CashierShCarBoxInfoDTO boxInfo) {
        this.boxInfo = boxInfo;
    }

    public int getGroupMeal() {
        return groupMeal;
    }

    public void setGroupMeal(int groupMeal) {
        this.groupMeal = groupMeal;
    }

    /**
     * Returns the stored list itself, not a copy; the field starts as an empty list, and
     * isCanCombine streams it directly.
     */
    public List<CashierShCarFlavorDetailDTO> getFlavorDetailList() {
        return flavorDetailList;
    }

    public void setFlavorDetailList(List<CashierShCarFlavorDetailDTO> flavorDetailList) {
        this.flavorDetailList = flavorDetailList;
    }

    public List<CashierShCarSideDTO> getSideList() {
        return sideList;
    }

    public void setSideList(List<CashierShCarSideDTO> sideList) {
        this.sideList = sideList;
    }

    public List<CashierShCarRemarkInfoDTO> getRemarkInfoList() {
        return remarkInfoList;
    }

    public void setRemarkInfoList(List<CashierShCarRemarkInfoDTO> remarkInfoList) {
        this.remarkInfoList = remarkInfoList;
    }

    public List<CashierShCarMealSetDTO> getMealSetInfoList() {
        return mealSetInfoList;
    }

    public void setMealSetInfoList(List<CashierShCarMealSetDTO> mealSetInfoList) {
        this.mealSetInfoList = mealSetInfoList;
    }

    public String getSaleTag() {
        return saleTag;
    }

    public void setSaleTag(String saleTag) {
        this.saleTag = saleTag;
    }

    public List<Integer> getSaleTypeList() {
        return saleTypeList;
    }

    public void setSaleTypeList(List<Integer> saleTypeList) {
        this.saleTypeList = saleTypeList;
    }

    public Integer getDishMake() {
        return dishMake;
    }

    public void setDishMake(Integer dishMake) {
        this.dishMake = dishMake;
    }

    public String getMakeLabel() {
        return makeLabel;
    }

    public void setMakeLabel(String makeLabel) {
        this.makeLabel = makeLabel;
    }

    public Integer getSaleValue() {
        return saleValue;
    }

    public void setSaleValue(Integer saleValue) {
        this.saleValue = saleValue;
    }

    public boolean isDiscountFlag() {
        return discountFlag;
    }

    public void setDiscountFlag(boolean discountFlag) {
        this.discountFlag = discountFlag;
    }

    public boolean isGiveFlag() {
        return giveFlag;
    }

    public void setGiveFlag(boolean giveFlag) {
        this.giveFlag = giveFlag;
    }

    public boolean isStockOperatorFlag() {
        return stockOperatorFlag;
    }

    public void setStockOperatorFlag(boolean stockOperatorFlag) {
        this.stockOperatorFlag = stockOperatorFlag;
    }

    public Boolean getSellOutFlag() {
        return sellOutFlag;
    }

    public void setSellOutFlag(Boolean sellOutFlag) {
        this.sellOutFlag = sellOutFlag;
    }

    private boolean stockOperatorFlag;

    /**
     * The field's annotations mark it to be skipped by fastjson and Jackson serialization, so a
     * value set here is kept on this object and its clones but left out of that serialized output.
     */
    public Integer getDishDimensionCount() {
        return dishDimensionCount;
    }

    public void setDishDimensionCount(Integer dishDimensionCount) {
        this.dishDimensionCount = dishDimensionCount;
    }

    public int getShareReduceAmountPerDish() {
        return shareReduceAmountPerDish;
    }

    public void setShareReduceAmountPerDish(int shareReduceAmountPerDish) {
        this.shareReduceAmountPerDish = shareReduceAmountPerDish;
    }

    public Boolean getNecessityFlag() {
        return necessityFlag;
    }

    public void setNecessityFlag(Boolean necessityFlag) {
        this.necessityFlag = necessityFlag;
    }

    public Boolean getFixedDishFlag() {
        return isFixedDishFlag;
    }

    public void setFixedDishFlag(Boolean fixedDishFlag) {
        isFixedDishFlag = fixedDishFlag;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getMinNum() {
        return minNum;
    }

    public void setMinNum(Integer minNum) {
        this.minNum = minNum;
    }

    public Boolean getMultiSize() {
        return isMultiSize;
    }

    public void setMultiSize(Boolean multiSize) {
        isMultiSize = multiSize;
    }
}
