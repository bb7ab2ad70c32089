/*
 * Applies a dish "full discount" sale activity to a cashier shopping cart.
 * buildDishFullDiscountActivityDishList splits the cart's dishes into those that may join the
 * activity and those that may not, then passes the joining ones to
 * fillDishFullDiscountActivityCashierDishInfo. That method totals the joining dishes, picks the
 * highest rule threshold the total reaches, and rewrites each joining dish's single price, sale
 * flag, tag and totals in place. The cart then gets the merged dish list and, when the shared
 * service reports a nonzero derate amount, the activity id. Instances come only from the lazily
 * created singleton.
 */
package com.talvilia.cashpos.db.service;

import com.blankj.utilcode.util.CollectionUtils;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.DishFullDiscountActivityRuleConfigDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;
import com.talvilia.cashpos.db.entity.CashierSaleActivityDishRelationEntity;
import com.talvilia.cashpos.db.entity.CashierSaleActivityEntity;
import com.talvilia.cashpos.util.CashierShPriceUtil;
import com.talvilia.cashpos.util.SaleActivityCacheValidateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 菜品满折
 */
public class SaleActivityServiceForDishFullDiscount extends BaseLocalService {

    /**
     * Shared eligibility and derate helper, taken from that service's own singleton in the
     * constructor.
     */
    private SaleActivityCommonService saleActivityCommonService;

    private SaleActivityServiceForDishFullDiscount() {
        this.saleActivityCommonService = SaleActivityCommonService.getInstance();
    }

    /**
     * Returns the single instance; the holder class is loaded, and the instance built, on the
     * first call.
     */
    public static SaleActivityServiceForDishFullDiscount getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {

        private static final SaleActivityServiceForDishFullDiscount INSTANCE =

                new SaleActivityServiceForDishFullDiscount();

    }

    /**
     * 构建菜品满折活动菜品明细信息
     */
    public ShoppingCar buildDishFullDiscountActivityDishList(
            boolean isShareVip, ShoppingCar cashierShoppingCar,
            CashierSaleActivityEntity cashierSaleActivityPO, List<CashierSaleActivityDishRelationEntity> cashierSaleActivityDishRelationPOList) {
        // Works on and returns the same cart object; an empty or null dish list returns it
        // untouched, before the relation list or rule config are read.
        List<OrderDishDetail> cashierDishList = cashierShoppingCar.getDishList();

        if (CollectionUtils.isEmpty(cashierDishList)) {
            return cashierShoppingCar;
        }

        // Relation rows indexed by size id; Collectors.toMap throws IllegalStateException if two
        // rows share a size id.
        Map<String, CashierSaleActivityDishRelationEntity> dishMap = cashierSaleActivityDishRelationPOList.stream().collect(

                Collectors.toMap(CashierSaleActivityDishRelationEntity::getSizeId, Function.identity())

        );

        List<OrderDishDetail> restCashierDishList = new ArrayList<>(); //购物车非参与活动菜品
        List<OrderDishDetail> filterCashierDishList = new ArrayList<>(); //购物车参与活动菜品

        // Rule config is parsed from the activity's JSON text and is used only if some dish joins.
        DishFullDiscountActivityRuleConfigDTO dishFullDiscountActivityRuleConfigDTO = Json.parse(cashierSaleActivityPO.getActivityRuleConfig(), DishFullDiscountActivityRuleConfigDTO.class);


        //过滤购物车符合活动参与的菜品
        for (OrderDishDetail cashierDish : cashierDishList) {
            //是否有资格参与满折活动
            if (!saleActivityCommonService.dishCanParticipateActivity(cashierDish, isShareVip)) {
                // A dish the shared service rejects stays outside the activity even if its size is
                // listed.
                restCashierDishList.add(cashierDish);
                continue;
            }

            // Only eligible dishes whose size id appears in the activity's relation rows join.
            if (dishMap.get(cashierDish.getSizeId()) != null) {
                filterCashierDishList.add(cashierDish);
            } else {
                restCashierDishList.add(cashierDish);
            }
        }

        //计算购物车参与活动菜品信息
        if (!CollectionUtils.isEmpty(filterCashierDishList)) {
            // Joining dishes are rewritten in place and then appended after the rest, so the new
            // cart lists non-joining dishes first.
            fillDishFullDiscountActivityCashierDishInfo(dishFullDiscountActivityRuleConfigDTO, filterCashierDishList, cashierShoppingCar);
        }

        //合并结果集
        restCashierDishList.addAll(filterCashierDishList);
        //组装收银购物车信息
        cashierShoppingCar.setDishList(restCashierDishList);

        //如果有优惠金额，将活动id赋值收银购物车中，供后续使用
        if(saleActivityCommonService.calculateDerateAmount(cashierShoppingCar) != 0) {
            // The activity id is recorded only when the shared service's derate amount for the
            // rewritten cart is nonzero, so a cart that reached no rule gets none.
            cashierShoppingCar.setActivityId(String.valueOf(cashierSaleActivityPO.getId()));
        }

        return cashierShoppingCar;
    }

    /**
     * 补充菜品满折活动购物车菜品明细信息
     */
    private void fillDishFullDiscountActivityCashierDishInfo(DishFullDiscountActivityRuleConfigDTO dishFullDiscountActivityRuleConfigDTO, List<OrderDishDetail> filterDishList, ShoppingCar cashierShoppingCar) {
        // Sum of joining dishes' amounts, in the same integer money units as the rule thresholds,
        // which the tag divides by 100 to show in 元.
        Integer totalCashierDishAmount = 0;
        //参与满折活动购物车菜品总金额需使用优惠价还是原价与此挂钩
        for (OrderDishDetail cashierDish : filterDishList) {
            Integer dishPrice = 0;

            // Member price is used when the util says so; Math.toIntExact throws
            // ArithmeticException if the long price exceeds the int range.
            if (SaleActivityCacheValidateUtil.useVipPrice(cashierDish)) {
                dishPrice = Math.toIntExact(cashierDish.getVipPrice());
            } else {
                dishPrice = Math.toIntExact(cashierDish.getPrice());
            }

            if (Boolean.TRUE.equals(cashierDish.getWeighDishFlag())) {
                // Weighed dishes scale price by count divided by multiple and round, e.g. price
                // 2000, count 1500, multiple 1000 gives 2000 × 1.5 = 3000.
                Long amount = Math.round(dishPrice * (cashierDish.getCount() / cashierDish.getMultiple().doubleValue()));
                totalCashierDishAmount += amount.intValue();
            } else {
                // Whole dishes count as price times quantity.
                totalCashierDishAmount += dishPrice * cashierDish.getCount();
            }
        }

        //规则降序
        dishFullDiscountActivityRuleConfigDTO.getDishRuleConfigList().sort(Comparator.comparing(DishFullDiscountActivityRuleConfigDTO.DishFullDiscountActivityDishRuleConfigDTO::getFullAmount).reversed());

        //匹配到命中的一条规则信息
        DishFullDiscountActivityRuleConfigDTO.DishFullDiscountActivityDishRuleConfigDTO
                dishFullDiscountActivityDishRuleConfigDTO = null;
        // Thresholds were sorted descending, so the first rule the total reaches is the largest
        // one reached: rules 10000 and 5000 with total 7000 pick 5000.
        for (DishFullDiscountActivityRuleConfigDTO.DishFullDiscountActivityDishRuleConfigDTO
                ruleConfigDTO : dishFullDiscountActivityRuleConfigDTO.getDishRuleConfigList()) {
            if (totalCashierDishAmount >= ruleConfigDTO.getFullAmount()) {
                dishFullDiscountActivityDishRuleConfigDTO = ruleConfigDTO;
                break;
            }
        }

        //未命中规则
        if (Objects.isNull(dishFullDiscountActivityDishRuleConfigDTO)) {
            // A total below every threshold, or an empty rule list, leaves the dishes unchanged.
            return;
        }

        for (OrderDishDetail cashierDish : filterDishList) {
            if (CollectionUtils.isEmpty(cashierDish.getSaleTypeList())) {
                cashierDish.setSaleTypeList(new ArrayList<>());
            }

            //原始单价与售价的差额不参与折扣
            Integer dishPrice = SaleActivityCacheValidateUtil.useVipPrice(cashierDish) ? Math.toIntExact(cashierDish.getVipPrice()) : Math.toIntExact(cashierDish.getPrice());
            // The discount applies only to the sale or member price; the gap between original
            // single price and sale price is added back undiscounted.
            Integer price = Math.toIntExact(cashierDish.getOriginalSinglePrice() - cashierDish.getPrice());

            Integer singlePrice = dishPrice;

            // Discount is a percentage: original 3000, price 2800, discount 80 gives 200 +
            // round(2800 × 80 / 100) = 200 + 2240 = 2440.
            cashierDish.setSinglePrice(price + BigDecimal.valueOf(singlePrice).multiply(BigDecimal.valueOf(dishFullDiscountActivityDishRuleConfigDTO.getDiscount())).divide(BigDecimal.valueOf(100)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            cashierDish.setSaleFlag(true);
            // Tag shows the threshold in 元 (fullAmount / 100, rounded) and the discount in 折
            // (discount / 10), e.g. 5000 and 85 give 满50元享8.5折.
            cashierDish.setSaleTag(String.format("满%s元享%s折",

                    BigDecimal.valueOf(dishFullDiscountActivityDishRuleConfigDTO.getFullAmount()).divide(BigDecimal.valueOf(100)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(),

                    BigDecimal.valueOf(dishFullDiscountActivityDishRuleConfigDTO.getDiscount()).divide(BigDecimal.valueOf(10)).stripTrailingZeros().toPlainString()));
            cashierDish.getSaleTypeList().add(SaleTypeEnum.ACTIVITY.getCode());
            // Every joining dish gets the same tag, so the cart description is that tag; the
            // totals below are then recomputed so they reflect the new single price.
            cashierShoppingCar.setActivityDesc(cashierDish.getSaleTag());

            //计算营销菜品总额
            CashierShPriceUtil.calcTotalPrice(cashierDish);

            //计算营销菜品原始总额的计算
            CashierShPriceUtil.calcOriginalTotalPrice(cashierDish);

        }
    }

}
