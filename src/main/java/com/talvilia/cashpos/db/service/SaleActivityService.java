/*
 * Lists the sale activities a shopping cart can join, and applies one chosen activity to the cart.
 * Each activity is dispatched by its type to one of five per-type singleton builders, which
 * rewrite the cart's dishes and description. listAvailableActivity refreshes activity state and
 * loads the shop's progressing activities. It then filters them by source type, eat type and
 * member eligibility, runs each remaining activity's builder on the same cart, and keeps those
 * that produced a description. fillActivityShoppingCarInfo takes the activity id already stored on
 * the cart, checks it again, and runs only that activity's builder. Both methods clear the cart's
 * activity attributes before a builder runs, because builders write into the cart they are given.
 */
package com.talvilia.cashpos.db.service;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvilia.cashpos.app.App;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalMemberInfoBean;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.SaleActivityDiscountRespDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleActivityTypeEnum;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;
import com.talvilia.cashpos.db.entity.CashierSaleActivityDishRelationEntity;
import com.talvilia.cashpos.db.entity.CashierSaleActivityEntity;
import com.talvilia.cashpos.exception.LocalDishException;
import com.talvilia.cashpos.util.SaleActivityCacheValidateUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 活动功能的入口
 */
public class SaleActivityService extends BaseLocalService {

    /**
     * Shared helper used for state refresh, validity checks and building response entries; the
     * five fields below are the per-type builders, one of which is picked by comparing the
     * activity's type with SaleActivityTypeEnum.
     */
    private SaleActivityCommonService saleActivityCommonService = SaleActivityCommonService.getInstance();

    private SaleActivityServiceForDishDiscount saleActivityServiceForDishDiscount = SaleActivityServiceForDishDiscount.getInstance();

    private SaleActivityServiceForDishNumberNDiscount saleActivityServiceForDishNumberNDiscount = SaleActivityServiceForDishNumberNDiscount.getInstance();

    private SaleActivityServiceForDishFullDiscount saleActivityServiceForDishFullDiscount = SaleActivityServiceForDishFullDiscount.getInstance();

    private SaleActivityServiceForDishFullReduce saleActivityServiceForDishFullReduce = SaleActivityServiceForDishFullReduce.getInstance();

    private SaleActivityServiceForWholeOrderDiscount saleActivityServiceForWholeOrderDiscount = SaleActivityServiceForWholeOrderDiscount.getInstance();

    // ① 私有化构造方法，防止外部new SaleActivityService()。
    private SaleActivityService() {
        // 禁止外部 new
    }

    // ② 持有一个“只被加载一次”的单例静态内部类
    private static class SingletonInstance{
        /**
         * Created when the holder class is first loaded, which happens on the first getInstance
         * call; class initialisation runs once, so every caller gets this same instance.
         */
        private static final SaleActivityService INSTANCE = new SaleActivityService();
    }

    // ③ 提供获取单例的公开方法
    public static SaleActivityService getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * Returns one response entry per activity whose builder yields a non-blank description for
     * this cart. The list is empty on a null cart, a missing shop id, no progressing activities,
     * an empty dish list, or no activity bound to any size id in the cart. A null memberInfo is
     * treated as a non-member. The passed cart is mutated by each builder in turn.
     */
    public List<SaleActivityDiscountRespDTO> listAvailableActivity(ShoppingCar cashierShoppingCar, LocalMemberInfoBean memberInfo) {
        if (cashierShoppingCar == null) {
            LogUtils.e("LOCAL_SERVICE_TAG", "购物车为空");
            return new ArrayList<>();
        }

        if (cashierShoppingCar.getShopId() == null) {
            LogUtils.e("LOCAL_SERVICE_TAG", "购物车id为空");
            return new ArrayList<>();
        }

        // 非会员时，不需要会员相关信息，下方逻辑依旧正常执行（如有会员才显示的活动也不显示了）
        if (memberInfo == null) {
            // Default non-member info has an empty VIP activity list, so
            // validateVipCanParticipateActivity rejects every VIP-restricted activity, while
            // activities without VIP restriction still pass.
            memberInfo = new LocalMemberInfoBean(false, new ArrayList<>(), null, false, null);
        }

        Integer shopId = cashierShoppingCar.getShopId();
        saleActivityCommonService.refreshActivityState(shopId);
        // 可用活动列表（progressing）
        List<CashierSaleActivityEntity> cashierSaleActivityEntityList = db.cashierSaleActivityDao().listAvailableActivity(shopId);

        // 可用活动分类列表（满足商品范围、最低金额、限会员等条件）
        List<SaleActivityDiscountRespDTO> availableSaleActivityDiscountRespDtoList = new ArrayList<>();

        if (cashierShoppingCar == null) {
            return availableSaleActivityDiscountRespDtoList;
        }
        if (CollectionUtils.isEmpty(cashierSaleActivityEntityList)) {
            return availableSaleActivityDiscountRespDtoList;
        }

        if (CollectionUtils.isEmpty(cashierShoppingCar.getDishList())) {
            return availableSaleActivityDiscountRespDtoList;
        }

        // 购物车非空，判断哪些活动能适用，先筛选活动id，再筛选菜品id（sizeId）
        String cartActivityId = cashierShoppingCar.getActivityId();

        // Per activity id, whether member sharing applies. It is true only when the activity is
        // VIP-restricted, the member qualifies and the member info's share flag is true; it is
        // later passed to the builder as memberShare. cartActivityId above is read before any
        // builder runs, since a builder can set the cart's activity id.
        Map<Integer, Boolean> activityIdAndMemberShareValueMaps = new HashMap<>();
        List<CashierSaleActivityEntity> cashierActivityValidInfoList = new ArrayList<>();

        // First pass: drop activities that are invalid for the cart's own source type and eat
        // type, and VIP-restricted activities this member cannot join.
        for (CashierSaleActivityEntity cashierSaleActivityEntity : cashierSaleActivityEntityList) {
            // The cart's own eat type is passed here, as in fillActivityShoppingCarInfo.
            if(!saleActivityCommonService.isValidActivity(cashierSaleActivityEntity, cashierShoppingCar.getSourceType(), cashierShoppingCar.getEatType())) {
                continue;
            }

            boolean shareValue = false;
            // 判断会员是否能参与该活动
            if(Boolean.TRUE.equals(cashierSaleActivityEntity.getVipAuthorityOpen())) {
                // Fails when there is no member phone on the cart, no member info, or the activity
                // id is absent from the member's VIP activity list.
                if (!validateVipCanParticipateActivity(cashierShoppingCar.getMemberPhone(), cashierSaleActivityEntity.getId(), memberInfo)) {
                    continue;
                }
                if (Boolean.TRUE.equals(memberInfo.isShare())) {
                    shareValue = true;
                }
            }

            cashierActivityValidInfoList.add(cashierSaleActivityEntity);
            activityIdAndMemberShareValueMaps.put(cashierSaleActivityEntity.getId(), shareValue);
        }

        if (CollectionUtils.isEmpty(cashierActivityValidInfoList)) {
            return availableSaleActivityDiscountRespDtoList;
        }

        List<Integer> cashierActivityIdList = cashierActivityValidInfoList.stream().map(CashierSaleActivityEntity::getId).collect(Collectors.toList());
        // Size ids of every cart row, duplicates included, narrow the relation query to dishes
        // actually present in the cart.
        List<String> sizeIdList = cashierShoppingCar.getDishList().stream().map(OrderDishDetail::getSizeId).collect(Collectors.toList());

        // 可用活动与菜品绑定关系（满足sizeId）
        List<CashierSaleActivityDishRelationEntity> availableActivityAndDishRelationPOList = db.cashierSaleActivityDao().listByShopIdAndActivityIdList(shopId, cashierActivityIdList, sizeIdList);
        if (CollectionUtils.isEmpty(availableActivityAndDishRelationPOList)) {
            return availableSaleActivityDiscountRespDtoList;
        }

        // Grouped by activity id so each activity below receives only its own dish relations; an
        // activity with no matching cart dish is skipped.
        Map<Integer, List<CashierSaleActivityDishRelationEntity>> activityDishRelationListMap = availableActivityAndDishRelationPOList.stream().collect(Collectors.groupingBy(CashierSaleActivityDishRelationEntity::getActivityId));

        for (CashierSaleActivityEntity cashierSaleActivityEntity : cashierActivityValidInfoList) {

            // The same cart object is reused on every iteration, so the previous activity's
            // attributes are cleared before this activity is tried.
            Boolean memberShare = activityIdAndMemberShareValueMaps.get(cashierSaleActivityEntity.getId());

            // 清除某个活动参与时设置的属性
            SaleActivityCacheValidateUtil.clearCashierActivityInfo(cashierShoppingCar);

            List<CashierSaleActivityDishRelationEntity> cashierSaleActivityDishRelationPOList = activityDishRelationListMap.get(cashierSaleActivityEntity.getId());

            if (CollectionUtils.isEmpty(cashierSaleActivityDishRelationPOList)) {
                continue;
            }

            // Type dispatch: each branch runs its builder, then adds a response entry only if a
            // non-blank description came back. An activity type matching none of the five branches
            // contributes nothing.
            if (SaleActivityTypeEnum.DISH_DISCOUNT.getType() == cashierSaleActivityEntity.getActivityType()) {
                // 活动信息完善到购物车中
                ShoppingCar cashierShoppingCar4deductionInfo = saleActivityServiceForDishDiscount.buildDishDiscountActivityDishList(
                        memberShare, cashierShoppingCar, cashierSaleActivityEntity, cashierSaleActivityDishRelationPOList);

                // A blank description means no dish earned this activity's benefit; for example,
                // the dish-discount builder sets it to empty when no dish received a discount tag.
                if (!StringUtils.isTrimEmpty(cashierShoppingCar4deductionInfo.getActivityDesc())) {
                    saleActivityCommonService.setDiscountActivityRespDTOList(cashierSaleActivityEntity, cashierShoppingCar4deductionInfo, availableSaleActivityDiscountRespDtoList, SaleActivityTypeEnum.DISH_DISCOUNT);
                }
            } else if (SaleActivityTypeEnum.DISH_NUMBER_N_DISCOUNT.getType() == cashierSaleActivityEntity.getActivityType()) {
                // 活动信息完善到购物车中
                ShoppingCar cashierShoppingCar4deductionInfo = saleActivityServiceForDishNumberNDiscount.buildDishNumberNDiscountActivityDishList(
                        memberShare, cashierShoppingCar, cashierSaleActivityEntity, cashierSaleActivityDishRelationPOList);

                if (!StringUtils.isTrimEmpty(cashierShoppingCar4deductionInfo.getActivityDesc())) {
                    saleActivityCommonService.setDiscountActivityRespDTOList(cashierSaleActivityEntity, cashierShoppingCar4deductionInfo, availableSaleActivityDiscountRespDtoList, SaleActivityTypeEnum.DISH_NUMBER_N_DISCOUNT);
                }
            } else if (SaleActivityTypeEnum.DISH_FULL_DISCOUNT.getType() == cashierSaleActivityEntity.getActivityType()) {
                // 活动信息完善到购物车中
                ShoppingCar cashierShoppingCar4deductionInfo = saleActivityServiceForDishFullDiscount.buildDishFullDiscountActivityDishList(
                        memberShare, cashierShoppingCar, cashierSaleActivityEntity, cashierSaleActivityDishRelationPOList);

                if (!StringUtils.isTrimEmpty(cashierShoppingCar4deductionInfo.getActivityDesc())) {
                    saleActivityCommonService.setDiscountActivityRespDTOList(cashierSaleActivityEntity, cashierShoppingCar4deductionInfo, availableSaleActivityDiscountRespDtoList, SaleActivityTypeEnum.DISH_FULL_DISCOUNT);
                }
            } else if (SaleActivityTypeEnum.DISH_FULL_REDUCE.getType() == cashierSaleActivityEntity.getActivityType()) {
                // 活动信息完善到购物车中
                ShoppingCar cashierShoppingCar4deductionInfo = saleActivityServiceForDishFullReduce.buildDishFullReduceActivityDishList(
                        memberShare, cashierShoppingCar, cashierSaleActivityEntity, cashierSaleActivityDishRelationPOList);

                if (!StringUtils.isTrimEmpty(cashierShoppingCar4deductionInfo.getActivityDesc())) {
                    saleActivityCommonService.setDiscountActivityRespDTOList(cashierSaleActivityEntity, cashierShoppingCar4deductionInfo, availableSaleActivityDiscountRespDtoList, SaleActivityTypeEnum.DISH_FULL_REDUCE);
                }
            } else if (SaleActivityTypeEnum.DISH_WHOLE_ORDER_DISCOUNT.getType() == cashierSaleActivityEntity.getActivityType()) {
                // 活动信息完善到购物车中
                ShoppingCar cashierShoppingCar4deductionInfo = saleActivityServiceForWholeOrderDiscount.buildWholeOrderDiscountActivityDishList(
                        memberShare, cashierShoppingCar, cashierSaleActivityEntity, cashierSaleActivityDishRelationPOList);

                if (!StringUtils.isTrimEmpty(cashierShoppingCar4deductionInfo.getActivityDesc())) {
                    saleActivityCommonService.setDiscountActivityRespDTOList(cashierSaleActivityEntity, cashierShoppingCar4deductionInfo, availableSaleActivityDiscountRespDtoList, SaleActivityTypeEnum.DISH_WHOLE_ORDER_DISCOUNT);
                }
            }
        }

        // True when no entry asks for auto-selection; in that case the list keeps the order in
        // which entries were built.
        boolean noAutoSelect = availableSaleActivityDiscountRespDtoList.stream().noneMatch(SaleActivityDiscountRespDTO::getNeedAutoSelect);

        // 如果活动没手动选择过，并且可参与活动列表中存在需要自动选中的活动，则对活动列表进行排序
        if (TextUtils.isEmpty(cartActivityId) && !noAutoSelect) {
            // Sorts only when the cart had no manually chosen activity. Auto-select entries come
            // first, because reverse order puts true before false; then larger derate amount; then
            // larger type sort value. Example: A(auto, 500), B(auto, 800) and C(not auto, 900) end
            // up as B, A, C.
            availableSaleActivityDiscountRespDtoList = availableSaleActivityDiscountRespDtoList.stream()
                    .sorted(Comparator.comparing(SaleActivityDiscountRespDTO::getNeedAutoSelect, Comparator.reverseOrder())
                            .thenComparing(SaleActivityDiscountRespDTO::getDerateAmount, Comparator.reverseOrder())
                            // 最后按活动类型的排序值降序
                            .thenComparing(e -> SaleActivityTypeEnum.fromType(e.getActivityType()).getSort(), Comparator.reverseOrder()))
                    .collect(Collectors.toList());
        }

        return availableSaleActivityDiscountRespDtoList;
    }

    /**
     * A member passes only with non-null info, a non-blank cart phone, and the activity id present
     * in the member's VIP activity list; an empty list means no VIP activity is allowed.
     */
    private boolean validateVipCanParticipateActivity(String vipPhone, Integer activityId, LocalMemberInfoBean memberInfo) {
        if (memberInfo == null) {
            return false;
        }
        if (StringUtils.isTrimEmpty(vipPhone)) {
            return false;
        }

        List<Integer> vipActivityIdList = memberInfo.getVipActivityIdList();
        if (CollectionUtils.isEmpty(vipActivityIdList)) {
            return false;
        }

        return vipActivityIdList.contains(activityId);
    }

    /**
     * 把本地计算好的活动信息填充到购物车、购物车菜品上
     */
    public ShoppingCar fillActivityShoppingCarInfo(ShoppingCar cashierShoppingCar) {
        // No chosen activity: strip any activity attributes so the cart goes back to its plain
        // state, then return it.
        if (cashierShoppingCar.getActivityId() == null || cashierShoppingCar.getActivityId().isEmpty()) {
            // 清除某个活动参与时设置的属性
            SaleActivityCacheValidateUtil.clearCashierActivityInfo(cashierShoppingCar);

            return cashierShoppingCar;
        }
        // The stored id must be a decimal integer string; Integer.valueOf throws
        // NumberFormatException otherwise.
        Integer activityId = Integer.valueOf(cashierShoppingCar.getActivityId());

        CashierSaleActivityEntity cashierSaleActivityEntity = db.cashierSaleActivityDao().getSaleActivityById(activityId);
        // An id with no stored activity returns the cart untouched, including any attributes left
        // from earlier runs.
        if (cashierSaleActivityEntity == null) {
            return cashierShoppingCar;
        }
        if(!saleActivityCommonService.isValidActivity(cashierSaleActivityEntity, cashierShoppingCar.getSourceType(), cashierShoppingCar.getEatType())) {
            // A chosen activity that no longer fits the cart's source or eat type raises
            // LocalDishException with code 2, whereas listAvailableActivity simply skips it.
            throw new LocalDishException("活动无法参与", 2);
        }

        // 清除某个活动参与时设置的属性
        SaleActivityCacheValidateUtil.clearCashierActivityInfo(cashierShoppingCar);

        // 会员专属活动，非会员参与时抛出异常
        // 检查vipCanParticipate、vipPhone和用户能参与的活动id
        boolean vipShareableFlag = false;
        // Member data here comes from the app view model rather than a parameter. Failing VIP
        // checks throw after the cart's activity attributes have already been cleared.
        if(Boolean.TRUE.equals(cashierSaleActivityEntity.getVipAuthorityOpen())) {
            if(StringUtils.isTrimEmpty(cashierShoppingCar.getMemberPhone())) {
                throw new LocalDishException("非会员无法参与活动", 2);
            }
            LocalMemberInfoBean memberInfo = App.appViewModelInstance.getMLocalizedMemberInfo();
            if (!validateVipCanParticipateActivity(cashierShoppingCar.getMemberPhone(), activityId, memberInfo)) {
                throw new LocalDishException("非会员无法参与活动", 2);
            }
            // memberInfo is non-null at this point, because the validation above returns false for
            // null.
            if (Boolean.TRUE.equals(memberInfo.isShare())) {
                vipShareableFlag = true;
            }
        }

        List<OrderDishDetail> cashierShCarDishList = cashierShoppingCar.getDishList();
        // An empty dish list returns after the clear, so no activity attributes remain on the
        // cart.
        if (CollectionUtils.isEmpty(cashierShCarDishList)) {
            return cashierShoppingCar;
        }

        List<String> sizeIdList = cashierShCarDishList.stream().map(OrderDishDetail::getSizeId).collect(Collectors.toList());

        // Relations are filtered by this activity id and the cart's size ids. The builder's return
        // value replaces the cart reference that is returned.
        List<CashierSaleActivityDishRelationEntity> cashierSaleActivityDishRelationPOList = db.cashierSaleActivityDao().listBySizeIdsAndActivityId(activityId, sizeIdList);

        if (SaleActivityTypeEnum.DISH_DISCOUNT.getType() == cashierSaleActivityEntity.getActivityType()) {
            // 活动信息完善到购物车中
            cashierShoppingCar = saleActivityServiceForDishDiscount.buildDishDiscountActivityDishList(vipShareableFlag, cashierShoppingCar, cashierSaleActivityEntity, cashierSaleActivityDishRelationPOList);
        } else if (SaleActivityTypeEnum.DISH_NUMBER_N_DISCOUNT.getType() == cashierSaleActivityEntity.getActivityType()) {
            // 活动信息完善到购物车中
            cashierShoppingCar = saleActivityServiceForDishNumberNDiscount.buildDishNumberNDiscountActivityDishList(vipShareableFlag, cashierShoppingCar, cashierSaleActivityEntity, cashierSaleActivityDishRelationPOList);
        } else if (SaleActivityTypeEnum.DISH_FULL_DISCOUNT.getType() == cashierSaleActivityEntity.getActivityType()) {
            // 活动信息完善到购物车中
            cashierShoppingCar = saleActivityServiceForDishFullDiscount.buildDishFullDiscountActivityDishList(vipShareableFlag, cashierShoppingCar, cashierSaleActivityEntity, cashierSaleActivityDishRelationPOList);
        } else if (SaleActivityTypeEnum.DISH_FULL_REDUCE.getType() == cashierSaleActivityEntity.getActivityType()) {
            // 活动信息完善到购物车中
            cashierShoppingCar = saleActivityServiceForDishFullReduce.buildDishFullReduceActivityDishList(vipShareableFlag, cashierShoppingCar, cashierSaleActivityEntity, cashierSaleActivityDishRelationPOList);
        } else if (SaleActivityTypeEnum.DISH_WHOLE_ORDER_DISCOUNT.getType() == cashierSaleActivityEntity.getActivityType()) {
            // 活动信息完善到购物车中
            cashierShoppingCar = saleActivityServiceForWholeOrderDiscount.buildWholeOrderDiscountActivityDishList(vipShareableFlag, cashierShoppingCar, cashierSaleActivityEntity, cashierSaleActivityDishRelationPOList);
        }

        return cashierShoppingCar;
    }

}
