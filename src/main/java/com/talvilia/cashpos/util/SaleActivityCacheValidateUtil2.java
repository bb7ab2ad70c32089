/*
 * Validates a cached SaleActivityDishInfoItemRespDTO against the current moment and the order
 * source, and removes activity pricing from a cart. isValidActivity chains the time checks
 * (optional custom date window, weekday, time slots, blackout dates) and then the channel check,
 * stopping at the first failure. The rules mirror SaleActivityCacheValidateUtil, except that the
 * time config is not null-checked here. clearCashierActivityInfo walks the cart's dishes and
 * recomputes each changed subtotal via CashierShPriceUtil.
 */
package com.talvilia.cashpos.util;

import com.blankj.utilcode.util.CollectionUtils;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.SaleActivityDishInfoItemRespDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.SaleActivityTimeConfigDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleActivityChannelEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleActivityTimeTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SourceType;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class SaleActivityCacheValidateUtil2 {

    /**
     * 如果所有校验都通过，则认为这个活动是一个有效的活动
     */
    public static boolean isValidActivity(SaleActivityDishInfoItemRespDTO cashierSaleActivityPO, Integer sourceType) {
        // Returns false as soon as either stage rejects; true requires both the time and channel
        // checks to pass.
        if (!validActivityCommonValidate(cashierSaleActivityPO)) {
            return false;
        }
        if (!validateActivityChannel(cashierSaleActivityPO, sourceType)) {
            return false;
        }
        return true;
    }

    public static boolean validActivityCommonValidate(SaleActivityDishInfoItemRespDTO activity) {
        // A single Date instance feeds every comparison, so the checks agree even if the clock
        // ticks over mid-call.
        Date currentDate = new Date();
        // 验证生效日期和失效日期(当活动日期类型为自定义时才需要验证)
        if (Objects.equals(activity.getActivityTimeType(), SaleActivityTimeTypeEnum.CUSTOM.getType())) {
            // Both dates must be ISO yyyy-MM-dd or parse throws; today counts as in range when it
            // equals either end, using the system default zone.
            LocalDate passedStartDate = LocalDate.parse(activity.getActivityStartDate());
            LocalDate passedEndDate = LocalDate.parse(activity.getActivityEndDate());
            LocalDate currentDateLocalDate = currentDate.toInstant()
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate();
            boolean isInDate = (passedStartDate.compareTo(currentDateLocalDate) <= 0
                    && passedEndDate.compareTo(currentDateLocalDate) >= 0);
            if (!isInDate) {
                return false;
            }
        }
        // 验证年月日
        String yearAndMonthAndDayStr = DateUtil.toString(currentDate, "yyyy-MM-dd");
        String yearAndMonthAndDayStrFormat = DateUtil.toString(currentDate, yearAndMonthAndDayStr);
        // The config is used without a null check, so a null config throws NullPointerException
        // instead of returning false.
        SaleActivityTimeConfigDTO timeConfig = activity.getActivityTimeConfig();
        // 验证星期
        boolean isContainDay = timeConfig.getActivityValidWeekList().contains(DateUtil.getDayOfWeek(currentDate));
        if (!isContainDay) {
            return false;
        }
        // 验证时刻
        List<SaleActivityTimeConfigDTO.TimeConfig> timeConfigList = timeConfig.getTimeConfigList();
        // Stays false, and the activity fails, when the slot list is empty or no slot contains the
        // current minute.
        boolean is = false;
        for (SaleActivityTimeConfigDTO.TimeConfig config : timeConfigList) {
            // HH:mm with leading zeros sorts as text the same as by clock, so "13:05" lies between
            // "11:00" and "14:00", ends included.
            String hourAndMinuteStr = DateUtil.toString(currentDate, "HH:mm");
            String startTime = config.getActivityStartTime();
            String endTime = config.getActivityEndTime();
            // 在时间范围内
            if (hourAndMinuteStr.compareTo(startTime) >= 0 && hourAndMinuteStr.compareTo(endTime) <= 0) {
                is = true;
                break;
            }
        }
        if (!is) {
            return false;
        }
        // 验证验证无效日期
        List<SaleActivityTimeConfigDTO.InvalidDateConfig> invalidDateConfigList = timeConfig.getInvalidDateConfigList();
        // Skipped when the blackout list is null or empty; a range matching the formatted current
        // date by inclusive text comparison returns false at once.
        if (!CollectionUtils.isEmpty(invalidDateConfigList)) {
            for (SaleActivityTimeConfigDTO.InvalidDateConfig config : invalidDateConfigList) {
                String invalidStartDate = config.getActivityInvalidStartDate();
                String invalidEndDate = config.getActivityInvalidEndDate();
                if (yearAndMonthAndDayStrFormat.compareTo(invalidStartDate) >= 0
                        && yearAndMonthAndDayStrFormat.compareTo(invalidEndDate) <= 0) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean validateActivityChannel(SaleActivityDishInfoItemRespDTO activity, Integer sourceType) {
        // Without a source type or any configured channel, the activity is treated as not
        // applicable.
        if (sourceType == null) {
            return false;
        }

        List<Integer> activityChannelList = activity.getActivityChannelList();
        if (CollectionUtils.isEmpty(activityChannelList)) {
            return false;
        }
        // The first fitting channel wins: CASHIER needs a CASHIER_FAST or CASHIER_TABLE source,
        // and CATERING, WAIMAI_SELF_RUN or TAKE_OUT needs CASHIER_CATERING; other codes are
        // ignored.
        for (Integer activityChannel : activityChannelList) {
            if (SaleActivityChannelEnum.CASHIER.getCode() == activityChannel) {
                if (SourceType.CASHIER_FAST.getValue() == sourceType
                        || SourceType.CASHIER_TABLE.getValue() == sourceType) {
                    return true;
                }
            } else if ((SaleActivityChannelEnum.CATERING.getCode() == activityChannel
                    || SaleActivityChannelEnum.WAIMAI_SELF_RUN.getCode() == activityChannel
                    || SaleActivityChannelEnum.TAKE_OUT.getCode() == activityChannel)
                    && SourceType.CASHIER_CATERING.getValue() == sourceType) {
                return true;
            }
        }

        return false;
    }

    /**
     * 清除购物车中所有和活动有关的数据
     */
    public static void clearCashierActivityInfo(ShoppingCar cashierShoppingCar) {
        // Nothing happens for a null cart.
        if (cashierShoppingCar != null) {
            cashierShoppingCar.setActivityId(null);
            cashierShoppingCar.setActivityDesc(null);

            Iterator<OrderDishDetail> iterator = cashierShoppingCar.getDishList().iterator();

            while(iterator.hasNext()) {
                OrderDishDetail detail = iterator.next();
                // Dishes without the activity sale type keep their prices unchanged.
                if (!CollectionUtils.isEmpty(detail.getSaleTypeList()) && detail.getSaleTypeList().contains(SaleTypeEnum.ACTIVITY.getCode())) {
                    // Boxing with Integer.valueOf selects List.remove(Object), so the code value
                    // is removed, not the entry at that position.
                    detail.getSaleTypeList().remove(Integer.valueOf(SaleTypeEnum.ACTIVITY.getCode()));
                    // The VIP price applies only while the VIP sale type remains on the dish.
                    Integer price = useVipPrice(detail) ? detail.getVipPrice() : detail.getPrice();
                    // The part of originalSinglePrice above the base price is added back. Example:
                    // originalSinglePrice 1500 and price 1200 give 300, so a non-VIP dish gets
                    // 1200 + 300 = 1500.
                    Integer basePrice = detail.getOriginalSinglePrice() - detail.getPrice();
                    detail.setSinglePrice(price + basePrice);
                    detail.setShareReduceAmountPerDish(0);
                    // Runs after the new unit price and zero reduction are set, since the subtotal
                    // is derived from them; an overflowing subtotal leaves the old value in place.
                    CashierShPriceUtil.calcTotalPrice(detail);
                    detail.setSaleFlag(false);
                    detail.setSaleTag((String)null);
                }
            }

        }
    }

    /**
     * False for a null or empty sale type list; true once the list contains the VIP code.
     */
    public static boolean useVipPrice(OrderDishDetail detail) {
        // 判断是否VIP价
        List<Integer> saleTypeList = detail.getSaleTypeList();
        return !CollectionUtils.isEmpty(saleTypeList) && saleTypeList.contains(SaleTypeEnum.VIP.getCode());
    }
}
