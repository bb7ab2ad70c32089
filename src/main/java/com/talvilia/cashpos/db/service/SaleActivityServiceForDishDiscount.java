/*
 * Applies a per-dish percentage discount activity to a cart. Rows whose size id is bound to the
 * activity get a discounted single price, a sale tag and the activity sale type; rows that cannot
 * take part keep their prices. buildDishDiscountActivityDishList parses the activity's limit
 * config and splits the cart. It then discounts bound rows either all at once or up to a per-size
 * quota, rebuilds the dish list, and derives the description and derate amount. When a quota ends
 * inside a row, the row is split: buildCountList moves the discounted share of its allocations
 * into a clone, and fillDishDiscountActivityCashierDishInfo prices the discounted rows.
 */
package com.talvilia.cashpos.db.service;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.SaleActivityLimitPurchaseConfigDTO;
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 菜品折扣
 */
public class SaleActivityServiceForDishDiscount extends BaseLocalService {

    private SaleActivityCommonService saleActivityCommonService = SaleActivityCommonService.getInstance();

    private SaleActivityServiceForDishDiscount() {
        // 禁止外部 new
    }

    // ② 持有一个“只被加载一次”的单例静态内部类
    private static class SingletonInstance{
        private static final SaleActivityServiceForDishDiscount INSTANCE = new SaleActivityServiceForDishDiscount();
    }

    // ③ 提供获取单例的公开方法
    public static SaleActivityServiceForDishDiscount getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /** 构建菜品折扣活动功能（购物车）
     * @param vipShareableFlag 会员是否可与活动共享
     * @param cashierShoppingCar 购物车
     * @param cashierSaleActivityEntity 活动对象
     * @param activityDishRelationPOList 活动关联的菜品列表（sizeId）
     * @return 填充了活动信息的购物车
     */
    public ShoppingCar buildDishDiscountActivityDishList(boolean vipShareableFlag, ShoppingCar cashierShoppingCar,
                                                         CashierSaleActivityEntity cashierSaleActivityEntity, List<CashierSaleActivityDishRelationEntity> activityDishRelationPOList) {
        List<OrderDishDetail> cashierShCarDishList = cashierShoppingCar.getDishList();
        if (CollectionUtils.isEmpty(cashierShCarDishList)) {
            return cashierShoppingCar;
        }

        // Keyed by size id for lookup per cart row; two relations with the same size id make
        // Collectors.toMap throw IllegalStateException.
        Map<String, CashierSaleActivityDishRelationEntity> sizeIdActivityAndDishRelationPOMap = activityDishRelationPOList.stream().collect(Collectors.toMap(CashierSaleActivityDishRelationEntity::getSizeId, Function.identity()));

        // allDishList gathers rows left unchanged, dishInActivityRangeList gathers eligible rows
        // bound to the activity, and tempDishList gathers discounted clones split off when a quota
        // ends mid-row.
        List<OrderDishDetail> allDishList = new ArrayList<>();
        List<OrderDishDetail> dishInActivityRangeList = new ArrayList<>();
        List<OrderDishDetail> tempDishList = new ArrayList<>();

        String activityRuleConfigStr = cashierSaleActivityEntity.getActivityRuleConfig();
        SaleActivityLimitPurchaseConfigDTO saleActivityLimitPurchaseConfigDTO = Json.parse(activityRuleConfigStr, SaleActivityLimitPurchaseConfigDTO.class);
        // When true, each bound size id may have at most dishCountLimit units discounted; the same
        // limit is recorded separately for each size id, not shared across sizes.
        boolean dishCountLimitType = saleActivityLimitPurchaseConfigDTO.getDishCountLimitType();
        Integer dishCountLimitValue = saleActivityLimitPurchaseConfigDTO.getDishCountLimit();

        // key是sizeId，value是限购数量
        Map<String, Integer> dishSizeIdAndIdCountMap = new HashMap<>();

        // Distinct discount tags in first-seen order, e.g. relation discount 85 yields "8.5"; how
        // many there are decides the description format.
        Set<String> discountTagValues = new LinkedHashSet<>();

        for (OrderDishDetail orderDishDetail : cashierShCarDishList) {
            // 不能参与活动的菜品原样保留
            if (!saleActivityCommonService.dishCanParticipateActivity(orderDishDetail, vipShareableFlag)) {
                allDishList.add(orderDishDetail);
                continue;
            }

            String dishSizeId = orderDishDetail.getSizeId();
            if (sizeIdActivityAndDishRelationPOMap.get(dishSizeId) != null) {
                dishInActivityRangeList.add(orderDishDetail);

                if (dishCountLimitType) {
                    // 限购时记录每个规格可打折的数量
                    dishSizeIdAndIdCountMap.put(dishSizeId, dishCountLimitValue);
                }
            } else {
                allDishList.add(orderDishDetail);
            }
        }

        // 不限购：每个菜品都打折，无需排序
        if (!dishCountLimitType) {
            // Without a limit, every bound row is discounted whole and contributes its tag.
            for (OrderDishDetail orderDishDetail : dishInActivityRangeList) {
                CashierSaleActivityDishRelationEntity relation = sizeIdActivityAndDishRelationPOMap.get(orderDishDetail.getSizeId());
                fillDishDiscountActivityCashierDishInfo(relation, orderDishDetail);
                discountTagValues.add(BigDecimal.valueOf(relation.getDiscount())
                        .divide(BigDecimal.valueOf(10)).toPlainString());
            }
        } else {
            // 限购
            for (Map.Entry<String, Integer> dishSizeIdAndIdCountPo : dishSizeIdAndIdCountMap.entrySet()) {
                // For each limited size, rows are sorted by count ascending so small rows are
                // discounted whole before a larger row must be split. Example with limit 3 and
                // rows of 1 and 4 units: the 1-unit row is discounted, leaving 2. The 4-unit row
                // drops to 2 units at normal price, and a 2-unit discounted clone is added.
                String dishSizeId = dishSizeIdAndIdCountPo.getKey();
                // 可打折的数量
                Integer discountCount = dishSizeIdAndIdCountPo.getValue();

                // 此处应该数量小的排前边，优先点亮可打折的购物车菜品
                dishInActivityRangeList.sort(
                        Comparator.comparing(OrderDishDetail::getCount)
                                .thenComparing(OrderDishDetail::getSizeId)
                );

                for (OrderDishDetail orderDishDetail : dishInActivityRangeList) {
                    CashierSaleActivityDishRelationEntity relation = sizeIdActivityAndDishRelationPOMap.get(orderDishDetail.getSizeId());

                    // Rows of other size ids are skipped here; once the quota reaches exactly
                    // zero, remaining rows of this size keep their normal price.
                    if (orderDishDetail.getSizeId().equals(dishSizeId) && discountCount != 0) {
                        if (orderDishDetail.getCount() <= discountCount) {
                            fillDishDiscountActivityCashierDishInfo(relation, orderDishDetail);
                            discountTagValues.add(BigDecimal.valueOf(relation.getDiscount())
                                    .divide(BigDecimal.valueOf(10)).toPlainString());
                            discountCount = discountCount - orderDishDetail.getCount();
                        } else {
                            // 总数减去可打折的数量，countList由下方buildCountList按批次扣减
                            orderDishDetail.setCount(orderDishDetail.getCount() - discountCount);

                            // 重新计算数量，总价
                            CashierShPriceUtil.calcTotalPrice(orderDishDetail);
                            CashierShPriceUtil.calcOriginalTotalPrice(orderDishDetail);


                            // 点亮新增的菜品，将countList设置好
                            try {
                                // The clone carries the discounted units, its share of the
                                // allocations and a fresh row id so it does not collide with the
                                // reduced original; the break ends this size because its quota is
                                // used up.
                                OrderDishDetail newDishDetail = orderDishDetail.clone();
                                newDishDetail.setCount(discountCount);
                                buildCountList(discountCount, orderDishDetail, newDishDetail);
                                fillDishDiscountActivityCashierDishInfo(relation, newDishDetail);
                                // 新菜品需要给一个新的shopCarRowId
                                newDishDetail.setId(ShopCarUtil.INSTANCE.newShopCarDishRowId());
                                tempDishList.add(newDishDetail);
                            } catch (CloneNotSupportedException e) {
                                LogUtils.e("LOCAL_SERVICE_TAG", e.getMessage());
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                }
            }
        }



        // Rebuilt order: unchanged rows first, then bound rows (sorted by count when limited),
        // then split-off clones.
        allDishList.addAll(dishInActivityRangeList);
        allDishList.addAll(tempDishList);

        cashierShoppingCar.setDishList(allDishList);

        // 更新活动描述信息
        // 最终确定打折金额
        int amount = saleActivityCommonService.calculateDerateAmount(cashierShoppingCar);
        // No tag means no row was discounted; the empty description makes SaleActivityService skip
        // this activity.
        if (discountTagValues.size() == 0) {
            cashierShoppingCar.setActivityDesc("");
        } else if (discountTagValues.size() == 1) {
            for (String discountTagVal : discountTagValues) {
                cashierShoppingCar.setActivityDesc("菜品" + discountTagVal + "折");
            }
        } else {
            // Several tags are sorted as strings and shown as a first-to-last range, e.g. "7" and
            // "8.5" give 菜品7-8.5折.
            List<String> discountTagValueList = discountTagValues.stream().sorted().collect(Collectors.toList());
            cashierShoppingCar.setActivityDesc("菜品" + discountTagValueList.get(0) + "-" + discountTagValueList.get(discountTagValueList.size() - 1) + "折");
        }

        // The activity id is written only when some amount was actually derated; otherwise the
        // cart keeps whatever id it already held.
        if (amount != 0) {
            cashierShoppingCar.setActivityId(String.valueOf(cashierSaleActivityEntity.getId()));
        }
        return cashierShoppingCar;
    }

    /**
     * Walks the original row's allocations in order, taking up to discountCount units from each
     * into a parallel list for the new row and reducing the original entries in place. Example:
     * allocations 2 and 3 with discountCount 4 become 0 and 1 on the original and 2 and 2 on the
     * new row. Once the count is used up, later entries still get a zero-count entry with the same
     * QR code number, so both lists keep the same length. An empty allocation list leaves neither
     * row's list replaced.
     */
    public void buildCountList(Integer discountCount,OrderDishDetail orderDishDetail,OrderDishDetail newDishDetail) {
        // 从原菜品的countList中依次扣出可打折的数量，扣出的部分组成新菜品的countList
        ArrayList<DishAllocationInfo> countList = orderDishDetail.getCountList();
        if (CollectionUtils.isNotEmpty(countList)) {
            ArrayList<DishAllocationInfo> allocationInfoArrayList = new ArrayList<>();
            for (DishAllocationInfo allocationInfo : countList) {
                DishAllocationInfo temp;
                if (discountCount == 0) {
                    temp = new DishAllocationInfo(allocationInfo.getQrCodeNo(), "", 0,0);
                } else if (allocationInfo.getCount() >= discountCount) {
                    allocationInfo.setCount(allocationInfo.getCount() - discountCount );
                    temp = new DishAllocationInfo(allocationInfo.getQrCodeNo(), "", discountCount, 0);
                    discountCount = 0;
                } else {
                    // 可取数量也较少，差额待补
                    discountCount = discountCount - allocationInfo.getCount();
                    temp = new DishAllocationInfo(allocationInfo.getQrCodeNo(), "", allocationInfo.getCount(), 0);
                    allocationInfo.setCount(0);
                }
                allocationInfoArrayList.add(temp);
            }
            orderDishDetail.setCountList(countList);
            newDishDetail.setCountList(allocationInfoArrayList);
        }
    }

    /** 填充活动相关菜品信息
     *
     * @param cashierSaleActivityDishRelationEntity 活动与菜品的关联
     * @param cashierShCarDish 购物车菜品
     */
    private void fillDishDiscountActivityCashierDishInfo(CashierSaleActivityDishRelationEntity cashierSaleActivityDishRelationEntity,
                                                         OrderDishDetail cashierShCarDish) {
        // A fresh list owned by this row is set before the activity sale type is added below.
        if (CollectionUtils.isEmpty(cashierShCarDish.getSaleTypeList())) {
            cashierShCarDish.setSaleTypeList(new ArrayList<>());
        } else {
            cashierShCarDish.setSaleTypeList(new ArrayList<>(cashierShCarDish.getSaleTypeList()));
        }

        // The discount base is the VIP price when the row uses VIP pricing, else the base price;
        // the fixed difference between original single price and base price is added back
        // undiscounted. Example: price 2000, original single price 2300, discount 85, no VIP:
        // 2000*85/100 = 1700, plus 300 gives single price 2000.
        Integer fitPrice = SaleActivityCacheValidateUtil.useVipPrice(cashierShCarDish)
                ? cashierShCarDish.getVipPrice() : cashierShCarDish.getPrice();
        // 固定差价：原单价 - 基础价
        Integer fixedDiffPrice = cashierShCarDish.getOriginalSinglePrice() - cashierShCarDish.getPrice();
        // 计算活动价
        Integer activityPrice = BigDecimal.valueOf(fitPrice)
                .multiply(BigDecimal.valueOf(cashierSaleActivityDishRelationEntity.getDiscount()))
                .divide(BigDecimal.valueOf(100))
                .setScale(0, RoundingMode.HALF_UP).intValue();

        cashierShCarDish.setSinglePrice(activityPrice + fixedDiffPrice);
        // 活动描述
        cashierShCarDish.setSaleFlag(true);
        // The same discount value serves both uses: 85 is applied as a factor of 0.85 above and
        // shown as the tag 8.5折 here.
        cashierShCarDish.setSaleTag(String.format("%s折", BigDecimal.valueOf(cashierSaleActivityDishRelationEntity.getDiscount())
                .divide(BigDecimal.valueOf(10)).toPlainString()));
        // 填充activityType
        cashierShCarDish.getSaleTypeList().add(SaleTypeEnum.ACTIVITY.getCode());

        // 重新计算数量，总价
        CashierShPriceUtil.calcTotalPrice(cashierShCarDish);
        CashierShPriceUtil.calcOriginalTotalPrice(cashierShCarDish);
    }
}
