/*
 * Checks sale activities for a point-of-sale shop and works out their effect on a shopping cart,
 * through one shared instance returned by getInstance. refreshActivityState compares today's date
 * with each stored activity's date range, moves activities from not-started to in-progress or
 * finished, and writes the changes through the activity DAO. isValidActivity and
 * isValidActivityForDishQuery both run the weekday, time-window and blackout-date checks in
 * validActivityCommonValidate, then a channel check; the first channel check needs an eat type and
 * the second ignores it. setDiscountActivityRespDTOList builds a result entry whose reduced amount
 * comes from calculateDerateAmount, and dishCanParticipateActivity screens cart dishes by the sale
 * types they already carry.
 */
package com.talvilia.cashpos.db.service;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.SaleActivityDiscountRespDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.SaleActivityTimeConfigDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleActivityChannelEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleActivityTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SourceType;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;
import com.talvilia.cashpos.db.entity.CashierSaleActivityEntity;
import com.talvilia.cashpos.util.DateUtil;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class SaleActivityCommonService extends BaseLocalService {

    /**
     * Private so that only the holder class below can build the instance.
     */
    private SaleActivityCommonService(){}

    /**
     * The JVM initializes this holder, and so creates INSTANCE, once, on the first call to
     * getInstance.
     */
    private static class SingletonInstance {
        private static final SaleActivityCommonService INSTANCE = new SaleActivityCommonService();
    }

    public static SaleActivityCommonService getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * 修改活动状态
     * 1.是否需要修改活动状态--时间
     * 1）,当前时间在活动开始时间和结束时间中间--未开始 ---> 进行中
     * 2）,当前时间大于活动结束时间--进行中 ---> 已结束
     * 2.批量修改数据库中活动状态,需二次查询
     * @param shopId
     */
    public void refreshActivityState(int shopId) {
        // Only the rows the DAO returns as candidates for a state change are examined; an empty or
        // null result ends the refresh with no writes.
        List<CashierSaleActivityEntity> needTransferActivityStateList = db.cashierSaleActivityDao().listNeedTransferStateActivity(shopId);
        if (CollectionUtils.isEmpty(needTransferActivityStateList)) {
            return;
        }
        // Today's date in the device's default time zone; the checks below compare whole days and
        // ignore the time of day.
        LocalDate nowDate = LocalDate.now();
        List<CashierSaleActivityEntity> alterActivityList = new ArrayList<>();
        for (CashierSaleActivityEntity entity : needTransferActivityStateList) {
            LocalDate activityStartDate = DateUtil.str2LocalDate(entity.getActivityStartDate(), "yyyy-MM-dd");
            LocalDate activityEndDate = DateUtil.str2LocalDate(entity.getActivityEndDate(), "yyyy-MM-dd");
            // 检测当前时间是否在活动开始时间和结束时间之间,在--未开始 ---> 进行中
            if (SaleActivityStateEnum.NO_START.getType() == entity.getActivityState() &&
                    activityStartDate.compareTo(nowDate) <= 0 && activityEndDate.compareTo(nowDate) >= 0) {
                // Only the id and the new state are filled in, which is all the update below
                // needs.
                CashierSaleActivityEntity cashierSaleActivityPO = new CashierSaleActivityEntity();
                cashierSaleActivityPO.setId(entity.getId());
                cashierSaleActivityPO.setActivityState(SaleActivityStateEnum.IN_PROGRESS.getType());
                alterActivityList.add(cashierSaleActivityPO);
            }
            // 检测结束日期是否今天之前
            if ((SaleActivityStateEnum.NO_START.getType() == entity.getActivityState() ||
                    SaleActivityStateEnum.IN_PROGRESS.getType() == entity.getActivityState()) &&
                    nowDate.compareTo(activityEndDate) > 0) {
                // The two checks cannot both hold for one row, because the first needs today on or
                // before the end date and this one needs today after it. Each id is therefore
                // added at most once, which keeps the toMap below free of duplicate keys. Example:
                // a not-started activity whose end date was yesterday goes straight to finished.
                CashierSaleActivityEntity cashierSaleActivityPO = new CashierSaleActivityEntity();
                cashierSaleActivityPO.setId(entity.getId());
                cashierSaleActivityPO.setActivityState(SaleActivityStateEnum.FINISHED.getType());
                alterActivityList.add(cashierSaleActivityPO);
            }
        }
        // The candidate ids are re-read from the database and the rows still there get their new
        // state. Any exception is logged and swallowed, so a failed refresh leaves states
        // unchanged and does not reach the caller.
        try {
            Map<Integer, Integer> newStateMap = alterActivityList.stream().collect(Collectors.toMap(CashierSaleActivityEntity::getId, CashierSaleActivityEntity::getActivityState));
            // Re-reading by id keeps only the candidates the DAO still returns; ids it leaves out
            // are not written.
            List<CashierSaleActivityEntity> transferIdList = db.cashierSaleActivityDao().queryNeedUpdateActivity(shopId, new ArrayList<>(newStateMap.keySet()));
            for (CashierSaleActivityEntity entity : transferIdList) {
                // Each row is written on its own, so an exception partway through leaves earlier
                // rows updated and later ones untouched.
                db.cashierSaleActivityDao().updateActivityState(entity.getId(), newStateMap.get(entity.getId()));
            }
        } catch (Exception e) {
            LogUtils.e("LOCAL_SERVICE_TAG", "修改活动状态发生异常\n" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 设置活动优惠数据
     * @param activityPO
     * @param shopCar
     * @param discountActivityRespDTOList
     * @param saleActivityTypeEnum
     */
    public void setDiscountActivityRespDTOList(CashierSaleActivityEntity activityPO, ShoppingCar shopCar, List<SaleActivityDiscountRespDTO> discountActivityRespDTOList, SaleActivityTypeEnum saleActivityTypeEnum) {
        // Appends one entry to the caller's list. Activity fields come from the stored activity;
        // the description and the reduced amount come from the cart.
        SaleActivityDiscountRespDTO activityData = new SaleActivityDiscountRespDTO();
        activityData.setActivityId(activityPO.getId());
        activityData.setActivityType(saleActivityTypeEnum.getType());
        activityData.setActivityName(activityPO.getActivityName());
        activityData.setActivityDesc(shopCar.getActivityDesc());
        activityData.setActivityTimeType(activityPO.getActivityTimeType());
        activityData.setStartDate(DateUtil.str2LocalDate(activityPO.getActivityStartDate(), "yyyy-MM-dd"));
        activityData.setEndDate(DateUtil.str2LocalDate(activityPO.getActivityEndDate(), "yyyy-MM-dd"));
        int derateAmount = this.calculateDerateAmount(shopCar);
        activityData.setDerateAmount(derateAmount);
        activityData.setNeedAutoSelect(activityPO.getCashierAutoSelect());
        discountActivityRespDTOList.add(activityData);
    }

    /**
     * 验证活动有效性
     * @param cashierSaleActivityPO
     * @param sourceType
     * @param eatType
     * @return
     */
    public boolean isValidActivity(CashierSaleActivityEntity cashierSaleActivityPO, Integer sourceType, Integer eatType) {
        // The time rules are checked before the channel, and either one failing rejects the
        // activity.
        if (!this.validActivityCommonValidate(cashierSaleActivityPO)) {
            return false;
        }
        if (!this.validateActivityChannel(cashierSaleActivityPO, sourceType, eatType)) {
            return false;
        }
        return Boolean.TRUE;
    }

    /**
     * Same as isValidActivity, but uses the channel check that ignores eat type.
     */
    public boolean isValidActivityForDishQuery(CashierSaleActivityEntity cashierSaleActivityPO, Integer sourceType) {
        if (!this.validActivityCommonValidate(cashierSaleActivityPO)) {
            return false;
        }
        if (!this.validateActivityChannelForDishQuery(cashierSaleActivityPO, sourceType)) {
            return false;
        }
        return Boolean.TRUE;
    }


    /**
     * 校验活动有效性--基础校验--是否在有效期内
     * @param activityPO
     * @return
     */
    public boolean validActivityCommonValidate(CashierSaleActivityEntity activityPO) {
        Date now = new Date();
        String currentDay = DateUtil.toString(now, DateUtil.toString(now, "yyyy-MM-dd"));
        // 活动生效星期
        if (!StringUtils.isTrimEmpty(activityPO.getActivityValidWeekList())) {
            List<Integer> activityValidWeekList = Json.parseJsonArray(activityPO.getActivityValidWeekList(), Integer.class);
            int currentDayOfWeek = DateUtil.getDayOfWeek(now);
            if (!activityValidWeekList.contains(currentDayOfWeek)) {
                return false;
            }
        }
        // 活动生效时段
        String activityTimeConfig = activityPO.getActivityTimeConfig();
        // A blank config allows any time of day. Otherwise the current HH:mm must fall inside at
        // least one window, inclusive at both ends. Zero-padded HH:mm strings sort like times, so
        // string comparison works: 11:30 is inside 11:00 to 13:00. A config that parses to an
        // empty list rejects the activity.
        if (!StringUtils.isTrimEmpty(activityTimeConfig)) {
            List<SaleActivityTimeConfigDTO.TimeConfig> timeConfigList = Json.parseJsonArray(activityTimeConfig, SaleActivityTimeConfigDTO.TimeConfig.class);
            String currentTime = DateUtil.toString(now, "HH:mm");
            boolean timeFlag = Boolean.FALSE;
            for (SaleActivityTimeConfigDTO.TimeConfig config : timeConfigList) {
                String activityStartTime = config.getActivityStartTime();
                String activityEndTime = config.getActivityEndTime();
                if (currentTime.compareTo(activityStartTime) >= 0 && currentTime.compareTo(activityEndTime) <= 0) {
                    timeFlag = Boolean.TRUE;
                    break;
                }
            }
            if (!timeFlag){
                return false;
            }
        }
        // 活动失效日期
        String activityInvalidDateConfig = activityPO.getActivityInvalidDateConfig();
        // Each blackout range is inclusive at both ends. If today's string falls inside any range,
        // the activity is rejected; a blank config skips this check.
        if (!StringUtils.isTrimEmpty(activityInvalidDateConfig)) {
            List<SaleActivityTimeConfigDTO.InvalidDateConfig> invalidDateConfigList = Json.parseJsonArray(activityInvalidDateConfig, SaleActivityTimeConfigDTO.InvalidDateConfig.class);
            for (SaleActivityTimeConfigDTO.InvalidDateConfig invalidDate : invalidDateConfigList) {
                String activityInvalidStartDate = invalidDate.getActivityInvalidStartDate();
                String activityInvalidEndDate = invalidDate.getActivityInvalidEndDate();
                if (currentDay.compareTo(activityInvalidStartDate) >=0 && currentDay.compareTo(activityInvalidEndDate) <= 0) {
                    return false;
                }
            }
        }
        return Boolean.TRUE;
    }

    /**
     * 验证活动渠道有效性
     * @param activityPO
     * @param sourceType
     * @param eatType
     * @return
     */
    private boolean validateActivityChannel(CashierSaleActivityEntity activityPO, Integer sourceType, Integer eatType) {
        // A null source can match no channel, so it is rejected before the channel list is parsed.
        if (sourceType == null) {
            return false;
        }
        // Channels are tried in list order and the first match accepts the activity; a blank list,
        // or one with no match, rejects it.
        if (!StringUtils.isTrimEmpty(activityPO.getActivityChannelList())) {
            List<Integer> activityChannelList = Json.parseJsonArray(activityPO.getActivityChannelList(), Integer.class);
            for (Integer channel : activityChannelList) {
                if (SaleActivityChannelEnum.CASHIER.getCode() == channel) {
                    if (SourceType.CASHIER_FAST.getValue() == sourceType || SourceType.CASHIER_TABLE.getValue() == sourceType) {
                        return true;
                    }
                } else if (SaleActivityChannelEnum.CATERING.getCode() == channel) {
                    // The CATERING channel accepts catering-source orders that are eaten in the
                    // shop or packed. The eatType null checks stop each branch before eatType is
                    // compared.
                    if (eatType != null && SourceType.CASHIER_CATERING.getValue() == sourceType && EatTypeEnum.EAT_IN_SHOP.getCode() == eatType) {
                        return true;
                    } else if (eatType != null && SourceType.CASHIER_CATERING.getValue() == sourceType && EatTypeEnum.PACK.getCode() == eatType) {
                        return true;
                    }
                } else if (SaleActivityChannelEnum.WAIMAI_SELF_RUN.getCode() == channel) {
                    if (eatType != null && SourceType.CASHIER_CATERING.getValue() == sourceType && EatTypeEnum.WAIMAI_SELF_RUN.getCode() == eatType) {
                        return true;
                    }
                } else if (SaleActivityChannelEnum.TAKE_OUT.getCode() == channel) {
                    if (eatType != null && SourceType.CASHIER_CATERING.getValue() == sourceType && EatTypeEnum.TAKE_OUT.getCode() == eatType) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 验证活动渠道有效性--菜品查询
     * @param activityPO
     * @param sourceType
     * @return
     */
    public boolean validateActivityChannelForDishQuery(CashierSaleActivityEntity activityPO, Integer sourceType) {
        // Unlike validateActivityChannel, this check ignores eat type: the CATERING,
        // WAIMAI_SELF_RUN and TAKE_OUT channels all accept any catering-source order.
        if (sourceType == null) {
            return false;
        }
        if (!StringUtils.isTrimEmpty(activityPO.getActivityChannelList())) {
            List<Integer> activityChannelList = Json.parseJsonArray(activityPO.getActivityChannelList(), Integer.class);
            for (Integer channel : activityChannelList) {
                if (SaleActivityChannelEnum.CASHIER.getCode() == channel) {
                    if (SourceType.CASHIER_FAST.getValue() == sourceType || SourceType.CASHIER_TABLE.getValue() == sourceType) {
                        return true;
                    }
                } else if (SaleActivityChannelEnum.CATERING.getCode() == channel || SaleActivityChannelEnum.WAIMAI_SELF_RUN.getCode() == channel || SaleActivityChannelEnum.TAKE_OUT.getCode() == channel) {
                    if (SourceType.CASHIER_CATERING.getValue() == sourceType) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 校验菜品能否参与活动
     * 已有折扣、减价、赠菜优惠的菜品不能参与;不共享会员价时,会员价菜品不能参与
     * @param cashierShCarDish
     * @param shareVip
     * @return
     */
    public boolean dishCanParticipateActivity(OrderDishDetail cashierShCarDish, boolean shareVip) {

        // A dish with no sale types can always join the activity.
        List<Integer> saleTypeList = cashierShCarDish.getSaleTypeList();
        if (CollectionUtils.isEmpty(saleTypeList)) {
            return Boolean.TRUE;
        }
        boolean haveProicePriceSaleType = saleTypeList.contains(SaleTypeEnum.DISCOUNT.getCode()) ||
                saleTypeList.contains(SaleTypeEnum.REDUCE.getCode()) || saleTypeList.contains(SaleTypeEnum.GIVE_DISH.getCode());
        if (haveProicePriceSaleType) {
            return Boolean.FALSE;
        }
        // VIP-priced dishes are excluded only when shareVip is false.
        if (!shareVip && cashierShCarDish.getSaleTypeList().contains(SaleTypeEnum.VIP.getCode())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }


    /**
     * 计算活动减少的金额
     * 1.整单活动减少的金额+实时优惠减少的金额
     * 2，如果没有整单优惠---计算享受优惠的菜品减少的金额
     * @param shopCar
     * @return
     */
    public int calculateDerateAmount(ShoppingCar shopCar) {
        // First total: the per-dish share of a whole-order reduction. A non-zero sum is returned
        // as it is; the per-dish fallback below runs only when this sum is zero.
        int derateAmount = shopCar.getDishList().stream().mapToInt(OrderDishDetail::getShareReduceAmountPerDish).sum();
        if (derateAmount == 0) {
            // The fallback counts only dishes tagged with the ACTIVITY sale type; if there are
            // none, the result stays 0.
            List<OrderDishDetail> activityDishList = shopCar.getDishList().stream()
                    .filter(shcarDish -> !CollectionUtils.isEmpty(shcarDish.getSaleTypeList()) && shcarDish.getSaleTypeList().contains(SaleTypeEnum.ACTIVITY.getCode()))
                    .collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(activityDishList)) {
                derateAmount = activityDishList.stream().mapToInt(shcarDish -> {
                    // The saving per unit is measured against the current single price, starting
                    // from the VIP price for VIP dishes and from the original price for others.
                    // Example: original 1500, single 1200 and count 2 give (1500-1200)*2 = 600.
                    if (shcarDish.getSaleTypeList().contains(SaleTypeEnum.VIP.getCode())) {
                        if (Objects.equals(Boolean.TRUE, shcarDish.getWeighDishFlag())) {
                            // Weighed dishes use count divided by multiple as the quantity and
                            // round the product. Example: VIP 1200, single 1000, count 1500 and
                            // multiple 1000 give 200*1.5 = 300.
                            return (int) Math.round((shcarDish.getVipPrice() - shcarDish.getSinglePrice()) * (shcarDish.getCount() / shcarDish.getMultiple().doubleValue()));
                        } else {
                            return (shcarDish.getVipPrice() - shcarDish.getSinglePrice()) * shcarDish.getCount();
                        }
                    }
                    else {
                        if (Objects.equals(Boolean.TRUE, shcarDish.getWeighDishFlag())) {
                            return (int) Math.round((shcarDish.getOriginalSinglePrice() - shcarDish.getSinglePrice()) * (shcarDish.getCount() / shcarDish.getMultiple().doubleValue()));
                        } else {
                            return (shcarDish.getOriginalSinglePrice() - shcarDish.getSinglePrice()) * shcarDish.getCount();
                        }
                    }
                }).sum();
            }
        }
        return derateAmount;
    }
}
