/*
 * Applies a dish "full reduce" sale activity to a cashier shopping cart.
 * buildDishFullReduceActivityDishList separates dishes that may join, meaning eligible per the
 * shared service and listed by size id in the activity's relation rows, from the rest and hands
 * the joining ones to fillDishFullReduceActivityCashierDishInfo. That method totals the joining
 * dishes, picks the highest rule threshold reached, and works out one order-level reduction,
 * either flat or per multiple of the threshold. It spreads that reduction over the dishes in
 * proportion to their amounts, giving any rounding leftover to the largest dish. The cart receives
 * the merged list, and the activity id when any dish carries a nonzero shared reduction.
 */
package com.talvilia.cashpos.db.service;

import com.blankj.utilcode.util.CollectionUtils;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.DishFullReduceActivityRuleConfigDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleActivityFullReduceTypeEnum;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 菜品满减
 */
public class SaleActivityServiceForDishFullReduce extends BaseLocalService {

    /**
     * Shared eligibility helper, taken from that service's own singleton in the constructor.
     */
    private SaleActivityCommonService saleActivityCommonService;

    private SaleActivityServiceForDishFullReduce() {
        this.saleActivityCommonService = SaleActivityCommonService.getInstance();
    }

    /**
     * Returns the single instance, built lazily when the holder class is first loaded.
     */
    public static SaleActivityServiceForDishFullReduce getInstance() {
        return SaleActivityServiceForDishFullReduce.SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {

        private static final SaleActivityServiceForDishFullReduce INSTANCE =

                new SaleActivityServiceForDishFullReduce();

    }

    /**
     * 构建收银购物车菜品满减活动信息
     * @param isShareVip 当前会员是否为共享会员
     * @param cashierShoppingCar 收银购物车信息
     * @param cashierSaleActivityPO 活动实体
     * @return 收银购物车信息
     */
    public ShoppingCar buildDishFullReduceActivityDishList(

            boolean isShareVip, ShoppingCar cashierShoppingCar,

            CashierSaleActivityEntity cashierSaleActivityPO, List<CashierSaleActivityDishRelationEntity> cashierSaleActivityDishRelationPOList) {

        // Works on and returns the given cart; an empty or null dish list returns it as is.
        List<OrderDishDetail> cashierDishList = cashierShoppingCar.getDishList();

        if (CollectionUtils.isEmpty(cashierDishList)) {
            return cashierShoppingCar;
        }

        // Collectors.toMap throws IllegalStateException if two relation rows share a size id.
        Map<String, CashierSaleActivityDishRelationEntity> dishMap = cashierSaleActivityDishRelationPOList.stream().collect(

                Collectors.toMap(CashierSaleActivityDishRelationEntity::getSizeId, Function.identity())

        );

        List<OrderDishDetail> restCashierDishList = new ArrayList<>(); //购物车非参与活动菜品
        List<OrderDishDetail> filterCashierDishList = new ArrayList<>(); //购物车参与活动菜品

        DishFullReduceActivityRuleConfigDTO dishFullReduceActivityRuleConfigDTO = Json.parse(cashierSaleActivityPO.getActivityRuleConfig(), DishFullReduceActivityRuleConfigDTO.class);

        //过滤购物车符合活动参与的菜品
        for (OrderDishDetail cashierDish : cashierDishList) {
            //是否有资格参与满减活动
            if(!saleActivityCommonService.dishCanParticipateActivity(cashierDish, isShareVip)) {
                restCashierDishList.add(cashierDish);
                continue;
            }

            // Only eligible dishes whose size id is listed join the activity.
            if (dishMap.get(cashierDish.getSizeId()) != null) {
                filterCashierDishList.add(cashierDish);
            } else {
                restCashierDishList.add(cashierDish);
            }
        }

        //计算购物车参与活动菜品信息
        if (!CollectionUtils.isEmpty(filterCashierDishList)) {
            // Joining dishes are rewritten in place and end up after the non-joining ones in the
            // new list.
            fillDishFullReduceActivityCashierDishInfo(dishFullReduceActivityRuleConfigDTO, filterCashierDishList, cashierShoppingCar);
        }

        //合并结果集
        restCashierDishList.addAll(filterCashierDishList);
        //组装收银购物车信息
        cashierShoppingCar.setDishList(restCashierDishList);

        //如果有优惠金额，将活动id赋值收银购物车中，供后续使用
        if(cashierShoppingCar.getDishList()
                .stream().mapToInt(OrderDishDetail::getShareReduceAmountPerDish).sum() != 0) {
            // The sum runs over the whole merged list, so the id is recorded only when some dish
            // got a nonzero share of the reduction.
            cashierShoppingCar.setActivityId(String.valueOf(cashierSaleActivityPO.getId()));
        }

        return cashierShoppingCar;

    }

    /**
     * 补充菜品满减活动购物车菜品明细信息
     */
    private void fillDishFullReduceActivityCashierDishInfo(DishFullReduceActivityRuleConfigDTO dishFullReduceActivityRuleConfigDTO, List<OrderDishDetail> filterCashierDishList, ShoppingCar cashierShoppingCar) {
        Integer totalDishAmount = 0;
        // Per-dish amounts keyed by dish id, reused as the weights when the reduction is shared
        // out.
        Map<String, Integer> dishAmountMap = new HashMap<>();
        String maxDishId = null;
        // Starts at 0, so the first dish with a non-negative amount becomes the largest-dish
        // candidate.
        Integer maxDishAmount = totalDishAmount;

        //参与满减活动购物车菜品总金额需使用优惠价还是原价与此挂钩
        for (OrderDishDetail cashierDish : filterCashierDishList) {
            Integer dishPrice = 0;
            if (SaleActivityCacheValidateUtil.useVipPrice(cashierDish)) {
                dishPrice = Math.toIntExact(cashierDish.getVipPrice());
            } else {
                dishPrice = Math.toIntExact(cashierDish.getPrice());
            }
            Integer dishAmount = 0;

            if (Boolean.TRUE.equals(cashierDish.getWeighDishFlag())) {
                // Weighed dishes use price × count / multiple, rounded; price 2000, count 1500,
                // multiple 1000 gives 3000.
                Long amount = Math.round(dishPrice * (cashierDish.getCount() / cashierDish.getMultiple().doubleValue()));
                dishAmount = amount.intValue();
            } else {
                dishAmount = dishPrice * cashierDish.getCount();
            }

            dishAmountMap.put(cashierDish.getId(), dishAmount);
            totalDishAmount += dishAmount;

            // Using >= lets a later dish with an equal amount take over, so on ties the last such
            // dish receives the rounding leftover.
            if (dishAmount >= maxDishAmount) {
                maxDishId = cashierDish.getId();
                maxDishAmount = dishAmount;
            }
        }

        //规则降序
        dishFullReduceActivityRuleConfigDTO.getDishRuleConfigList().sort(Comparator.comparing(DishFullReduceActivityRuleConfigDTO.DishFullReduceActivityDishRuleConfigDTO::getFullAmount).reversed());

        //匹配到命中的一条规则信息
        DishFullReduceActivityRuleConfigDTO.DishFullReduceActivityDishRuleConfigDTO
                dishFullReduceActivityDishRuleConfigDTO = null;

        // Thresholds were sorted descending, so the first reached rule is the largest one reached.
        for (DishFullReduceActivityRuleConfigDTO.DishFullReduceActivityDishRuleConfigDTO
                ruleConfigDTO : dishFullReduceActivityRuleConfigDTO.getDishRuleConfigList()) {
            if (totalDishAmount >= ruleConfigDTO.getFullAmount()) {
                dishFullReduceActivityDishRuleConfigDTO = ruleConfigDTO;
                break;
            }
        }

        //未命中规则信息
        if (Objects.isNull(dishFullReduceActivityDishRuleConfigDTO)) {
            // No rule reached: dishes stay untouched and no reduction is shared.
            return;
        }

        //整单优惠金额
        int totalDeductAmountPerOrder = 0;
        // FULL_REDUCE takes the rule's reduce once; the other type multiplies it by how many whole
        // thresholds the total holds, e.g. reduce 500 per 5000 with total 12000 gives 500 × (12000
        // / 5000 = 2) = 1000.
        if (SaleActivityFullReduceTypeEnum.FULL_REDUCE.getCode() == dishFullReduceActivityRuleConfigDTO.getFullReduceType().intValue()) {
            totalDeductAmountPerOrder = dishFullReduceActivityDishRuleConfigDTO.getReduce();
        } else {
            totalDeductAmountPerOrder = dishFullReduceActivityDishRuleConfigDTO.getReduce() * (totalDishAmount / dishFullReduceActivityDishRuleConfigDTO.getFullAmount());
        }

        //遍历菜品分摊整单优惠金额
        for (OrderDishDetail cashierDish : filterCashierDishList) {
            cashierDish.setSaleFlag(true);

            if (SaleActivityFullReduceTypeEnum.FULL_REDUCE.getCode() == dishFullReduceActivityRuleConfigDTO.getFullReduceType().intValue()) {
                // Tag shows threshold and reduction in 元 by dividing by 100, e.g. 5000 and 500
                // give 满50元减5元; the cart description takes the same text.
                cashierDish.setSaleTag(String.format("满%s元减%s元",

                        BigDecimal.valueOf(dishFullReduceActivityDishRuleConfigDTO.getFullAmount()).divide(BigDecimal.valueOf(100)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(),

                        BigDecimal.valueOf(dishFullReduceActivityDishRuleConfigDTO.getReduce()).divide(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString()));
                cashierShoppingCar.setActivityDesc(cashierDish.getSaleTag());
            } else {
                cashierDish.setSaleTag(String.format("每满%s元减少%s元",

                        BigDecimal.valueOf(dishFullReduceActivityDishRuleConfigDTO.getFullAmount()).divide(BigDecimal.valueOf(100)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(),

                        BigDecimal.valueOf(dishFullReduceActivityDishRuleConfigDTO.getReduce()).divide(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString()));
                cashierShoppingCar.setActivityDesc(cashierDish.getSaleTag());
            }

            // Share = total reduction × dish amount / total amount, rounded half up to two
            // decimals by mode 4 and then truncated by intValue: 1000 over dishes of 7000 and 5000
            // gives 583.33, so 583, and 416.67, so 416.
            cashierDish.setShareReduceAmountPerDish(
                    //该菜品优惠金额占比
                    BigDecimal.valueOf(totalDeductAmountPerOrder).multiply(BigDecimal.valueOf(dishAmountMap.get(cashierDish.getId())))
                            //除以原始参与活动菜品金额，该计算方式来保证 cashierDish.getShareReduceAmountPerDish() 始终不大于 totalDeductAmountPerOrder
                            .divide(new BigDecimal(totalDishAmount), 2, 4).intValue());

            // Creates the sale type list if it is null or empty before marking the dish with the
            // activity sale type.
            if (CollectionUtils.isEmpty(cashierDish.getSaleTypeList())) {
                cashierDish.setSaleTypeList(new ArrayList<>());
            }
            // Totals are recomputed afterwards so they use the new shared reduction.
            cashierDish.getSaleTypeList().add(SaleTypeEnum.ACTIVITY.getCode());

            //计算营销菜品总额
            CashierShPriceUtil.calcTotalPrice(cashierDish);

            //计算营销菜品原始总额的计算
            CashierShPriceUtil.calcOriginalTotalPrice(cashierDish);

        }

        //分摊的优惠金额和整单满减额度不一致时，通过调整金额最大菜品的分摊优惠金额解决
        if (totalDeductAmountPerOrder != filterCashierDishList.stream().mapToInt(OrderDishDetail::getShareReduceAmountPerDish).sum()) {
            // Truncation can leave the shares short of the order reduction; in the example above
            // they sum to 999, so the gap of 1 goes to the largest dish.
            int sub = totalDeductAmountPerOrder - filterCashierDishList.stream().mapToInt(OrderDishDetail::getShareReduceAmountPerDish).sum();

            for (OrderDishDetail cashierDish : filterCashierDishList) {
                if (cashierDish.getId().equals(maxDishId)) {

                    // Only the largest dish changes, 583 becoming 584 in that example, and its
                    // totals are recomputed so they match the adjusted share.
                    cashierDish.setShareReduceAmountPerDish(cashierDish.getShareReduceAmountPerDish() + sub);

                    //计算营销菜品总额
                    CashierShPriceUtil.calcTotalPrice(cashierDish);

                    //计算营销菜品原始总额的计算
                    CashierShPriceUtil.calcOriginalTotalPrice(cashierDish);

                    break;
                }
            }
        }
    }
}
