/*
 * Applies a whole-order percentage discount to a cart. Rows that pass the common eligibility check
 * and whose sizeId belongs to the activity are all repriced at the same percentage, while other
 * rows are left unchanged. Eligible rows move to the end of the rebuilt dish list, and the common
 * service's reduction total decides whether the activity id is recorded on the cart.
 */
package com.talvilia.cashpos.db.service;

import com.blankj.utilcode.util.CollectionUtils;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.DishWholeOrderDiscountActivityRuleConfigDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;
import com.talvilia.cashpos.db.entity.CashierSaleActivityDishRelationEntity;
import com.talvilia.cashpos.db.entity.CashierSaleActivityEntity;
import com.talvilia.cashpos.util.CashierShPriceUtil;
import com.talvilia.cashpos.util.SaleActivityCacheValidateUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * @description: 整单折扣优惠活动
 */
public class SaleActivityServiceForWholeOrderDiscount extends BaseLocalService {
    /**
     * Shared common service that supplies the eligibility check and the reduction total.
     */
    private SaleActivityCommonService saleActivityCommonService = SaleActivityCommonService.getInstance();

    private static class SingletonInstance {
        private static final SaleActivityServiceForWholeOrderDiscount INSTANCE = new SaleActivityServiceForWholeOrderDiscount();
    }

    private SaleActivityServiceForWholeOrderDiscount() {
    }

    public static SaleActivityServiceForWholeOrderDiscount getInstance() {
        return SaleActivityServiceForWholeOrderDiscount.SingletonInstance.INSTANCE;
    }

    /**
     * 整单折扣优惠计算
     */
    public ShoppingCar buildWholeOrderDiscountActivityDishList(boolean sameDiscountAndVip, ShoppingCar cashierShoppingCar, CashierSaleActivityEntity activityPO, List<CashierSaleActivityDishRelationEntity> dishRelationPOList) {
        // The cart is changed in place and returned; an empty cart returns untouched before the
        // config is parsed.
        List<OrderDishDetail> dishList = cashierShoppingCar.getDishList();
        if (CollectionUtils.isEmpty(dishList)) {
            return cashierShoppingCar;
        }
        // Only key presence is used; Collectors.toMap throws IllegalStateException on a duplicate
        // sizeId.
        Map<String,CashierSaleActivityDishRelationEntity> skuDishRuleRelationPOMap = dishRelationPOList.stream().collect(Collectors.toMap(CashierSaleActivityDishRelationEntity::getSizeId, Function.identity()));
        // 活动商品
        List<OrderDishDetail> attendActivityDishList = new ArrayList<>();
        // 活动规则之外的菜品 包括:不参与活动的菜品
        List<OrderDishDetail> notAttendActivityDishList = new ArrayList<>();

        DishWholeOrderDiscountActivityRuleConfigDTO dto = Json.parse(activityPO.getActivityRuleConfig(),DishWholeOrderDiscountActivityRuleConfigDTO.class);

        // 对购物车中的菜品进行筛选 对购物车中的菜品进行分类
        for (OrderDishDetail cashierShCarDish : dishList) {
            // 不参与活动的菜品
            if (!saleActivityCommonService.dishCanParticipateActivity(cashierShCarDish, sameDiscountAndVip)) {
                notAttendActivityDishList.add(cashierShCarDish);
                continue;
            }
            // 参与活动的菜品
            if(skuDishRuleRelationPOMap.get(cashierShCarDish.getSizeId()) != null) {
                attendActivityDishList.add(cashierShCarDish);
            } else {
                notAttendActivityDishList.add(cashierShCarDish);
            }
        }
        // Every eligible row gets the same tag, so the cart description ends up equal to that tag.
        // It is set whenever at least one row is eligible, regardless of the reduction check
        // below.
        for (OrderDishDetail cashierShCarDish : attendActivityDishList) {
            fillWholeOrderDiscountActivityCashierDishInfo(dto.getDiscount(), cashierShCarDish);
            cashierShoppingCar.setActivityDesc(cashierShCarDish.getSaleTag());
        }
        // Ineligible rows come first, then the repriced ones.
        notAttendActivityDishList.addAll(attendActivityDishList);
        cashierShoppingCar.setDishList(notAttendActivityDishList);
        // 计算总减免
        if (saleActivityCommonService.calculateDerateAmount(cashierShoppingCar) != 0) {
            cashierShoppingCar.setActivityId(String.valueOf(activityPO.getId()));
        }
        return cashierShoppingCar;
    }

    /**
     * 整单折扣活动 购物车商品填充
     */
    private void fillWholeOrderDiscountActivityCashierDishInfo(Integer discount, OrderDishDetail cashierShCarDish) {
        // A non-empty sale type list is appended to as it stands, without copying.
        if (CollectionUtils.isEmpty(cashierShCarDish.getSaleTypeList())) {
            cashierShCarDish.setSaleTypeList(new ArrayList<>());
        }
        Integer price = SaleActivityCacheValidateUtil.useVipPrice(cashierShCarDish) ? Integer.valueOf(cashierShCarDish.getVipPrice()) : Integer.valueOf(cashierShCarDish.getPrice());
        // Whatever the original single price carries above the price is kept on top of the
        // discounted base.
        Integer originalDifferenceValue = cashierShCarDish.getOriginalSinglePrice() - cashierShCarDish.getPrice();
        // For example, a base of 1999 at 90 percent is 1799.1, rounded half up to 1799; with a
        // difference of 300 the single price becomes 2099.
        Integer newSalePrice = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(discount)).divide(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).intValue();
        cashierShCarDish.setSinglePrice(newSalePrice + originalDifferenceValue);
        cashierShCarDish.setSaleFlag(true);
        // The tag shows the percentage in tenths, so 90 appears as 整单9折.
        cashierShCarDish.setSaleTag(String.format("整单%s折", BigDecimal.valueOf(discount).divide(BigDecimal.valueOf(10)).toPlainString()));
        cashierShCarDish.getSaleTypeList().add(SaleTypeEnum.ACTIVITY.getCode());
        // Totals are recomputed from the new single price and the row's count.
        CashierShPriceUtil.calcTotalPrice(cashierShCarDish);
        CashierShPriceUtil.calcOriginalTotalPrice(cashierShCarDish);
    }
}
