/*
 * Decides from locally cached data whether a sales activity applies right now and to the order's
 * source, and strips activity pricing from a cart. isValidActivity runs the time checks first:
 * custom date range, weekday, time-of-day slots, then blackout dates. It runs the channel check
 * after them and fails on the first rule that rejects. clearCashierActivityInfo restores each
 * affected dish's unit price and recomputes its subtotal through CashierShPriceUtil.
 */
package com.talvilia.cashpos.util;

import com.blankj.utilcode.util.CollectionUtils;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.SaleActivityDishInfoRespDTO;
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
import java.util.List;
import java.util.Objects;

/**
 *  活动的本地缓存校验工具类
 */
public class SaleActivityCacheValidateUtil {

    /**
     * 如果所有校验都通过，则认为这个活动是一个有效的活动
     */
    public static boolean isValidActivity(SaleActivityDishInfoRespDTO cashierSaleActivityPO, Integer sourceType) {
        // Time rules run before the channel rule; either one failing makes the activity invalid.
        if (!validActivityCommonValidate(cashierSaleActivityPO)) {
            return false;
        }
        if (!validateActivityChannel(cashierSaleActivityPO, sourceType)) {
            return false;
        }
        return true;
    }

    public static boolean validActivityCommonValidate(SaleActivityDishInfoRespDTO activity) {
        // One timestamp is taken and reused so every check below judges the same instant.
        Date currentDate = new Date();
        // 验证生效日期和失效日期(当活动日期类型为自定义时才需要验证)
        if (Objects.equals(activity.getActivityTimeType(), SaleActivityTimeTypeEnum.CUSTOM.getType())) {
            // LocalDate.parse expects ISO yyyy-MM-dd text and throws DateTimeParseException
            // otherwise; both range ends are inclusive, judged on today's date in the device's
            // default zone.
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
        // A missing time config rejects the activity before the weekday list is read.
        SaleActivityTimeConfigDTO timeConfig = activity.getActivityTimeConfig();
        // 验证星期
        if (timeConfig == null) {
            return false;
        }
        // The weekday from DateUtil.getDayOfWeek must appear in the activity's valid week list.
        boolean isContainDay = timeConfig.getActivityValidWeekList().contains(DateUtil.getDayOfWeek(currentDate));
        if (!isContainDay) {
            return false;
        }
        // 验证时刻
        List<SaleActivityTimeConfigDTO.TimeConfig> timeConfigList = timeConfig.getTimeConfigList();
        // At least one slot must contain the current time; an empty slot list leaves this false
        // and rejects the activity.
        boolean is = false;
        for (SaleActivityTimeConfigDTO.TimeConfig config : timeConfigList) {
            // Zero-padded HH:mm strings compare as text in clock order, so "09:30" falls within
            // "09:00" to "14:00"; both slot ends are inclusive.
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
        // A null or empty blackout list skips this check; otherwise any range that contains the
        // formatted current date, compared as text with inclusive ends, rejects the activity.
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

    private static boolean validateActivityChannel(SaleActivityDishInfoRespDTO activity, Integer sourceType) {
        // A null source never matches any channel, and neither does an empty channel list below.
        if (sourceType == null) {
            return false;
        }

        List<Integer> activityChannelList = activity.getActivityChannelList();
        if (CollectionUtils.isEmpty(activityChannelList)) {
            return false;
        }
        // Returns on the first channel that fits: CASHIER accepts CASHIER_FAST and CASHIER_TABLE
        // sources, while CATERING, WAIMAI_SELF_RUN and TAKE_OUT accept only CASHIER_CATERING;
        // codes matching neither branch are skipped.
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
        // A null cart is left alone; otherwise the cart-level activity id and description are
        // cleared before the dishes are visited.
        if (cashierShoppingCar == null) return;
        cashierShoppingCar.setActivityId(null);
        cashierShoppingCar.setActivityDesc(null);
        for (OrderDishDetail detail : cashierShoppingCar.getDishList()) {
            // Only dishes tagged with the activity sale type are touched.
            if (!CollectionUtils.isEmpty(detail.getSaleTypeList()) 
                && detail.getSaleTypeList().contains(SaleTypeEnum.ACTIVITY.getCode())) {
                // Integer.valueOf makes this remove(Object), so it deletes the code value itself
                // rather than the element at that index.
                detail.getSaleTypeList().remove(Integer.valueOf(SaleTypeEnum.ACTIVITY.getCode()));
                // The unit price goes back to the VIP price if the dish still carries the VIP
                // type, otherwise to the base price. It then adds whatever originalSinglePrice
                // holds above the base price. Example: price 1000, originalSinglePrice 1200 and
                // VIP 900 with VIP set give 900 + 200 = 1100.
                int price = useVipPrice(detail) ? detail.getVipPrice() : detail.getPrice();
                detail.setSinglePrice((price + (detail.getOriginalSinglePrice() - detail.getPrice())));
                // The reduction must be zeroed and the unit price set before the subtotal is
                // recomputed, because calcTotalPrice reads both.
                detail.setShareReduceAmountPerDish(0);
                CashierShPriceUtil.calcTotalPrice(detail);
                detail.setSaleFlag(false);
                detail.setSaleTag(null);
            }
        }
    }

    /**
     * True only when the sale type list is non-empty and contains the VIP code.
     */
    public static boolean useVipPrice(OrderDishDetail detail) {
        // 判断是否VIP价
        List<Integer> saleTypeList = detail.getSaleTypeList();
        return !CollectionUtils.isEmpty(saleTypeList) && saleTypeList.contains(SaleTypeEnum.VIP.getCode());
    }
}
