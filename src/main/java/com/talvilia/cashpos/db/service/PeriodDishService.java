/*
 * Decides whether dishes can be sold right now under their time-period settings, both for the dish
 * list shown on screen and when checking a cart before ordering. Each dish's period settings are
 * stored as JSON on its cache entity and parsed into a list of period DTOs that
 * judgeUsableFromPerPeriodSetting tests against the current time. A meal set containing an
 * unusable sub dish is treated as unusable too, so on-screen flags are set from the period
 * settings first and meal sets are checked in a second pass. At checkout, a cart line whose dish
 * is unusable, or which is a meal set containing one, raises LocalDishException.
 */
package com.talvilia.cashpos.db.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CashierMealSetInfoDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.MealSetConfDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.PeriodSettingConf;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.PeriodSettingDishDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.DishTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.PeriodSettingEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.PeriodSettingTimeSwitchEnum;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSetInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;
import com.talvilia.cashpos.db.entity.DishListCacheEntity;
import com.talvilia.cashpos.db.entity.PeriodDishSetting;
import com.talvilia.cashpos.exception.LocalDishException;
import com.talvilia.cashpos.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * @description: 处理时段显示商品相关逻辑
 */
public class PeriodDishService extends BaseLocalService {

    private PeriodDishService() {
    }

    /**
     * Holder class: the instance is created on the first getInstance call, and class
     * initialisation makes that happen once.
     */
    private static class SingletonInstance {
        private static final PeriodDishService INSTANCE = new PeriodDishService();
    }

    public static PeriodDishService getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * 页面展示商品处理 处理商品可用标识
     * 固定套餐商品特殊处理 一般菜单不应该能够点击 显示明确的标签提示
     *
     * @param dishListCacheElems
     */
    public void handleDishUsableLogo(List<DishListCacheEntity> dishListCacheElems){
        // Maps each dish id to its parsed period list; ids must be unique in the input, because
        // Collectors.toMap throws IllegalStateException on a duplicate key.
        Map<Long, List<PeriodSettingDishDTO>> collect = dishListCacheElems.stream().collect(Collectors.toMap(DishListCacheEntity::getId, entity1 -> {
            return JSON.parseObject(entity1.getPeriodSettingConf(), PeriodSettingConf.class).getPeriodSettingDishDTOList();
        }));
        //是否可用
        boolean judgeUsable = true;
        List<Long> usableDishList = new ArrayList<>();
        // First pass: the inner loop scans the whole map for this entity's own entry; a dish with
        // an empty period list keeps its current flag, and only an unusable result changes the
        // flag.
        for (DishListCacheEntity entity:dishListCacheElems) {
            for (Map.Entry<Long, List<PeriodSettingDishDTO>> entry: collect.entrySet()
            ) {
                if (!CollectionUtils.isEmpty(entry.getValue())) {
                    if (entity.getId().equals(entry.getKey())) {
                        judgeUsable = judgeUsableFromPerPeriodSetting(entry.getValue());
                        if (!judgeUsable) {
                            entity.setPeriodSettingFlag(PeriodSettingEnum.SET_AND_UNUSABLE.code);
                        }
                    }
                }
            }
            // Collects every id flagged unusable, including ids that already carried the flag
            // before this call, for the meal set pass.
            if (PeriodSettingEnum.SET_AND_UNUSABLE.code == (entity.getPeriodSettingFlag())) {
                usableDishList.add(entity.getId());
            }
        }
        // Runs after the first pass so the id list is complete before any meal set is checked
        // against it.
        for (DishListCacheEntity entity:dishListCacheElems
             ) {
            if (PeriodSettingEnum.SET_AND_UNUSABLE.code != entity.getPeriodSettingFlag()) {
                handleFixedMealSetDishUsableLogo(usableDishList, entity);
            }
        }
    }


    /**
     * 下单处理商品可用标识
     * 购物车逻辑处理 如果包含固定固定套餐商品则不能下单
     *
     * @param shoppingCar
     */
    public void checkDishUsableLogic(ShoppingCar shoppingCar){
        // Nothing in the cart is waiting for a period check, so there is nothing to validate.
        if (CollectionUtils.isEmpty(shoppingCar.getWaitHandlePeriodDishIdList())) {
            return;
        }
        Set<Long> setAndUnusableDishIds = new HashSet<>();
        // Loads the full dish list and evaluates only the dishes in the waiting list, each against
        // its own stored period settings.
        for (DishListCacheEntity entity : db.dishDao().getDishList()) {
            if (shoppingCar.getWaitHandlePeriodDishIdList().contains(entity.getId())) {
                List<PeriodSettingDishDTO> periods = JSON.parseObject(entity.getPeriodSettingConf(), PeriodSettingConf.class).getPeriodSettingDishDTOList();
                if (!CollectionUtils.isEmpty(periods) && !judgeUsableFromPerPeriodSetting(periods)) {
                    setAndUnusableDishIds.add(entity.getId());
                }
            }
        }
        List<OrderDishDetail> dishList = shoppingCar.getDishList();
        // Marks a meal set line unusable when any of its sub dishes is; dish ids are strings here,
        // so a non-numeric id throws NumberFormatException.
        for (OrderDishDetail dish:dishList) {
            if (!DishTypeEnum.MEALSET.getType().equals(dish.getType())) {
                continue;
            }
            for (OrderSetInfo info:dish.getMealSetInfoList()) {
                if (setAndUnusableDishIds.contains(Long.parseLong(info.getDishId()))) {
                    setAndUnusableDishIds.add(Long.parseLong(dish.getDishId()));
                }
            }
        }
        // Throws on the first cart line found unusable, naming that dish in the message.
        for (OrderDishDetail dish:dishList
        ) {
            if (setAndUnusableDishIds.contains(Long.parseLong(dish.getDishId()))) {
                throw new LocalDishException(String.format("【%s】限时销售,请检查该菜品或者包含其的套餐", dish.getDishName()));

            }
        }
    }

    /**
     * Returns true when any period in the list makes the dish sellable now, checking periods in
     * order and returning false for an empty list; within a period the checks run from unavailable
     * days, available days, the invalid window, weekdays and the all-day switch to the meal
     * windows. A period is only considered while now is strictly between its valid start and end,
     * so an instant exactly at either bound does not count.
     */
    public boolean judgeUsableFromPerPeriodSetting(List<PeriodSettingDishDTO> collect){
        for (PeriodSettingDishDTO perPeriod:collect
        ) {
            Date now = new Date();
            if (now.after(perPeriod.getValidStartTime()) && now.before(perPeriod.getValidEndTime())) {
                if (!TextUtils.isEmpty(perPeriod.getUnavailableTimeJson())){
                    String unavailableTimeJson = perPeriod.getUnavailableTimeJson();
                    List<PeriodDishSetting.TimeInterval> unavailableSetList = JSONArray.parseArray(unavailableTimeJson, PeriodDishSetting.TimeInterval.class);
                    for (PeriodDishSetting.TimeInterval unAvailableTime: unavailableSetList
                    ) {
                        // A match on an unavailable day returns false for the whole method, not
                        // only for this period, and later periods are never checked; only each
                        // interval's begin and end days are compared with today, so a day lying
                        // strictly between them does not match. A null from parseDate throws
                        // NullPointerException.
                        if (DateUtil.isSameDay(now, Objects.requireNonNull(DateUtil.parseDate(unAvailableTime.getBeginTime(), "yyyy-MM-dd")))) {
                           return false;
                        }
                        if (DateUtil.isSameDay(now , Objects.requireNonNull(DateUtil.parseDate(unAvailableTime.getEndTime(), "yyyy-MM-dd")))) {
                            return false;
                        }
                    }
                }
                // A matching available day returns true at once and skips the invalid window,
                // weekday and meal window checks below.
                if (!StringUtils.isEmpty(perPeriod.getAvailableTimeJson())) {
                    String availableTimeJson = perPeriod.getAvailableTimeJson();
                    List<PeriodDishSetting.TimeInterval> availableSetList = JSONArray.parseArray(availableTimeJson, PeriodDishSetting.TimeInterval.class);
                    for (PeriodDishSetting.TimeInterval availableTime: availableSetList
                    ) {
                        if (DateUtil.isSameDay(now , Objects.requireNonNull(DateUtil.parseDate(availableTime.getBeginTime(), "yyyy-MM-dd")))) {
                            return true;
                        }
                        if (DateUtil.isSameDay(now , Objects.requireNonNull(DateUtil.parseDate(availableTime.getEndTime(), "yyyy-MM-dd")))) {
                            return true;
                        }
                    }
                }
                // Inside an enabled invalid window this period is skipped and the next one is
                // tried.
                if (PeriodSettingTimeSwitchEnum.OPEN.code  == perPeriod.getInvalidTimeSwitch()) {
                    if (now.after(perPeriod.getInvalidStartTime()) && now.before(perPeriod.getInvalidEndTime())) {
                        continue;
                    }
                }
                if (!StringUtils.isEmpty(perPeriod.getValidWeekTime())) {
                    // The period is skipped when today's day-of-week value is not in the stored
                    // list.
                    List<Integer> validWeek = (List<Integer>) JSONArray.parse(perPeriod.getValidWeekTime());
                    if (!validWeek.contains(DateUtil.getDayOfWeek((now)))) {
                        continue;
                    }
                }
                // With the all-day switch open, the meal windows are not consulted.
                if (PeriodSettingTimeSwitchEnum.OPEN.code == perPeriod.getValidDayTimeSwitch() ){
                    return true;
                }
                // Times are compared as zero-padded HH:mm:ss strings, so string order equals time
                // order and only the time of day of each stored Date matters; both bounds are
                // inclusive, for example "07:30:00" falls within "07:00:00" to "08:00:00".
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                String nowTime = sdf.format(now);
                if (PeriodSettingTimeSwitchEnum.OPEN.code == perPeriod.getValidBreakfastTimeSwitch() ){
                    if (nowTime.compareTo(sdf.format(perPeriod.getValidBreakfastStartTime()))>=0 && nowTime.compareTo(sdf.format(perPeriod.getValidBreakfastEndTime()))<=0){
                        return true;
                    }
                }
                if (PeriodSettingTimeSwitchEnum.OPEN.code == perPeriod.getValidLunchTimeSwitch() ){
                    if (nowTime.compareTo(sdf.format(perPeriod.getValidLunchStartTime()))>=0 && nowTime.compareTo(sdf.format(perPeriod.getValidLunchEndTime()))<=0){
                        return true;
                    }
                }
                if (PeriodSettingTimeSwitchEnum.OPEN.code == perPeriod.getValidDinnerTimeSwitch() ){
                    if (nowTime.compareTo(sdf.format(perPeriod.getValidDinnerStartTime()))>=0 && nowTime.compareTo(sdf.format(perPeriod.getValidDinnerEndTime()))<=0){
                        return true;
                    }
                }
                // The tea switch is checked for null first, so a missing value just skips the tea
                // window.
                if (Objects.nonNull(perPeriod.getValidTeaTimeSwitch()) && PeriodSettingTimeSwitchEnum.OPEN.code == perPeriod.getValidTeaTimeSwitch() ){
                    if (nowTime.compareTo(sdf.format(perPeriod.getValidTeaStartTime()))>=0 && nowTime.compareTo(sdf.format(perPeriod.getValidTeaEndTime()))<=0){
                        return true;
                    }
                }
                // The late-night window may cross midnight, so the branch taken depends on which
                // hours its start and end fall in.
                if (PeriodSettingTimeSwitchEnum.OPEN.code == perPeriod.getValidMidnightTimeSwitch() ){
                    // 创建日期时间格式
                    SimpleDateFormat hourSdf = new SimpleDateFormat("HH");
                    String startHour = hourSdf.format(perPeriod.getValidMidnightStartTime());
                    String endHour = hourSdf.format(perPeriod.getValidMidnightEndTime());
                    int startTime = Integer.parseInt(startHour);
                    int endTime = Integer.parseInt(endHour);
                    // If both hours lie in 0 to 6, as with 01:00 to 05:00, the window is compared
                    // directly like the others.
                    if (endTime >= 0 && endTime <= 6) {
                        if (startTime >= 0 && startTime <= 6) {
                            if (nowTime.compareTo(sdf.format(perPeriod.getValidMidnightStartTime()))>=0 && nowTime.compareTo(sdf.format(perPeriod.getValidMidnightEndTime()))<=0){
                                return true;
                            }
                            continue;
                        }
                        // Window crosses midnight, for example 22:00 to 02:00: at hour 21 or later
                        // only the start is checked, so 23:15:00 is at or after 22:00:00 and
                        // passes; otherwise only the end is checked, so 01:30:00 passes while
                        // 12:00:00 fails and the next period is tried.
                        int nowTimeInt = Integer.parseInt(hourSdf.format(now));
                        if (nowTimeInt >= 21 && nowTimeInt <= 24) {
                            if (nowTime.compareTo(sdf.format(perPeriod.getValidMidnightStartTime()))>=0 ){
                                return true;
                            }
                            continue;

                        } else  {
                            if (nowTime.compareTo(sdf.format(perPeriod.getValidMidnightEndTime()))<=0){
                                return true;
                            }
                            continue;
                        }
                    } else {
                        // End hour after 6: an ordinary same-day window with both bounds
                        // inclusive.
                        if (nowTime.compareTo(sdf.format(perPeriod.getValidMidnightStartTime()))>=0 && nowTime.compareTo(sdf.format(perPeriod.getValidMidnightEndTime()))<=0){
                            return true;
                        }
                    }
                }
            }

        }
        // No period made the dish sellable.
        return false;
    }

    /**
     * Only meal sets are affected: a set is flagged unusable when any of its configured sub dish
     * ids appears in the collected list of unusable ids.
     */
    private void handleFixedMealSetDishUsableLogo(List<Long> usableDishList, DishListCacheEntity dishListCacheElem) {
        // 再处理固定套餐菜品
        if (!DishTypeEnum.MEALSET.getType().equals(dishListCacheElem.getType())) {
            return;
        }
        MealSetConfDTO mealSetConfDTO = GsonUtils.fromJson(dishListCacheElem.getMealSetConf(), MealSetConfDTO.class);
        for (CashierMealSetInfoDTO mealSetSub:mealSetConfDTO.getMealSetInfoList()) {
            if (usableDishList.contains(mealSetSub.getDishId())) {
                dishListCacheElem.setPeriodSettingFlag(PeriodSettingEnum.SET_AND_UNUSABLE.code);
            }
        }
    }
}
