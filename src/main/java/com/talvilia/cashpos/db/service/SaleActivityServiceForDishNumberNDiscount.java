/*
 * Applies the "Nth unit discount" sale activity to a shopping cart. Rows that pass the common
 * eligibility check and whose sizeId is among the activity's dish relations are counted, and each
 * full group of purchaseDishCount units earns one discounted unit. Under the same-dish rule the
 * groups are counted per size; otherwise they are counted across all activity rows, and the
 * cheapest units are discounted first. A row holding more units than the discount covers is split
 * into a reduced original row and a cloned discounted row, and buildCountList divides the row's
 * allocation entries between the two. fillDishNumberNDiscountActivityCashierDishInfo reprices a
 * row, and buildDishNumberNDiscountActivityRuleDesc builds the label used as both the row tag and
 * the cart description.
 */
package com.talvilia.cashpos.db.service;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.DishNumberNDiscountActivityRuleConfigDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleActivityDiscountTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleActivityDishRuleTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum;
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;
import com.talvilia.cashpos.db.entity.CashierSaleActivityDishRelationEntity;
import com.talvilia.cashpos.db.entity.CashierSaleActivityEntity;
import com.talvilia.cashpos.util.CashierShPriceUtil;
import com.talvilia.cashpos.util.SaleActivityCacheValidateUtil;
import com.talvilia.cashpos.util.ShopCarUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * @description: 菜品数量折扣优惠活动
 */
public class SaleActivityServiceForDishNumberNDiscount extends BaseLocalService {
    /**
     * Shared common service that supplies the eligibility check and the total-reduction figure
     * used below.
     */
    private SaleActivityCommonService saleActivityCommonService = SaleActivityCommonService.getInstance();

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, and class
     * initialisation makes that creation happen once.
     */
    private static class SingletonInstance {
        private static final SaleActivityServiceForDishNumberNDiscount INSTANCE = new SaleActivityServiceForDishNumberNDiscount();
    }

    private SaleActivityServiceForDishNumberNDiscount() {
    }

    public static SaleActivityServiceForDishNumberNDiscount getInstance() {
        return SaleActivityServiceForDishNumberNDiscount.SingletonInstance.INSTANCE;
    }

    /**
     * 菜品数量折扣活动优惠计算
     */
    public ShoppingCar buildDishNumberNDiscountActivityDishList(boolean sameDiscountAndVip, ShoppingCar cashierShoppingCar, CashierSaleActivityEntity activityPO, List<CashierSaleActivityDishRelationEntity> dishRelationPOList) {
        // The passed cart and its rows are changed in place and the same cart is returned; an
        // empty cart comes back untouched before the rule config is even parsed.
        List<OrderDishDetail> dishList = cashierShoppingCar.getDishList();
        if (CollectionUtils.isEmpty(dishList)) {
            return cashierShoppingCar;
        }
        // Keyed by sizeId, and only the presence of a key is checked below; Collectors.toMap
        // throws IllegalStateException if two relations share a sizeId.
        Map<String,CashierSaleActivityDishRelationEntity> skuDishRuleRelationPOMap = dishRelationPOList.stream().collect(Collectors.toMap(CashierSaleActivityDishRelationEntity::getSizeId, Function.identity()));
        // 活动商品
        List<OrderDishDetail> activityDishList = new ArrayList<>();
        // 活动规则之外的菜品 包括:不参与活动的菜品
        List<OrderDishDetail> otherDishList = new ArrayList<>();
        // 拆分出的参与活动菜品
        List<OrderDishDetail> otherSplitDishList = new ArrayList<>();
        // 对购物车中的菜品进行筛选 对购物车中的菜品进行分类
        DishNumberNDiscountActivityRuleConfigDTO dto = Json.parse(activityPO.getActivityRuleConfig(), DishNumberNDiscountActivityRuleConfigDTO.class);
        Integer dishRuleType = dto.getDishRuleType();
        // purchaseDishCount is the group size N and is used as an integer divisor, so it must be
        // non-zero; the remainder of each division is never discounted.
        Integer purchaseDishCount = dto.getPurchaseDishCount();

        // Every cart row lands in exactly one of the two lists, so no row is dropped when the dish
        // list is rebuilt at the end.
        for (OrderDishDetail cashierShCarDish : dishList) {
            // 不参与活动的菜品
            if (!saleActivityCommonService.dishCanParticipateActivity(cashierShCarDish, sameDiscountAndVip)) {
                otherDishList.add(cashierShCarDish);
                continue;
            }
            // 参与活动的菜品
            if(skuDishRuleRelationPOMap.get(cashierShCarDish.getSizeId()) != null) {
                activityDishList.add(cashierShCarDish);
            } else {
                otherDishList.add(cashierShCarDish);
            }
        }

        if (!CollectionUtils.isEmpty(activityDishList)) {
            // 说明活动商品至少有一种商品
            if(SaleActivityDishRuleTypeEnum.PURCHASE_SAME_DISH.getType() == dishRuleType) {
                // 购买同一商品(根据规格进行区分)
                Map<String, Integer> totalCountMap = new HashMap<>();
                // Several rows may share a sizeId, so their counts are summed before dividing.
                for (OrderDishDetail inPurchaseDish : activityDishList) {
                    String saleId = inPurchaseDish.getSizeId();
                    if(totalCountMap.get(saleId) == null) {
                        totalCountMap.put(saleId, inPurchaseDish.getCount());
                    } else {
                        totalCountMap.put(inPurchaseDish.getSizeId(), totalCountMap.get(saleId) + inPurchaseDish.getCount());
                    }
                }
                Map<String, Integer> attendActivityCountMap = new HashMap<>();
                Set<Map.Entry<String, Integer>> entries = totalCountMap.entrySet();
                for (Map.Entry<String, Integer> entry : entries) {
                    // Integer division: the per-size quota of discounted units.
                    attendActivityCountMap.put(entry.getKey(), entry.getValue() / purchaseDishCount);
                }
                for (Map.Entry<String, Integer> entry : attendActivityCountMap.entrySet()) {
                    String skuId = entry.getKey();
                    Integer attendCount = entry.getValue();
                    // Sorting by count, then sizeId, puts smaller rows first and makes the choice
                    // deterministic. In the 2 + 5 example the 2-unit row absorbs both discounted
                    // units and the 5-unit row keeps full price.
                    activityDishList.sort(Comparator.comparing(OrderDishDetail::getCount).thenComparing(OrderDishDetail::getSizeId));
                    for (OrderDishDetail cashierShCarDish : activityDishList) {
                        // Once a size's quota reaches 0, its remaining rows are skipped.
                        if(cashierShCarDish.getSizeId().equals(skuId) && attendCount != 0 ) {
                            // A row that fits entirely within the remaining quota is repriced
                            // whole.
                            if(cashierShCarDish.getCount() <= attendCount) {
                                fillDishNumberNDiscountActivityCashierDishInfo(dto, cashierShCarDish);
                                attendCount -= cashierShCarDish.getCount();
                            } else {
                                // Otherwise the row is split: for example, a single 5-unit row
                                // with quota 2 keeps 3 units at its current price, with its totals
                                // recomputed.
                                Integer notAttendActivityCount = cashierShCarDish.getCount() - attendCount;
                                cashierShCarDish.setCount(notAttendActivityCount);
                                CashierShPriceUtil.calcTotalPrice(cashierShCarDish);
                                CashierShPriceUtil.calcOriginalTotalPrice(cashierShCarDish);
                                try {
                                    // 参与活动的SKU
                                    OrderDishDetail cashierShCarDishActivity = cashierShCarDish.clone();
                                    cashierShCarDishActivity.setCount(attendCount);
                                    buildCountList(attendCount, cashierShCarDish, cashierShCarDishActivity);
                                    fillDishNumberNDiscountActivityCashierDishInfo(dto, cashierShCarDishActivity);
                                    // A fresh row id keeps the split-off row distinct from the row
                                    // it came from.
                                    cashierShCarDishActivity.setId(ShopCarUtil.INSTANCE.newShopCarDishRowId());
                                    // Split rows go to a separate list because adding to
                                    // activityDishList while iterating it would throw
                                    // ConcurrentModificationException.
                                    otherSplitDishList.add(cashierShCarDishActivity);
                                } catch (CloneNotSupportedException e) {
                                    e.printStackTrace();
                                    LogUtils.e("LOCAL_SERVICE_TAG", e.getMessage());
                                }

                                // A split always uses up the quota, so scanning for this size ends
                                // here.
                                break;
                            }

                        }
                    }
                }
            } else {
                // 购买不同商品(根据商品、菜品进行区分)
                // 先排序
                activityDishList = activityDishList.stream().sorted(Comparator.comparing(OrderDishDetail::getPrice).thenComparing(OrderDishDetail::getCount).thenComparing(OrderDishDetail::getSizeId)).collect(Collectors.toList());
                Integer totalCount = activityDishList.stream().mapToInt(OrderDishDetail::getCount).sum();
                // Leftover units beyond whole groups are not discounted: 5 units with N = 2 give
                // 2.
                Integer attendActivityCount = totalCount / purchaseDishCount;

                for (OrderDishDetail cashierShCarDish : activityDishList) {
                    // Stop as soon as the pooled quota is used up; later, dearer rows keep their
                    // prices.
                    if(attendActivityCount == 0) {
                        break;
                    }
                    if(cashierShCarDish.getCount() <= attendActivityCount) {
                        fillDishNumberNDiscountActivityCashierDishInfo(dto, cashierShCarDish);
                        attendActivityCount -= cashierShCarDish.getCount();
                    } else {
                        // Same split as in the same-dish branch, applied to the first row whose
                        // count exceeds the remaining quota.
                        Integer notAttendActivityCount = cashierShCarDish.getCount() - attendActivityCount;
                        cashierShCarDish.setCount(notAttendActivityCount);
                        CashierShPriceUtil.calcTotalPrice(cashierShCarDish);
                        CashierShPriceUtil.calcOriginalTotalPrice(cashierShCarDish);
                        try {
                            // 参与活动的SKU
                            OrderDishDetail cashierShCarDishActivity = cashierShCarDish.clone();
                            cashierShCarDishActivity.setCount(attendActivityCount);
                            buildCountList(attendActivityCount, cashierShCarDish, cashierShCarDishActivity);
                            fillDishNumberNDiscountActivityCashierDishInfo(dto, cashierShCarDishActivity);
                            cashierShCarDishActivity.setId(ShopCarUtil.INSTANCE.newShopCarDishRowId());
                            otherSplitDishList.add(cashierShCarDishActivity);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                            LogUtils.e("LOCAL_SERVICE_TAG", e.getMessage());
                        }

                        break;
                    }
                }
            }
        }
        // The rebuilt list holds ineligible and non-activity rows first, then the sorted activity
        // rows, then the split-off discounted rows.
        otherDishList.addAll(activityDishList);
        otherDishList.addAll(otherSplitDishList);

        cashierShoppingCar.setDishList(otherDishList);
        // 计算总减免
        if (saleActivityCommonService.calculateDerateAmount(cashierShoppingCar) != 0) {
            cashierShoppingCar.setActivityDesc(buildDishNumberNDiscountActivityRuleDesc(dto));
            cashierShoppingCar.setActivityId(String.valueOf(activityPO.getId()));
        }
        return cashierShoppingCar;
    }


    /**
     * 构建CountList
     */
    public  void buildCountList(Integer need, OrderDishDetail orderShCarDish, OrderDishDetail orderShCarDishActivity) {
        // Moves need units of allocation from the original row's entries to a new list for the
        // activity row, entry by entry and in order, keeping each qrCodeNo and reducing the
        // originals in place. For example, entries of 3 and 4 with need 5 become 0 and 2 on the
        // original row, and 3 and 2 on the activity row.
        ArrayList<DishAllocationInfo> countList = orderShCarDish.getCountList();
        // A row with no allocation entries leaves both rows' countList untouched.
        if (CollectionUtils.isNotEmpty(countList)) {
            ArrayList<DishAllocationInfo> countListNew = new ArrayList<>();
            for (DishAllocationInfo dishAllocationInfo : countList) {
                DishAllocationInfo newDishAllocationInfo = null;
                // Once the need is met, each remaining entry still gets a zero-count counterpart,
                // so the new list always matches the original in length.
                if(need == 0) {
                    newDishAllocationInfo = new DishAllocationInfo(dishAllocationInfo.getQrCodeNo(), "", 0, 0);
                } else if (dishAllocationInfo.getCount() >= need) {
                    dishAllocationInfo.setCount(dishAllocationInfo.getCount() - need);
                    newDishAllocationInfo = new DishAllocationInfo(
                            dishAllocationInfo.getQrCodeNo(),
                            "",
                            need,
                            0
                    );
                    need = 0;
                } else {
                    need = need - dishAllocationInfo.getCount();
                    newDishAllocationInfo = new DishAllocationInfo(
                            dishAllocationInfo.getQrCodeNo(),
                            "",
                            dishAllocationInfo.getCount(),
                            0
                    );
                    dishAllocationInfo.setCount(0);
                }
                countListNew.add(newDishAllocationInfo);
            }
            // The original list was changed in place, so this assigns the same list object back.
            orderShCarDish.setCountList(countList);
            orderShCarDishActivity.setCountList(countListNew);
        }
    }

    /**
     * 菜品数量折扣活动规则描述
     */
    public String buildDishNumberNDiscountActivityRuleDesc(DishNumberNDiscountActivityRuleConfigDTO ruleConfigDTO) {
        // An unrecognised discount type leaves the discount part of the label empty.
        String discountDesc = "";
        Integer discountType = ruleConfigDTO.getDiscountType();

        Integer purchaseDishCount = ruleConfigDTO.getPurchaseDishCount();
        Integer discount = ruleConfigDTO.getDiscount();
        // For DISCOUNT the value is a percentage shown in tenths, so 85 with N = 3 gives
        // "第3份8.5折". For DERATE and SPECIFY_AMOUNT it is an amount divided by 100 for display, so
        // 250 shows as 2.5. Dividing by 10 or 100 always terminates, so BigDecimal.divide cannot
        // throw here.
        if (SaleActivityDiscountTypeEnum.DISCOUNT.getType() == discountType) {
            discountDesc = String.format("第%s份%s折", purchaseDishCount, BigDecimal.valueOf(discount).divide(BigDecimal.valueOf(10)).toPlainString());
        } else if (SaleActivityDiscountTypeEnum.DERATE.getType() == discountType) {
            discountDesc = String.format("第%s份减免%s元", purchaseDishCount, BigDecimal.valueOf(discount).divide(BigDecimal.valueOf(100)).toPlainString());
        } else if (SaleActivityDiscountTypeEnum.SPECIFY_AMOUNT.getType() == discountType) {
            discountDesc = String.format("第%s份%s元", purchaseDishCount, BigDecimal.valueOf(discount).divide(BigDecimal.valueOf(100)).toPlainString());
        }

        // The any-dish rule prefixes 任选 to the label.
        if (SaleActivityDishRuleTypeEnum.PURCHASE_DIFFERENT_DISH.getType() == ruleConfigDTO.getDishRuleType()) {
            discountDesc = "任选" + discountDesc;
        }
        return discountDesc;
    }

    /**
     * 菜品数量折扣活动 购物车商品填充
     */
    private void fillDishNumberNDiscountActivityCashierDishInfo(DishNumberNDiscountActivityRuleConfigDTO ruleConfigDTO, OrderDishDetail cashierShCarDish) {
        // The row gets a fresh list (a copy when one exists) before the append below, so the
        // append only reaches a list object held by this row alone.
        if (CollectionUtils.isEmpty(cashierShCarDish.getSaleTypeList())) {
            cashierShCarDish.setSaleTypeList(new ArrayList<>());
        } else {
            cashierShCarDish.setSaleTypeList(new ArrayList<>(cashierShCarDish.getSaleTypeList()));
        }

        Integer discountType = ruleConfigDTO.getDiscountType();
        Integer discount = ruleConfigDTO.getDiscount();
        // salePrice starts at the row's price and stays there if the discount type is
        // unrecognised; Math.toIntExact throws ArithmeticException for a value outside int range.
        Integer salePrice = Math.toIntExact(cashierShCarDish.getPrice());
        // 计算基准价:会员价或售价
        Integer activityPrice;
        // The base for the discount is the VIP price when
        // SaleActivityCacheValidateUtil.useVipPrice says so, otherwise the ordinary price.
        if (SaleActivityCacheValidateUtil.useVipPrice(cashierShCarDish)) {
            activityPrice = Math.toIntExact(cashierShCarDish.getVipPrice());
        } else {
            activityPrice = Math.toIntExact(cashierShCarDish.getPrice());
        }

        // Each type sets the discounted base price and tags the row with the rule label.
        // SPECIFY_AMOUNT takes the lower of the base and the fixed price, so a base of 1500 with a
        // fixed 1990 stays 1500, while a base of 3000 becomes 1990.
        if (SaleActivityDiscountTypeEnum.DISCOUNT.getType() == discountType) {
            // DISCOUNT takes the given percent of the base, rounded half up: 1999 at 85 gives
            // 1699.15, hence 1699.
            salePrice = BigDecimal.valueOf(activityPrice).multiply(BigDecimal.valueOf(discount)).divide(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).intValue();
            cashierShCarDish.setSaleTag(buildDishNumberNDiscountActivityRuleDesc(ruleConfigDTO));
        } else if (SaleActivityDiscountTypeEnum.DERATE.getType() == discountType) {
            // DERATE subtracts the amount and floors at 0: a base of 1500 with 2000 off gives 0.
            salePrice = activityPrice > discount ? (activityPrice - discount) : 0;
            cashierShCarDish.setSaleTag(buildDishNumberNDiscountActivityRuleDesc(ruleConfigDTO));
        } else if (SaleActivityDiscountTypeEnum.SPECIFY_AMOUNT.getType() == discountType) {
            // 减现价和活动价中最小的那个
            salePrice = activityPrice <= discount ? activityPrice : discount;
            cashierShCarDish.setSaleTag(buildDishNumberNDiscountActivityRuleDesc(ruleConfigDTO));
        }
        // The row is marked as an activity sale even when no discount type matched.
        cashierShCarDish.getSaleTypeList().add(SaleTypeEnum.ACTIVITY.getCode());
        // diffPrice is how far the original single price exceeds the price, for example 2300 -
        // 2000 = 300. It is added back on top of the discounted base, so a DISCOUNT of 80 gives a
        // single price of 1600 + 300 = 1900.
        Integer diffPrice = Math.toIntExact(cashierShCarDish.getOriginalSinglePrice() - cashierShCarDish.getPrice());
        cashierShCarDish.setSinglePrice(salePrice + diffPrice);
        cashierShCarDish.setSaleFlag(true);
        // Totals are recomputed from the new single price and the current count, which is why
        // split callers set the count before calling this.
        CashierShPriceUtil.calcTotalPrice(cashierShCarDish);
        CashierShPriceUtil.calcOriginalTotalPrice(cashierShCarDish);
    }
}
