/*
 * Prices a cashier shopping cart in memory: calcPrice runs a fixed sequence of steps on one
 * ShoppingCar and changes its OrderDishDetail lines in place. prepareBasicInfo loads sizes,
 * dishes, size names, flavors, sides, box prices, meal-set configs and units from the local
 * database into input maps on the cart, and the later steps read those maps instead of querying
 * again. calcOriginalPrice checks each line against the maps, fills names and extra prices, adds
 * up stock demand per size, and sets base single, total and original prices. Stock, packing-box,
 * member, manual, gift and activity steps then adjust those prices. collectSalePriceInfo totals
 * the savings by sale type, calcAmount totals the cart and adds service fees, and
 * calcFreeOrderPrice zeroes a free order. The order matters because discounts are measured against
 * the original prices set earlier, and invalid input ends the run with a LocalDishException.
 */
package com.talvilia.cashpos.db.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvilia.cashpos.app.util.Tip;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.BatchSideDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.FlavorGroupDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.MealSetDetail;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.OpenTimeConfDetail;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.CalcSourceTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.DishTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.PeriodSettingEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.ServerFeeTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SourceType;
import com.talvilia.cashpos.data.model.bean.orderMeal.BoxInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.DishFlavor;
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSaleItem;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSetInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.ServerFeeInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;
import com.talvilia.cashpos.data.model.bean.orderMeal.StockWarnBean;
import com.talvilia.cashpos.db.entity.DishAdviceSizeEntity;
import com.talvilia.cashpos.db.entity.DishEntity;
import com.talvilia.cashpos.db.entity.DishMealSetEntity;
import com.talvilia.cashpos.db.entity.DishSizeEntity;
import com.talvilia.cashpos.db.entity.DishUnitEntity;
import com.talvilia.cashpos.db.entity.ServiceFeeInfoEntity;
import com.talvilia.cashpos.exception.LocalDishException;
import com.talvilia.cashpos.util.CashierShPriceUtil;
import com.talvilia.cashpos.util.DateUtil;
import com.talvilia.cashpos.util.SaleActivityCacheValidateUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 计算收银机中此笔订单的价格信息
 */
public class ShopCarPriceService extends BaseLocalService {

    /**
     * Shared period service that calcPrice calls after calcOriginalPrice, which by then has queued
     * period-controlled dish ids on the cart's waitHandlePeriodDishIdList.
     */
    private PeriodDishService cashierPeriodDishService = PeriodDishService.getInstance();

    /**
     * Shared activity service that only calcActivityPrice calls, and only when the cart has an
     * activity id.
     */
    private SaleActivityService mSaleActivityService = SaleActivityService.getInstance();

    /**
     * Private so getInstance is the only way to get an instance; all per-calculation state is kept
     * on the ShoppingCar passed in.
     */
    private ShopCarPriceService() {}

    /**
     * Holder idiom: the JVM creates INSTANCE the first time this nested class is loaded, which
     * gives lazy creation without explicit locking.
     */
    private static class SingletonInstance {
        private static final ShopCarPriceService INSTANCE = new ShopCarPriceService();
    }

    /**
     * Returns the one shared instance; concurrent calls on different carts share only the two
     * service references above.
     */
    public static ShopCarPriceService getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * 计算购物车中的价格信息
     *
     * @param carPara
     * @return
     */
    public ShoppingCar calcPrice(ShoppingCar carPara) {
        // An empty cart skips all line processing; it returns a new ShoppingCar that copies only
        // header fields (source, eat type, shop, member, remarks, tables, sequence), so any old
        // totals or sale lists on the input are not carried over.
        if (CollectionUtils.isEmpty(carPara.getDishList())) {

            //此时构建一个空的ShoppingCarDTO 类
            ShoppingCar carDTO = new ShoppingCar();
            carDTO.setSourceType(carPara.getSourceType());
            carDTO.setEatType(carPara.getEatType());
            carDTO.setShopId(carPara.getShopId());
            // The take number and its flag are copied only when the source is fast cashier.
            if (Objects.nonNull(carPara.getSourceType()) && SourceType.CASHIER_FAST.getValue() == carPara.getSourceType()) {
                carDTO.setTakeNo(carPara.getTakeNo());
                carDTO.setTakeNoFlag(carPara.getTakeNoFlag());
            }
            carDTO.setMemberPhone(carPara.getMemberPhone());
            carDTO.setMemberClass(carPara.getMemberClass());
            carDTO.setVipPriceFlag(carPara.getVipPriceFlag());
            carDTO.setWholeRemarkInfoList(carPara.getWholeRemarkInfoList());
            carDTO.setTableList(carPara.getTableList());
            carDTO.setSeq(carPara.getSeq());
            carDTO.setLastModify(carPara.getLastModify());
            // calcAmount still runs because the copied source type can add service fees, e.g. a
            // per-table fee taken from the copied table list.
            calcAmount(carDTO);
            return carDTO;
        }

        // 1.0计算菜品维度的数量
        setDishesDimensionCount(carPara);

        // 2.0准备默认数据
        prepareBasicInfo(carPara);

        // 3.0开始做法价格计算
        calcOriginalPrice(carPara);

        // 4.0校验购物车中哪些菜不在售卖时间
        cashierPeriodDishService.checkDishUsableLogic(carPara);

        // 5.0开始兑库
        checkStockNum(carPara);
        // When any size's demand exceeds its stock and checkStockNum did not waive it, the cart is
        // returned here without box fees, discounts or totals; the caller must check
        // getStockWarnDTOList first.
        if (CollectionUtils.isNotEmpty(carPara.getStockWarnDTOList())) {
            return carPara;
        }

        // 6.0开始外带盒计算费用
        calcPackPrice(carPara);

        // 7.0开始会员价格计算
        calcMemberPrice(carPara);

        // 8.0开始手动打折价格计算
        calcManualDiscountPrice(carPara);

        // 9.0开始赠菜价格计算
        calcGiveDishPrice(carPara);

        //此接口是处理 规则类型的促销
        if (Objects.nonNull(carPara.getActivityId())) {
            // 处理选择了优惠活动的优惠信息
            carPara = calcActivityPrice(carPara);

            // 开始会员价格计算
            calcMemberPrice(carPara);
        } else {
            // Reached only when no activity id is set. In the other branch, carPara may be
            // replaced by the activity service's result or by the deep copy made before that call,
            // and member pricing runs again on that object, which is what the method returns.
            SaleActivityCacheValidateUtil.clearCashierActivityInfo(carPara);
        }

        // 10.0收集促销价格信息
        collectSalePriceInfo(carPara);

        // 11.0计算服务费
        // 在收集促销价格信息后计算
        calcAmount(carPara);

        // 12.0免单将价格清零
        calcFreeOrderPrice(carPara);
        // The cart returned is the same object passed in unless the activity branch replaced it.
        LogUtils.i("计算价格后的购物车信息 calcPrice = ", carPara);
        return carPara;
    }


    /**
     * 设置菜品的维度数量
     * @param carPara
     */
    private void setDishesDimensionCount(ShoppingCar carPara) {
        // Temp dishes are left out and get no dimension count. The other lines are grouped by dish
        // id across all their sizes.
        Map<String, List<OrderDishDetail>> dishesMap = carPara.getDishList()
                .stream()
                .filter(detail -> !Boolean.TRUE.equals(detail.getTempDishFlag()))
                .collect(Collectors.groupingBy(OrderDishDetail::getDishId));
        for ( Map.Entry<String, List<OrderDishDetail>> entry : dishesMap.entrySet()) {
            // Sums the counts of every line of one dish, e.g. two lines of the same dish with
            // counts 2 and 3 give 5.
            Integer dimensionCount = entry.getValue().stream()
                    .mapToInt(OrderDishDetail::getCount)
                    .sum();
            // Every line in the group gets the same total, which calcOriginalPrice compares with
            // the dish's minimum order count.
            entry.getValue().forEach(v -> v.setDishDimensionCount(dimensionCount));
        }
    }

    /**
     * Turns each line's saving (original total minus total) into cart-level sums by sale type,
     * plus per-tag lists for manual discounts and reductions. A sum stays null when no line adds
     * to it, so null means the type is absent and 0 means it applied with no saving.
     */
    private void collectSalePriceInfo(ShoppingCar carPara) {
        // Keyed by the line's sale tag, so savings of lines with the same tag merge, e.g. cuts of
        // 150 and 50 under one tag become one entry of 200.
        Map<String, Integer> discountMap = new HashMap();
        Map<String, Integer> reduceMap = new HashMap();
        Integer discountSum = null;
        Integer reduceSum = null;
        Integer vipSum = null;
        Integer activitySum = null;
        Integer giveDishSum = null;
        // The cart flag is reset once, so it is true when any line has a sale type; each line's
        // flag is reset on that line.
        carPara.setCutPriceFlag(false);
        // Each line's cut-price flag is reset and then set again only if the line has at least one
        // sale type.
        for (OrderDishDetail carDish : carPara.getDishList()) {
            carDish.setCutPriceFlag(false);
            List<Integer> saleTypeList = carDish.getSaleTypeList();
            if (CollectionUtils.isNotEmpty(saleTypeList)) {
                carDish.setCutPriceFlag(true);
                if (!carPara.getCutPriceFlag()) {
                    carPara.setCutPriceFlag(true);
                }
            } else {
                // Lines with no sale type add nothing to any sum.
                continue;
            }
            // A line with one sale type puts its whole saving into that type's bucket, e.g.
            // original total 3000 and total 2400 add 600.
            if (saleTypeList.size() == 1) {
                Integer type = saleTypeList.get(0);
                // The original total includes any box fees added by calcBoxInfo, because that step
                // also moves the original single price, so boxes never count as a saving.
                Integer cutPrice = carDish.getOriginalTotalPrice() - carDish.getTotalPrice();
                if (SaleTypeEnum.VIP.getCode() == type) {
                    if (Objects.isNull(vipSum)) {
                        vipSum = 0;
                    }
                    vipSum += cutPrice;
                } else if (SaleTypeEnum.DISCOUNT.getCode() == type) {
                    if (Objects.nonNull(discountMap.get(carDish.getSaleTag()))) {
                        Integer oldCutPrice = discountMap.get(carDish.getSaleTag());
                        discountMap.put(carDish.getSaleTag(), oldCutPrice + cutPrice);
                    } else {
                        discountMap.put(carDish.getSaleTag(), cutPrice);
                    }

                    if (Objects.isNull(discountSum)) {
                        discountSum = 0;
                    }
                    discountSum += cutPrice;
                } else if (SaleTypeEnum.REDUCE.getCode() == type) {
                    if (Objects.nonNull(reduceMap.get(carDish.getSaleTag()))) {
                        Integer oldCutPrice = reduceMap.get(carDish.getSaleTag());
                        reduceMap.put(carDish.getSaleTag(), oldCutPrice + cutPrice);
                    } else {
                        reduceMap.put(carDish.getSaleTag(), cutPrice);
                    }
                    if (Objects.isNull(reduceSum)) {
                        reduceSum = 0;
                    }
                    reduceSum += cutPrice;
                } else if (SaleTypeEnum.GIVE_DISH.getCode() == type) {
                    if (Objects.isNull(giveDishSum)) {
                        giveDishSum = 0;
                    }
                    giveDishSum += cutPrice;
                } else if (SaleTypeEnum.FREE_ORDER.getCode() == type) {
                    carDish.setSaleFlag(true);
                    carDish.setSaleTag("免");
                } else {
                    cutPrice = carDish.getOriginalTotalPrice() - carDish.getTotalPrice();
                    if (Objects.isNull(activitySum)) {
                        activitySum = 0;
                    }
                    activitySum = activitySum + cutPrice;
                }
            } else if (saleTypeList.size() == 2) {
                Integer vipCutPrice;
                // For weighed dishes the unit count is count divided by multiple and rounded, e.g.
                // price 1000, vipPrice 800, count 1500, multiple 1000 gives round(1.5) = 2 units
                // and a member cut of 400.
                if (Boolean.TRUE.equals(carDish.getWeighDishFlag())) {
                    vipCutPrice = carDish.getPrice() - carDish.getVipPrice();
                    vipCutPrice = vipCutPrice * Long.valueOf(Math.round(carDish.getCount() / carDish.getMultiple().doubleValue())).intValue();
                } else {
                    vipCutPrice = carDish.getPrice() - carDish.getVipPrice();
                    vipCutPrice = vipCutPrice * carDish.getCount();
                }
                // Example for a plain line: price 1000, vipPrice 800, count 3 gives a member cut
                // of 600; with original total 3000 and total 2100, the remaining 300 goes to
                // activitySum.
                Integer otherCutPrice = carDish.getOriginalTotalPrice() - carDish.getTotalPrice() - vipCutPrice;
                if (Objects.isNull(vipSum)) {
                    vipSum = 0;
                }
                vipSum += vipCutPrice;
                if (Objects.isNull(activitySum)) {
                    activitySum = 0;
                }
                activitySum += otherCutPrice;
            } else {
                // A line may carry at most two sale types; three or more stops the calculation.
                throw new LocalDishException("菜品有3个活动辣");
            }
        }
        // The manual sum covers gift, discount and reduction, and stays null only when all three
        // are null.
        Integer manualSum = null;
        if (giveDishSum != null || discountSum != null || reduceSum != null) {
            manualSum = (giveDishSum == null ? 0 : giveDishSum) +
                    (discountSum == null ? 0 : discountSum) +
                    (reduceSum == null ? 0 : reduceSum);
        }
        // The overall sale sum adds manual, member and activity savings and stays null when all
        // are null.
        Integer salePriceSum = null;
        if (manualSum != null || vipSum != null || activitySum != null) {
            salePriceSum = (manualSum == null ? 0 : manualSum) +
                    (vipSum == null ? 0 : vipSum) +
                    (activitySum == null ? 0 : activitySum);
        }
        carPara.setSalePriceSum(salePriceSum);
        carPara.setVipSalePriceSum(vipSum);
        carPara.setActivitySalePriceSum(activitySum);
        carPara.setGiveSalePriceSum(giveDishSum);

        // These lists come from HashMaps, so their order is not defined.
        List<OrderSaleItem> manualDiscountList = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : discountMap.entrySet()) {
            OrderSaleItem discountItem = new OrderSaleItem();
            discountItem.setSaleTag(entry.getKey());
            discountItem.setCutPrice(entry.getValue());
            manualDiscountList.add(discountItem);
        }
        carPara.setManualDiscountList(manualDiscountList);
        List<OrderSaleItem> manualReduceList = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : reduceMap.entrySet()) {
            OrderSaleItem discountItem = new OrderSaleItem();
            discountItem.setSaleTag(entry.getKey());
            discountItem.setCutPrice(entry.getValue());
            manualReduceList.add(discountItem);
        }
        carPara.setManualReduceList(manualReduceList);
        carPara.setManualSalePriceSum(manualSum);
        carPara.setManualReduceSalePriceSum(reduceSum);
        carPara.setManualDiscountSalePriceSum(discountSum);
    }

    /**
     * Picks the service fees that apply right now and prices each one against the cart. It reads
     * carPara.getAmount, so calcAmount must set the dish total first. It then writes the fee total
     * and a list with one entry per applied fee.
     */
    private void calcServiceFeePrice(ShoppingCar carPara) {
        Date now = new Date();
        // 获取全部符合本地传参的服务费实体
        List<ServiceFeeInfoEntity> serviceFeeInfoEntities = db.serviceFeeDao().getValidServiceFee();
        int dayOfWeek = DateUtil.getDayOfWeek(now);
        // Cuts a fixed slice of characters out of the formatted current time; it is compared as a
        // string with each slot's start and end, so both must use the same zero-padded layout.
        String nowTime = DateUtil.toString(now, DateUtil.FORMAT_DATE_TIME).substring(11, 16);
        List<ServiceFeeInfoEntity> serviceFeeList = serviceFeeInfoEntities.stream()
                .filter(s -> {
                    // When validType is 2, a fee is dropped before its start time or after its end
                    // time; times equal to either bound are kept.
                    if (s.getValidType() == 2 && (now.before(DateUtil.strToDateTime(s.getValidStartTime())) ||
                            now.after(DateUtil.strToDateTime(s.getValidEndTime())))) {
                        return false;
                    }
                    // The current weekday must be in the fee's JSON week list, and the time must
                    // fall in a slot whose start is excluded and end included, e.g. for a slot
                    // 11:00 to 14:00, 11:00 does not match and 14:00 does.
                    if (JSONArray.parseArray(s.getAvailableWeekList(), Integer.class).contains(dayOfWeek)) {
                        for (OpenTimeConfDetail conf : JSONArray.parseArray(s.getOpenTimeConf(), OpenTimeConfDetail.class)) {
                            if (nowTime.compareTo(conf.getStartTime()) > 0 && nowTime.compareTo(conf.getEndTime()) <= 0) {
                                return true;
                            }
                        }
                        return false;
                    }
                    return false;
                })
                .collect(Collectors.toList());

        // Every matching fee gets an entry, even when its amount works out to 0.
        Integer serviceFeeSum = 0;
        List<ServerFeeInfo> saleList = new ArrayList<>();
        List<OrderDishDetail> carDishList = carPara.getDishList();
        for (ServiceFeeInfoEntity entity : serviceFeeList) {
            ServerFeeInfo saleItem = new ServerFeeInfo();
            saleItem.setId(entity.getId());
            saleItem.setType(entity.getType());
            saleItem.setTypeStr(ServerFeeTypeEnum.getByCode(entity.getType()).getDesc());
            Integer tempSum = 0;
            // An order fee is a percentage of the dish total minus the totals of excluded sizes.
            if (entity.getType() == ServerFeeTypeEnum.ORDER_FEE.getCode()) {
                Integer tempAmount = carPara.getAmount();
                // Loads the size ids this fee ignores, one query per matching order-fee entity.
                Set<Long> serviceFeeDishIgnoreIdSet = db.serviceFeeDao().getByServeFeeId(entity.getId()).stream().map(d -> d.getSizeId()).collect(Collectors.toSet());
                for (OrderDishDetail carDish : carDishList) {
                    // Only lines that are not exited and not temp dishes are subtracted; temp
                    // dishes have no parsable size id to match.
                    if (!carDish.getExitFlag() && !Boolean.TRUE.equals(carDish.getTempDishFlag())) {
                        if (serviceFeeDishIgnoreIdSet.contains(Long.parseLong(carDish.getSizeId()))) {
                            tempAmount -= carDish.getTotalPrice();
                        }
                    }
                }
                tempSum = Math.round(tempAmount * entity.getServiceFeeRate() / 100);
            } else if (entity.getType() == ServerFeeTypeEnum.TABLE_FEE.getCode()) {
                // A table fee is the per-table amount times the number of tables on the cart, e.g.
                // 500 × 2 tables = 1000.
                Integer tableNum = carPara.getTableList().size();
                tempSum = entity.getServiceFeePerTable() * tableNum;
            }
            saleItem.setAmount(tempSum);
            saleList.add(saleItem);
            serviceFeeSum = serviceFeeSum + tempSum;
        }

        // Both values are replaced on every run, so fees that no longer apply disappear.
        carPara.setServiceFeePriceSum(serviceFeeSum);
        carPara.setServiceFeeSaleList(saleList);
    }

    /**
     * Sums totals and original totals over lines that are not exited. A table order also gets
     * service fees, and a zero-rounding amount is taken off. A negative result throws.
     */
    private void calcAmount(ShoppingCar carPara) {
        List<OrderDishDetail> carDishList = carPara.getDishList();
        Integer sum = 0;
        Integer originalSum = 0;
        // Exited lines count toward neither sum.
        for (OrderDishDetail carDish : carDishList) {
            if (!carDish.getExitFlag()) {
                sum += carDish.getTotalPrice();
                originalSum += carDish.getOriginalTotalPrice();
            }
        }
        // 此处 计算餐桌上的服务费
        if (carPara.getSourceType() == SourceType.CASHIER_TABLE.getValue()) {
            // 设置商品总价
            carPara.setAmount(sum);
            // 计算服务费
            calcServiceFeePrice(carPara);

            sum += carPara.getServiceFeePriceSum();
            originalSum += carPara.getServiceFeePriceSum();
        }
        // 此处对抹零进行处理
        if (carPara.getZeroFlag()) {
            // The rounding amount comes off the amount only, so it shows up as the gap to
            // originalAmount, e.g. 4950 less 50 gives 4900.
            sum -= carPara.getZeroAmount();
            carPara.setCutPriceFlag(true);
        }
        // A negative total, e.g. rounding larger than the sum, stops the calculation.
        if (sum < 0) {
            throw new LocalDishException("菜品总价不能小于0,请检查!");
        }
        // The amount set for fee calculation above is replaced here by the final figure.
        carPara.setAmount(sum);
        carPara.setOriginalAmount(originalSum);
    }

    /**
     * 填充套餐中菜品信息
     *
     * @param carPara
     */
    private void fillMealSetDishName(ShoppingCar carPara) {
        // Any failure while loading child names is rethrown as a LocalDishException with the
        // cause's text in its message.
        try {
            // A null dish list is treated as empty, so no query is made.
            List<OrderDishDetail> carDishList = Optional.ofNullable(carPara.getDishList()).orElse(new ArrayList<>());
            // 过滤出套餐中的子菜品，并按菜品id分组
            Map<String, List<OrderSetInfo>> setInfoFromCarMap = carDishList
                    .stream()
                    .filter(carDish -> !Objects.equals(carDish.getType(), DishTypeEnum.DISH.getType()))
                    .map(OrderDishDetail::getMealSetInfoList)
                    .flatMap(Collection::stream).filter(Objects::nonNull)
                    .collect(Collectors.groupingBy(OrderSetInfo::getDishId));

            // 取出套餐中菜品的id
            Set<String> mealSetDishIds = setInfoFromCarMap.keySet();
            // Lines of type DISH are skipped, and every child of the other lines is grouped by
            // dish id so one name update reaches all of them.
            if (!mealSetDishIds.isEmpty()) {
                List<DishEntity> dishEntityList = null; //从本地数据库中查询
                List<Long> dishIds = new ArrayList<>();
                for (String mealSetDishId : mealSetDishIds) {
                    dishIds.add(Long.valueOf(mealSetDishId));
                }

                // One query loads every child dish for this shop.
                dishEntityList = db.dishDao().getDishByDishIds(carPara.getShopId(), dishIds);

                if (dishEntityList != null) {
                    // 遍历菜品列表，更新购物车中对应菜品的名称
                    for (DishEntity dish : dishEntityList) {
                        // Every child entry with that dish id gets the stored dish name.
                        Optional.ofNullable(setInfoFromCarMap.get(String.valueOf(dish.getId()))).ifPresent(infoList -> {
                            infoList.forEach(info -> info.setDishName(dish.getDishName()));
                        });
                    }
                }
            }
        } catch (Exception e) {
            // The message keeps the original exception's text.
            throw new LocalDishException("给套餐里面的子菜品填充DishName异常:" + e);
        }
    }

    /**
     * 处理加价菜\做法\套餐基价\规格基价 开始计算菜品的基础价格
     *
     * @param carPara
     */
    private void calcOriginalPrice(ShoppingCar carPara) {
        // Each line ends up with base, single, total and original prices, and new lines also get
        // validated details and stock demand.
        List<OrderDishDetail> carDishList = carPara.getDishList();
        // Child names are refreshed for every set line, including lines already ordered, which
        // skip the rest of the loop.
        fillMealSetDishName(carPara);

        // 初始化库存预警数据
        if (carPara.getStockWarnDTOMap() == null) {
            carPara.setStockWarnDTOMap(new HashMap<>());
        }
        // Cleared each run because buildStockNum adds into this map, so counts from an earlier run
        // on the same cart would otherwise pile up.
        carPara.getStockWarnDTOMap().clear();
        for (OrderDishDetail carDish : carDishList) {
            // An already-ordered line is not checked again and adds no stock demand; only its
            // manual price override is applied before its prices are recomputed.
            if (carDish.getAlreadyOrderFlag()) {
                if (Objects.nonNull(carDish.getManualPrice())) {
                    carDish.setPrice(carDish.getManualPrice());
                }
                calcBaseOriginalPrice(carDish);
                continue;
            }
            // Temp dishes get fixed defaults: vipPrice -1 makes calcMemberPrice skip them, and the
            // type becomes a single dish, so they never take the set paths.
            if (Boolean.TRUE.equals(carDish.getTempDishFlag())) {
                carDish.setMinNum(1);
                carDish.setWeighDishFlag(false);
                carDish.setManualDiscountFlag(true);
                carDish.setVipPrice(-1);
                carDish.setNecessityFlag(false);
                carDish.setType(DishTypeEnum.DISH.getType());
                calcBaseOriginalPrice(carDish);
                continue;
            }

            // The name parts are used only in error messages; the size name is wrapped in
            // full-width parentheses.
            String dishName = StringUtils.isTrimEmpty(carDish.getDishName()) ? "" : carDish.getDishName();
            String sizeName = StringUtils.isTrimEmpty(carDish.getSizeName()) ? "" : "（" + carDish.getSizeName() + "）";
            // 这个规格对应的信息
            DishSizeEntity dishSizeEntity = carPara.getInputSizeMap().get(Long.parseLong(carDish.getSizeId()));
            // A size id missing from the loaded map stops the calculation with the dish and size
            // name, or a generic message when both are blank.
            if (Objects.isNull(dishSizeEntity)) { // 如果规格为空则说明菜品不在售
                throw new LocalDishException(StringUtils.isTrimEmpty(dishName + sizeName) ? "规格已下架" : dishName + sizeName + "已下架");
            }
            // The dish is found through the size's dish id, not the line's own dish id, which is
            // overwritten with it further down.
            DishEntity dishEntity = carPara.getInputDishMap().get(dishSizeEntity.getDishId());
            //判断菜品是否存在且已上架
            if (Objects.isNull(dishEntity) || !dishEntity.getOnSale()) {
                throw new LocalDishException(dishName + "已下架");
            }
            // The line's sell-out flag is taken from its size; handleMealSetInfo may later set it
            // to true because of a child.
            carDish.setSellOutFlag(dishSizeEntity.getSellOutFlag());
            // Period-controlled dishes are queued for the sale-time check that calcPrice runs
            // after this method.
            if (PeriodSettingEnum.SET.code == dishEntity.getPeriodSettingFlag()) {
                carPara.getWaitHandlePeriodDishIdList().add(dishEntity.getId());
            }
            // The minimum is checked against the count across all lines of this dish, e.g. a
            // minimum of 3 passes with lines of 1 and 2.
            if (dishEntity.getMiniCopiesCount() > carDish.getDishDimensionCount()) {
                throw new LocalDishException("添加的数量不能小于最小起售份数");
            }
            // 设置这个菜的最小起售份数
            carDish.setMinNum(dishEntity.getMiniCopiesCount());
            // 这个菜单对应的规格名称
            DishAdviceSizeEntity adviceSizeEntity = carPara.getInputAdviceSizeMap().get(dishSizeEntity.getSizeAdviceId());
            // A size whose size-name row is missing stops the calculation.
            if (Objects.isNull(adviceSizeEntity)) {
                throw new LocalDishException(dishEntity.getDishName() + "规格名称已下架");
            }
            String adviceSizeName = adviceSizeEntity.getSizeName();
            // The unit name is filled only for weighed dishes, from the map prepareBasicInfo
            // builds when the cart has weighed dishes.
            carDish.setWeighDishFlag(dishEntity.getWeighDishFlag());
            if (Boolean.TRUE.equals(carDish.getWeighDishFlag())) {
                carDish.setUnitName(carPara.getInputDishRelUnitNameMap().get(dishEntity.getId()));
            }


            if (!carDish.getAlreadyOrderFlag()) {
                // The line's count is recorded for its size with a set count of 1; the size's
                // stock and sell-out flag are carried so buildStockNum does not need to look them
                // up.
                CheckStockDTO checkStockDTO = new CheckStockDTO();
                checkStockDTO.setCount(carDish.getCount());
                checkStockDTO.setDishName(dishEntity.getDishName());
                checkStockDTO.setSizeId(dishSizeEntity.getId());
                checkStockDTO.setSellOutFlag(dishSizeEntity.getSellOutFlag());
                if (Boolean.TRUE.equals(dishEntity.getWeighDishFlag())) {
                    // The multiple is passed only for weighed dishes; CheckStockDTO.getMultiple
                    // returns 1 otherwise.
                    checkStockDTO.setMultiple(carDish.getMultiple());
                }
                checkStockDTO.setSellOutFlag(dishSizeEntity.getSellOutFlag());
                checkStockDTO.setSellOutCount(dishSizeEntity.getRealStockNum());
                checkStockDTO.setSizeName(adviceSizeName);
                // A plain line uses a multiplier of 1, while set children are multiplied by their
                // parent line's count.
                buildStockNum(carPara, checkStockDTO, 1);
            }

            // 设置这个菜的Vip价格
            carDish.setVipPrice(dishSizeEntity.getVipPrice());

            // 设置这个菜是否可以手动打折
            carDish.setManualDiscountFlag(dishEntity.getCashierManualDiscountFlag());

            // 初始化单个商品价格
            carDish.setPrice(dishSizeEntity.getPrice());
            // A manual price replaces the size price as the base, while vipPrice stays the size's
            // member price.
            if (Objects.nonNull(carDish.getManualPrice())) {
                carDish.setPrice(carDish.getManualPrice());
            }

            // 设置菜品id
            carDish.setDishId(String.valueOf(dishSizeEntity.getDishId()));

            // 设置这个菜的类型
            carDish.setType(dishEntity.getType());

            // 设置这个菜的名称
            carDish.setDishName(dishEntity.getDishName());

            // 设置这个规格的名称
            carDish.setSizeName(adviceSizeName);

            // 设置这个菜的菜品分类
            carDish.setCategoryId(dishEntity.getCategoryId());

            // 有可能做法的id找不到对应的做法信息, 然后就说这个做法已下架
            this.handleFlavorDetailInfo(carPara, carDish.getDishName(), Long.parseLong(carDish.getDishId()), carDish.getFlavorDetailList());

            // Flavor ids and names have been checked above, so calcFlavorPrice only has to
            // validate group rules and set extra prices.
            LogUtils.d("2.1做法价格计算 carDish.getFlavorDetailList():" + carDish.getFlavorDetailList());

            //计算做法的加价
            this.calcFlavorPrice(carPara.getInputFlavorDetailMap(), carDish);

            // 有可能用户选择的所有配料, 查询不到. 所以管理后台配料已下架
            List<DishSide> sideList = carDish.getSideList();
            // Sides are priced only when chosen, so calcBaseOriginalPrice can add their
            // sideTotalPrice below.
            if (CollectionUtils.isNotEmpty(sideList)) {
                this.buildSideInfo(carPara, sideList, Long.parseLong(carDish.getDishId()), carDish.getDishName());
            }

            // 如果是套餐则需要对套餐中的每个菜品的做法进行处理计算
            this.handleMealSetInfo(carPara, carDish);

            // 计算所选菜品的基价
            calcBaseOriginalPrice(carDish);
        }
    }


    /**
     * 计算每个菜品中做法的加价信息
     *
     * @param dishFlavorMap
     * @param dish
     */
    private void calcFlavorPrice(Map<Long, List<BatchDishFlavorDetailDTO>> dishFlavorMap, OrderDishDetail dish) {
        LogUtils.d("开始做法价格计算");
        // A single dish checks its own flavors under its dish id, while both set types check each
        // child's flavors under the child's dish id; any other type gets no flavor pricing.
        Integer dishType = dish.getType();

        // 如果类型是单品
        if (Objects.equals(dishType, DishTypeEnum.DISH.getType())) {
            LogUtils.d("单品");
            Long dishId = Long.parseLong(dish.getDishId());
            doCalcSingleDishFlavorPrice(dishFlavorMap, dishId, dish.getDishName(), dish.getFlavorDetailList());
            // 如果类型是搭配套餐和固定套餐
        } else if (Objects.equals(dishType, DishTypeEnum.MEALSET_TIEINSALE.getType()) || Objects.equals(dishType, DishTypeEnum.MEALSET.getType())) {
            LogUtils.d("套餐");
            List<OrderSetInfo> setInfoList = dish.getMealSetInfoList();

            // Each child uses its own selections and name, so an error names the child dish.
            for (OrderSetInfo setInfo : setInfoList) {
                Long dishId = Long.parseLong(setInfo.getDishId());
                doCalcSingleDishFlavorPrice(dishFlavorMap, dishId, setInfo.getDishName(), setInfo.getFlavorDetailList());
            }
        }
    }


    /**
     * 计算每个菜品中做法的加价信息
     *
     * @param inputFlavorDetailMap
     * @param dishId
     * @param dishName
     * @param selectedFlavorList
     */
    private void doCalcSingleDishFlavorPrice(Map<Long, List<BatchDishFlavorDetailDTO>> inputFlavorDetailMap, Long dishId, String dishName, List<DishFlavor> selectedFlavorList) {
        // 收集已选口味的ID
        Set<Integer> selectedFlavorIds = Optional.ofNullable(selectedFlavorList).orElse(new ArrayList<>())
                .stream()
                .map(DishFlavor::getId)
                .collect(Collectors.toSet());

        // Validation runs even with nothing selected, so a required flavor group with no selection
        // still throws.
        LogUtils.d("已选口味的详情id集合", selectedFlavorIds);

        // 校验做法
        validateFlavor(inputFlavorDetailMap, dishId, dishName, selectedFlavorIds);
        LogUtils.d("如果没有选择口味，则直接返回");
        // With no selection there are no prices to fill once the group rules have passed.
        if (selectedFlavorList == null || selectedFlavorList.isEmpty()) {
            return;
        }

        // 开始做法价格计算 如果该菜品选择了口味  并且用户选择的所有口味都有效，则直接填充计算
        LogUtils.d("填充口味价格信息");
        // Every selected id is now known for this dish, as handleFlavorDetailInfo has checked.
        fillFlavorPrices(dishName, dishId, selectedFlavorList, inputFlavorDetailMap);
    }


    /**
     * 填充口味价格
     *
     * @param dishName
     * @param dishId
     * @param selectedFlavorList
     * @param inputFlavorDetailMap
     */
    private void fillFlavorPrices(String dishName, Long dishId, List<DishFlavor> selectedFlavorList, Map<Long, List<BatchDishFlavorDetailDTO>> inputFlavorDetailMap) {
        // A dish with no configured flavors gives an empty map, so any selected flavor for it
        // throws below.
        List<BatchDishFlavorDetailDTO> flavorDetailDTOS = inputFlavorDetailMap.getOrDefault(dishId, Collections.emptyList());
        // 获取当前菜品关联的口味信息
        LogUtils.d("获取当前菜品关联的口味信息", flavorDetailDTOS);
        // Keyed by option id; when two rows share an option id, the first one is kept.
        Map<Integer, BatchDishFlavorDetailDTO> detailIdMap = flavorDetailDTOS.stream()
                .collect(Collectors.toMap(
                        BatchDishFlavorDetailDTO::getDetailId,
                        Function.identity(),
                        (existingValue, newValue) -> existingValue));
        LogUtils.d("将口味信息按照detailId映射成Map", detailIdMap);



        LogUtils.d("遍历已选口味列表，填充口味价格信息");
        for (DishFlavor flavor : selectedFlavorList) {
            // 根据口味的ID获取数据库中口味的价格
            // 获取这个做法对应的所有信息
            BatchDishFlavorDetailDTO flavorDetailDTO = detailIdMap.get(flavor.getId());
            // 如果这个做法为空则说明未查询到
            if (flavorDetailDTO == null) {
                throw new LocalDishException(String.format("菜品%s的口味%s未查询到", dishName, flavor.getDetailName()));
            }
            // Only options whose extra-price type is 2 copy the configured extra price; other
            // options keep whatever extraPrice they already had.
            if (!Objects.equals(flavorDetailDTO.getExtraPriceType(), 2)) {
                continue;
            }

            // calcBaseOriginalPrice later adds this amount to the line's single price, or to the
            // weighed flavor total.
            flavor.setExtraPrice(flavorDetailDTO.getExtraPrice());

            LogUtils.d("口味价格", flavor);
        }
    }

    /**
     * 校验做法
     *
     * @param inputFlavorDetailMap
     * @param dishId
     * @param dishName
     * @param selectedFlavorIdSet
     */
    private void validateFlavor(Map<Long, List<BatchDishFlavorDetailDTO>> inputFlavorDetailMap, Long dishId, String dishName, Set<Integer> selectedFlavorIdSet) {
        LogUtils.d("inputFlavorDetailMap", inputFlavorDetailMap);
        // 获取当前菜品关联的口味信息
        List<BatchDishFlavorDetailDTO> flavorDetailDTOS = inputFlavorDetailMap.getOrDefault(dishId, new ArrayList<>());
        LogUtils.d("当前菜品关联的口味信息", flavorDetailDTOS);

        //校验口味
        //校验菜品口味个数与选中个数不匹配
        if (flavorDetailDTOS.size() < selectedFlavorIdSet.size()) {
            // More distinct selections than configured options cannot all be valid, e.g. 3
            // selected against 2 configured throws.
            throw new LocalDishException(String.format("菜品%s的口味计算异常，口味数量异常", dishName));
        }

        // Each row is one option within a group; getId is the group id and getDetailId is the
        // option id.
        Map<Integer, List<BatchDishFlavorDetailDTO>> flavorGroupMap = flavorDetailDTOS.stream()
                .collect(Collectors.groupingBy(BatchDishFlavorDetailDTO::getId));
        LogUtils.d("flavorGroupMap", flavorGroupMap);

        for (Map.Entry<Integer, List<BatchDishFlavorDetailDTO>> entryItem : flavorGroupMap.entrySet()) {
            // Group settings are read from the group's first row, so every row of a group is
            // expected to carry the same settings.
            FlavorGroupDTO flavorGroupDTO = FlavorGroupDTO.builder()
                    .flavorGroupId(entryItem.getValue().get(0).getId())
                    .isMulti(entryItem.getValue().get(0).getIsMulti())
                    .isMust(entryItem.getValue().get(0).getIsMust())
                    .maxFlavor(entryItem.getValue().get(0).getMaxFlavor())
                    .flavorName(entryItem.getValue().get(0).getFlavorName())
                    .build();
            List<BatchDishFlavorDetailDTO> flavorGroupDTOList = entryItem.getValue();
            LogUtils.d("flavorGroupMapItem", entryItem.getValue());
            //校验做法分组的必选
            if (Objects.equals(flavorGroupDTO.getIsMust(), 1)) {
                Set<Integer> flavorGroupIdSet = Optional.ofNullable(flavorGroupDTOList).orElse(new ArrayList<>())
                        .stream()
                        .map(BatchDishFlavorDetailDTO::getDetailId)
                        .collect(Collectors.toSet());


                LogUtils.d("当前菜品的该口味分组必选", flavorGroupIdSet);
                LogUtils.d("selectedFlavorIdSet", selectedFlavorIdSet);
                // A required group with at least one option must share an id with the selection,
                // otherwise the group's name is reported.
                if (!CollectionUtils.isEmpty(flavorGroupIdSet) && !CollectionUtils.containsAny(flavorGroupIdSet, selectedFlavorIdSet)) {
                    throw new LocalDishException(String.format("菜品【%s】的口味分组【%s】必选", dishName, flavorGroupDTO.getFlavorName()));
                }
                // The count rules use only the selections that belong to this group.
                validateSelectedFlavorCount(dishName, selectedFlavorIdSet, flavorGroupDTO, flavorGroupIdSet);
            }
        }
    }

    /**
     * Counts how many selected ids fall in this group; a single-choice group (isMulti 0) allows at
     * most 1, and a non-null maxFlavor caps the count, e.g. a maximum of 2 with 3 chosen throws.
     */
    private void validateSelectedFlavorCount(String dishName, Set<Integer> selectedFlavorIdSet, FlavorGroupDTO flavorGroupDTO, Set<Integer> flavorGroupIdSet) {
        LogUtils.d("当前分组选择了多少个");
        // Selections from other groups are excluded by taking the intersection.
        int selectCountForItemGroup = CollectionUtils.intersection(flavorGroupIdSet, selectedFlavorIdSet).size();
        //单选的话 不能多于一个
        if (Objects.equals(flavorGroupDTO.getIsMulti(), 0)) {
            if (selectCountForItemGroup > 1) {
                throw new LocalDishException(String.format("菜品%s的口味分组%s只能单选，当前选择了%d个", dishName, flavorGroupDTO.getFlavorName(), selectCountForItemGroup));
            }
        }
        //校验口味分组限选
        //多选的话可以选几个
        if (flavorGroupDTO.getMaxFlavor() != null && selectCountForItemGroup > flavorGroupDTO.getMaxFlavor()) {
            throw new LocalDishException(String.format("菜品%s的口味分组%s最多只能选择%d个，当前选择了%d个", dishName, flavorGroupDTO.getFlavorName(), flavorGroupDTO.getMaxFlavor(), selectCountForItemGroup));
        }
    }


    /**
     * 计算基础菜品价格
     *
     * @param carDish
     */
    private void calcBaseOriginalPrice(OrderDishDetail carDish) {
        // 循环计算 加料的
        List<DishSide> sideList = carDish.getSideList();
        // Builds one unit's price from the base price plus sides, flavors and set-child extras.
        // Example: price 1800, side 300 and flavor 200 give 2300.
        Integer singlePrice = carDish.getPrice();
        Integer weighSideTotalPrice = 0;
        int weightFlavorPrice = 0;
        // For weighed dishes, side and flavor extras go into separate totals instead of the single
        // price.
        if (CollectionUtils.isNotEmpty(sideList)) {
            for (DishSide side : sideList) {
                if (Objects.equals(Boolean.TRUE, carDish.getWeighDishFlag())) {
                    weighSideTotalPrice = weighSideTotalPrice + side.getSideTotalPrice();
                } else {
                    singlePrice = singlePrice + side.getSideTotalPrice();
                }
            }
        }

        // 循环计算 做法的
        List<DishFlavor> flavorList = carDish.getFlavorDetailList();
        if (CollectionUtils.isNotEmpty(flavorList)) {
            for (DishFlavor dishFlavor : flavorList) {
                if (Objects.equals(Boolean.TRUE, carDish.getWeighDishFlag())) {
                    // The long extra price is added and narrowed to int for the weighed flavor
                    // total.
                    weightFlavorPrice = (int) (weightFlavorPrice + Optional.ofNullable(dishFlavor.getExtraPrice()).orElse(0L));
                } else {
                    // Math.toIntExact throws ArithmeticException if the sum leaves the int range.
                    singlePrice = Math.toIntExact(singlePrice + Optional.ofNullable(dishFlavor.getExtraPrice()).orElse(0L));
                }
            }
        }


        // 如果是套餐则计算套餐内每个菜品的费用
        List<OrderSetInfo> setInfoList = carDish.getMealSetInfoList();
        // Set-child extras always go into singlePrice, scaled by the child's count, even on a
        // weighed line.
        if (CollectionUtils.isNotEmpty(setInfoList)) {
            for (OrderSetInfo setInfo : setInfoList) {
                // 循环计算 加料的
                List<DishSide> sideList2 = setInfo.getSideList();
                if (CollectionUtils.isNotEmpty(sideList2)) {
                    for (DishSide side : sideList2) {
                        // 	加料总价 = 单份子菜品加料总价 * 数量
                        singlePrice = singlePrice + side.getSideTotalPrice() * setInfo.getCount();
                    }
                }

                // 循环计算 做法的
                List<DishFlavor> tempFlavorList = Optional.ofNullable(setInfo.getFlavorDetailList()).orElse(new ArrayList<>());
                for (DishFlavor dishFlavor : tempFlavorList) {
                    // 	计算单品做法价格 = 单品做法价格  总价 = 单份价格 * 数量
                    singlePrice = Math.toIntExact(singlePrice + Optional.ofNullable(dishFlavor.getExtraPrice()).orElse(0L) * setInfo.getCount());
                }

                // 子菜品基价计算
                if (setInfo.getAddPrice() != null) {
                    // The configured add price is charged per child unit, e.g. 500 × 2 adds 1000.
                    singlePrice = singlePrice + setInfo.getAddPrice() * setInfo.getCount();
                }
            }
        }
        // For weighed dishes the separate side and flavor totals are stored on the line; for other
        // lines they are already in singlePrice.
        if (Objects.equals(Boolean.TRUE, carDish.getWeighDishFlag())) {
            carDish.setWeighDishSideTotalPrice(weighSideTotalPrice);
            carDish.setWeightDishFlavorTotalPrice(weightFlavorPrice);
        }
        carDish.setSinglePrice(singlePrice);

        // The original single price is copied from the base just computed, so every later discount
        // is measured against it.
        CashierShPriceUtil.calcTotalPrice(carDish);
        // calcBoxInfo and calcMemberPrice both read this value later.
        carDish.setOriginalSinglePrice(carDish.getSinglePrice());
        CashierShPriceUtil.calcOriginalTotalPrice(carDish);

    }

    /**
     * 1.根据ids从已加载的做法信息中查询做法详情
     * 2.有可能用户选择的所有做法, 查询不到. 所以管理后台做法已下架
     *
     * @param car
     * @param dishName
     * @param dishId
     * @param flavorDetailList
     */
    private void handleFlavorDetailInfo(ShoppingCar car, String dishName, Long dishId, List<DishFlavor> flavorDetailList) {
        // A null or empty flavor list is accepted with no check.
        if (CollectionUtils.isNotEmpty(flavorDetailList)) {
            List<Integer> idList = flavorDetailList.stream().map(DishFlavor::getId).collect(Collectors.toList());
            List<BatchDishFlavorDetailDTO> flavorDetailDTOS = car.getInputFlavorDetailMap().get(dishId);
            // Chosen flavors on a dish with no configured flavors are reported as delisted.
            if (CollectionUtils.isEmpty(flavorDetailDTOS)) {
                throw new LocalDishException(dishName + "的部分做法" + "已下架");
            }
            // Maps option id to its configuration row for this dish.
            Map<Integer, BatchDishFlavorDetailDTO> flavorMap = flavorDetailDTOS.stream()
                    .collect(Collectors.toMap(BatchDishFlavorDetailDTO::getDetailId, Function.identity()));
            // 取出集合间的差集, 如果idList中存在查询不到的做法, 则说明该做法已下架
            idList.removeAll(flavorMap.keySet());
            // Any id left after removing the configured ones is unknown, e.g. chosen [5, 9]
            // against configured {5, 7} leaves 9 and throws.
            if (CollectionUtils.isNotEmpty(idList)) {
                throw new LocalDishException(dishName + "的部分做法" + "已下架");
            }
            // Names are always taken from the configuration, replacing what the request sent.
            for (DishFlavor flavor : flavorDetailList) {
                BatchDishFlavorDetailDTO detailDTO = flavorMap.get(flavor.getId());
                flavor.setDetailName(detailDTO.getDetailName());
            }
        }
    }

    /**
     * 处理开始处理套餐信息逻辑
     *
     * @param car
     * @param carDish
     */
    private void handleMealSetInfo(ShoppingCar car, OrderDishDetail carDish) {
        // 判断是否套餐
        List<OrderSetInfo> inputMealSetInfoList = carDish.getMealSetInfoList();
        // Any type other than DISH is treated as a set and its children are checked against the
        // configuration.
        if (carDish.getType() != DishTypeEnum.DISH.getType().intValue()) {
            // A set must have at least one child.
            if (CollectionUtils.isEmpty(inputMealSetInfoList)) {
                throw new LocalDishException(carDish.getDishName() + "请选择套餐子菜品");
            }

            // Loads the set's child configuration, parsed from JSON by prepareBasicInfo; no entry
            // means the set is no longer configured.
            List<MealSetDetail> mealSetDetailConfList = car.getInputMealSetDishIdMap().get(Long.parseLong(carDish.getDishId()));
            // 为空说明套餐已下架
            if (CollectionUtils.isEmpty(mealSetDetailConfList)) {
                throw new LocalDishException(String.format("套餐%s已下架", carDish.getDishName()));
            }

            // Allowed dish ids, allowed size ids, and configuration entries by id; dish and size
            // are checked separately here and as a pair further down.
            Set<Long> carSetList = mealSetDetailConfList.stream().map(MealSetDetail::getDishId).collect(Collectors.toSet());
            Set<Long> carSetSizeIdList = mealSetDetailConfList.stream().map(MealSetDetail::getSizeId).collect(Collectors.toSet());
            Map<Long, MealSetDetail> mealSetDetailIdConfMap = mealSetDetailConfList.stream().collect(Collectors.toMap(MealSetDetail::getId, Function.identity()));
            // Each child is checked in turn for dish, size, size name, on-sale state, set
            // membership and exact configuration match; it then gets its add price, period
            // queueing, stock demand, flavor names and side prices.
            for (OrderSetInfo setInfo : inputMealSetInfoList) {
                // 检查菜品是否存在
                DishEntity dishEntity = car.getInputDishMap().get(Long.parseLong(setInfo.getDishId()));
                // The child's dish must have been loaded from the database.
                if (Objects.isNull(dishEntity)) {
                    throw new LocalDishException("套餐" + carDish.getDishName() + "中存在非法的菜品");
                } else {
                    setInfo.setDishName(dishEntity.getDishName());
                    setInfo.setCategoryId(dishEntity.getCategoryId());
                }

                // 检查规格是否存在
                DishSizeEntity dishSizeEntity = car.getInputSizeMap().get(Long.parseLong(setInfo.getSizeId()));
                if (Objects.isNull(dishSizeEntity)) {
                    throw new LocalDishException(String.format("套餐%s中%s的规格已下架", carDish.getDishName(), dishEntity.getDishName()));
                } else {
                    // 子菜品售罄时套餐也标记为售罄
                    if (dishSizeEntity.getSellOutFlag()) {
                        // One sold-out child is enough to mark the whole set line sold out.
                        carDish.setSellOutFlag(true);
                    }
                    // 初始化子菜品价格
                    setInfo.setPrice(dishSizeEntity.getPrice());

                    // 规格名称
                    DishAdviceSizeEntity adviceSizeEntity = car.getInputAdviceSizeMap().get(dishSizeEntity.getSizeAdviceId());
                    // The child's size-name row must exist so the child can show its size name.
                    if (Objects.isNull(adviceSizeEntity)) {
                        throw new LocalDishException(String.format("套餐%s中%s的规格名称已下架", carDish.getDishName(), dishEntity.getDishName()));
                    }
                    setInfo.setSizeName(adviceSizeEntity.getSizeName());
                }

                // 检查菜品是否下架
                if (Boolean.TRUE.equals(!dishEntity.getOnSale())) {
                    // Checked after the size checks, so a missing size is reported before a
                    // delisted dish.
                    throw new LocalDishException(String.format("套餐%s中%s已下架", carDish.getDishName(), dishEntity.getDishName()));
                }

                // 有可能请求的菜品不在套餐中
                if (!carSetList.contains(Long.parseLong(setInfo.getDishId()))) {
                    // The dish id must appear somewhere in the set's configuration.
                    throw new LocalDishException(String.format("套餐%s中存在非法的菜品：%s", carDish.getDishName(), dishEntity.getDishName()));
                }

                // 有可能请求的规格不在套餐中
                if (!carSetSizeIdList.contains(Long.parseLong(setInfo.getSizeId()))) {
                    // The size id must appear somewhere in the set's configuration.
                    throw new LocalDishException(String.format("套餐%s中存在非法的规格：%s，菜品：%s", carDish.getDishName(), setInfo.getSizeName(), dishEntity.getDishName()));
                }

                // 校验套餐中的菜品在套餐配置中有记录,如果请求参数有修改,则无法完整匹配上
                MealSetDetail mealSetDetailConf = mealSetDetailIdConfMap.get(Long.parseLong(setInfo.getId()));
                // The child's id must name a configuration entry; if the set was edited since the
                // child was added, the lookup fails and the user is told to re-add the set.
                if (Objects.isNull(mealSetDetailConf)) {
                    throw new LocalDishException(String.format("商户修改了套餐【%s】，请删除后重新添加", carDish.getDishName()));
                }
                // The entry's dish and size must match the child's ids as strings exactly, which
                // ties the pair together.
                if (! mealSetDetailConf.getDishId().toString().equals(setInfo.getDishId())
                || ! mealSetDetailConf.getSizeId().toString().equals(setInfo.getSizeId())) {
                    throw new LocalDishException(String.format("套餐%s中%s与系统中无法完整匹配", carDish.getDishName(), dishEntity.getDishName()));
                }
                //对加价部分进行处理
                if (Objects.nonNull(mealSetDetailConf.getAddPrice())) {
                    // The configured add price overrides the request's value; when the
                    // configuration has none, the child's addPrice is left untouched.
                    setInfo.setAddPriceFlag(true);
                    setInfo.setAddPrice(mealSetDetailConf.getAddPrice());
                }
                // Children with period settings are queued just like top-level dishes.
                if (PeriodSettingEnum.SET.code == dishEntity.getPeriodSettingFlag()) {
                    car.getWaitHandlePeriodDishIdList().add(dishEntity.getId());
                }

                // 兑库
                CheckStockDTO checkStockDTO = new CheckStockDTO();
                // No sell-out flag is set here, so buildStockNum reads it from the size map; the
                // demand is the child count times the parent count, e.g. 2 × 3 lines = 6.
                checkStockDTO.setCount(setInfo.getCount());
                checkStockDTO.setDishName(setInfo.getDishName());
                checkStockDTO.setSizeId(Long.parseLong(setInfo.getSizeId()));
                checkStockDTO.setSizeName(setInfo.getSizeName());

                if (!carDish.getAlreadyOrderFlag()) {
                    buildStockNum(car, checkStockDTO, carDish.getCount());
                }


                // 开始处理每个菜品的做法
                this.handleFlavorDetailInfo(car, setInfo.getDishName(), Long.valueOf(setInfo.getDishId()), setInfo.getFlavorDetailList());
                // 开始处理每个菜品的加料
                if (CollectionUtils.isNotEmpty(setInfo.getSideList())) {
                    this.buildSideInfo(car, setInfo.getSideList(), Long.valueOf(setInfo.getDishId()), setInfo.getDishName());
                }
            }
            // Group quantity rules are checked only after every child has passed the checks above.
            this.checkMealSetValidNum(carDish, inputMealSetInfoList, mealSetDetailConfList, mealSetDetailIdConfMap);
        }
    }

    /**
     * 搭配套餐校验,即分组必选
     *
     * @param carDish
     * @param inputMealSetInfoList
     * @param mealSetDetailConfList
     * @param mealSetDetailIdConfMap
     */
    private void checkMealSetValidNum(OrderDishDetail carDish, List<OrderSetInfo> inputMealSetInfoList, List<MealSetDetail> mealSetDetailConfList, Map<Long, MealSetDetail> mealSetDetailIdConfMap) {
        // Only tie-in sets have per-group quantity rules; fixed sets skip this check.
        if (carDish.getType() == DishTypeEnum.MEALSET_TIEINSALE.getType().intValue()) {
            // Configuration entries are grouped by group name, and each group's required number is
            // read from its first entry.
            Map<String, List<MealSetDetail>> dishGroupNameMap = mealSetDetailConfList.stream().collect(Collectors.groupingBy(MealSetDetail::getDishGroupName));
            Map<String, Integer> validCountMap = new HashMap<>();
            for (OrderSetInfo setInfo : inputMealSetInfoList) {
                // The entry exists because handleMealSetInfo has already checked every child id.
                String dishGroupName = mealSetDetailIdConfMap.get(Long.parseLong(setInfo.getId())).getDishGroupName();
                Integer validNumberMultiple = mealSetDetailIdConfMap.get(Long.parseLong(setInfo.getId())).getCount();
                // The child's count must be an exact multiple of the configured count, e.g.
                // configured 2 and count 4 give multiple 2, while count 3 gives 1 and fails since
                // 2 ≠ 3.
                int multiple = setInfo.getCount() / validNumberMultiple;
                // 不是整数倍就不通过
                if (validNumberMultiple * multiple != setInfo.getCount()) {
                    throw new LocalDishException(String.format("套餐【%s】下【%s】的【%s】需满足【%s】的倍数（当前是：【%s】）", carDish.getDishName(), dishGroupName, setInfo.getDishName(), validNumberMultiple, setInfo.getCount()));
                }
                // Adds the multiples of all children in the same group.
                Integer dishGroupCount = validCountMap.get(dishGroupName);
                if (Objects.isNull(dishGroupCount)) {
                    validCountMap.put(dishGroupName, multiple);
                } else {
                    validCountMap.put(dishGroupName, dishGroupCount + multiple);
                }
            }

            // Every configured group must add up to its required number; a group with no chosen
            // child gives null and fails, e.g. required 2 is met by multiples 1 + 1 but not by 1
            // alone.
            for (Map.Entry<String, List<MealSetDetail>> dishGroupNameEntry : dishGroupNameMap.entrySet()) {
                Integer setInfoSum = validCountMap.get(dishGroupNameEntry.getKey());
                // Counts are per single set and are not multiplied by the parent line's count.
                if (!Objects.equals(setInfoSum, dishGroupNameEntry.getValue().get(0).getValidNumber())) {
                    throw new LocalDishException(String.format("套餐【%s】下【%s】不满足【%s】选【%s】", carDish.getDishName(), dishGroupNameEntry.getKey(), dishGroupNameEntry.getValue().size(), dishGroupNameEntry.getValue().get(0).getValidNumber()));
                }
            }
        }
    }

    /**
     * Loads, with one query per kind, everything the later steps look up and stores it on the
     * cart. The size, dish, size-name, flavor, side and box maps are replaced on every call. The
     * meal-set maps and unit map are written only when the cart has sets or weighed dishes.
     */
    private void prepareBasicInfo(ShoppingCar carPara) {
        List<OrderDishDetail> carDishList = carPara.getDishList();

        List<Long> carSizeLists = new ArrayList<>();
        List<Long> carDishIdList = new ArrayList<>();
        List<Integer> carAdviceSizeIdList = new ArrayList<>();
        List<Long> carBoxDishIdList = new ArrayList<>();
        Set<Long> mealSetIdSet = new HashSet<>();
        for (OrderDishDetail carDish : carDishList) {
            if (Boolean.TRUE.equals(carDish.getTempDishFlag())) {
                continue;
            }
            // Temp dishes are skipped because they have no stored size.
            carSizeLists.add(Long.valueOf(carDish.getSizeId()));

            //如果是套餐，收集套餐及其子菜品的信息
            List<OrderSetInfo> tempMealSetDetailList = carDish.getMealSetInfoList();
            // A line counts as a set here because it has children, not because of its type; its
            // own and its children's dish ids are collected.
            if (CollectionUtils.isNotEmpty(tempMealSetDetailList)) {
                //先获取套餐ID
                mealSetIdSet.add(Long.valueOf(carDish.getDishId()));

                for(OrderSetInfo temp: tempMealSetDetailList){
                    carDishIdList.add(Long.valueOf(temp.getDishId()));
                    carSizeLists.add(Long.valueOf(temp.getSizeId()));
                }
            }
        }

        Map<Long, DishSizeEntity> carSizeMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(carSizeLists)) {
            List<DishSizeEntity> inputCarSizeList = db.dishDao().getDishSizeListByIds(carSizeLists);
            // Keyed by size id, matching the lookups made in calcOriginalPrice and
            // handleMealSetInfo.
            carSizeMap = inputCarSizeList.stream().collect(Collectors.toMap(DishSizeEntity::getId, Function.identity()));
            for (DishSizeEntity size : inputCarSizeList) {
                //1.菜品的dishID
                carDishIdList.add(size.getDishId());
                //2.外带盒
                if (Boolean.TRUE.equals(size.getBoxSettingFlag())) {
                    // A box is itself a dish, so its id is loaded with the dishes and also listed
                    // for the box price query.
                    carDishIdList.add(size.getBoxId());
                    carBoxDishIdList.add(size.getBoxId());
                }
                //3.菜品规格
                carAdviceSizeIdList.add(size.getSizeAdviceId());
            }
        }

        Map<Integer, DishAdviceSizeEntity> carAdviceSizeMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(carAdviceSizeIdList)) {
            List<DishAdviceSizeEntity> inputCarAdviceSizeList = db.dishDao().getAdviceSizeByIds(carAdviceSizeIdList);
            LogUtils.i("prepareBasicInfo inputAdviceSizeList", inputCarAdviceSizeList);
            // Keyed by size-name id, which is what DishSizeEntity.getSizeAdviceId refers to.
            carAdviceSizeMap = inputCarAdviceSizeList.stream().collect(Collectors.toMap(DishAdviceSizeEntity::getId, Function.identity()));
        }

        Map<Long, DishEntity> carDishMap = new HashMap<>();
        Map<Long, List<BatchDishFlavorDetailDTO>> carFlavorDetailMap = new HashMap<>();
        Map<Long, List<BatchSideDTO>> carSideMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(carDishIdList)) {
            List<DishEntity> inputCarDishList = db.dishDao().getDishByIds(carDishIdList);
            LogUtils.i("prepareBasicInfo inputDishList", inputCarDishList);
            carDishMap = inputCarDishList.stream().collect(Collectors.toMap(DishEntity::getId, Function.identity()));

            List<BatchDishFlavorDetailDTO> inputCarFlavorDetailList = db.dishDao().getFlavorDetailListByDishIds(carDishIdList);
            LogUtils.i("prepareBasicInfo inputFlavorDetailList", inputCarFlavorDetailList);
            // Flavor rows are grouped by dish so each dish's rows can be found by its id.
            carFlavorDetailMap = inputCarFlavorDetailList.stream().collect(Collectors.groupingBy(BatchDishFlavorDetailDTO::getDishId));

            List<BatchSideDTO> inputCarSideList = db.dishDao().getDishSideListByDishIds(carDishIdList);
            LogUtils.i("prepareBasicInfo inputSideList", inputCarSideList);
            carSideMap = inputCarSideList.stream().collect(Collectors.groupingBy(BatchSideDTO::getDishId));
        }

        Map<Long, DishSizeEntity> carBoxSizeMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(carBoxDishIdList)) {
            // Box prices are loaded by box dish id, and the map is keyed the same way so
            // getBoxInfo can find a box's price from the box id.
            List<DishSizeEntity> inputCarBoxSizeList = db.dishDao().getDishSizeListByDishIds(carBoxDishIdList);
            LogUtils.i("prepareBasicInfo inputBoxSizeList", inputCarBoxSizeList);
            carBoxSizeMap = inputCarBoxSizeList.stream().collect(Collectors.toMap(DishSizeEntity::getDishId, Function.identity()));
        }

        if (CollectionUtils.isNotEmpty(mealSetIdSet)) {
            // Only ids of lines that have children are queried for meal-set rows.
            List<DishMealSetEntity> dishMealSets = db.dishDao().getDishMealSetListByDishIds(new ArrayList<>(mealSetIdSet));
            LogUtils.i("prepareBasicInfo dishMealSets", dishMealSets);
            carPara.setInputMealSetMap(dishMealSets.stream().collect(Collectors.toMap(DishMealSetEntity::getDishId, Function.identity())));

            Map<Long, List<MealSetDetail>> inputMealSetDishIdMap = new HashMap<>();
            for (DishMealSetEntity temp: dishMealSets) {
                // Each set's detail JSON is parsed into its child configuration list, which
                // handleMealSetInfo and checkMealSetValidNum check children against.
                inputMealSetDishIdMap.put(temp.getDishId(), JSON.parseArray(temp.getMealsetDetail(), MealSetDetail.class));
            }
            carPara.setInputMealSetDishIdMap(inputMealSetDishIdMap);
        }
        // Units are looked up only for weighed dishes among all loaded dishes.
        List<DishEntity> weighDishList = carDishMap.values().stream()
                .filter(DishEntity::getWeighDishFlag)
                .collect(Collectors.toList());
        Set<Integer> relDishUnitIdList = weighDishList.stream().map(DishEntity::getUnitId).collect(Collectors.toSet());
        if (CollectionUtils.isNotEmpty(relDishUnitIdList)) {
            List<DishUnitEntity> inputDishRelUnitNameList = db.dishDao().getDishUnitListByIds(new ArrayList<>(relDishUnitIdList));
            Map<Integer, String> inputDishRelUnitNameMap = inputDishRelUnitNameList.stream().collect(Collectors.toMap(DishUnitEntity::getId, DishUnitEntity::getUnitName));
            LogUtils.i("prepareBasicInfo inputUnitInfoMap", inputDishRelUnitNameMap);
            //4.关联计量单位
            Map<Long, String> inputDishRelUnitNameResultMap  = new HashMap<>();
            for(DishEntity dish: weighDishList){
                // Maps each weighed dish id to its unit name, via the dish's unit id.
                inputDishRelUnitNameResultMap.put(dish.getId(), inputDishRelUnitNameMap.get(dish.getUnitId()));
            }
            carPara.setInputDishRelUnitNameMap(inputDishRelUnitNameResultMap);
        }

        // The maps are set only after every query has succeeded.
        carPara.setInputSizeMap(carSizeMap);
        carPara.setInputDishMap(carDishMap);
        carPara.setInputAdviceSizeMap(carAdviceSizeMap);
        carPara.setInputFlavorDetailMap(carFlavorDetailMap);
        carPara.setInputSideMap(carSideMap);
        carPara.setInputBoxSizeMap(carBoxSizeMap);
    }

    /**
     * 1.根据ids从已加载的配料信息中查询配料详情
     * 2.有可能用户选择的所有配料, 查询不到. 所以管理后台配料已下架
     *
     * @param car
     * @param sideList
     * @param dishId
     * @param dishName
     */
    private void buildSideInfo(ShoppingCar car, List<DishSide> sideList, Long dishId, String dishName) {
        // Side ids arrive as strings and are parsed to match the configured integer ids.
        List<Integer> idList = sideList.stream().map(e -> Integer.parseInt(e.getId())).collect(Collectors.toList());
        List<BatchSideDTO> dishSideDTOS = car.getInputSideMap().get(dishId);
        // Chosen sides on a dish with no configured sides are reported as delisted.
        if (CollectionUtils.isEmpty(dishSideDTOS)) {
            throw new LocalDishException(dishName + "的部分加料" + "已下架");
        }
        Map<Integer, BatchSideDTO> sideMap = dishSideDTOS.stream()
                .collect(Collectors.toMap(BatchSideDTO::getId, Function.identity()));

        // 取出集合间的差集, 如果idList中存在查询不到的配料, 则说明该配料已下架
        idList.removeAll(sideMap.keySet());
        if (CollectionUtils.isNotEmpty(idList)) {
            throw new LocalDishException(dishName + "的部分加料" + "已下架");
        }

        // Every side id is known at this point; each side gets its name and price.
        for (DishSide side : sideList) {
            BatchSideDTO sideDTO = sideMap.get(Integer.parseInt(side.getId()));
            // The per-side limit applies only when its flag is set, e.g. a limit of 2 with 3
            // chosen throws.
            if (sideDTO.getSideLimitCountFlag() && side.getCount() > sideDTO.getSideLimitCount()) {
                throw new LocalDishException(dishName + "不能选择超过" + sideDTO.getSideLimitCount() + "份" + sideDTO.getDishName());
            }
            side.setSideName(sideDTO.getDishName());
            // Side total is unit price times count, e.g. 200 × 3 = 600.
            side.setSideTotalPrice(sideDTO.getPrice() * side.getCount());
        }
    }

    /**
     * Adds one entry's demand to the cart's per-size stock map. Only sizes whose sell-out flag is
     * true are tracked, and a size that several lines or children share builds up one combined
     * entry.
     */
    private void buildStockNum(ShoppingCar car, CheckStockDTO checkStockDTO, Integer mealSetCount) {
        Long sizeId = checkStockDTO.getSizeId();
        // Set children arrive without stock data, so the flag and stock count are read from the
        // loaded size.
        if (Objects.isNull(checkStockDTO.getSellOutFlag())) {
            DishSizeEntity dishSizeEntity = car.getInputSizeMap().get(sizeId);
            checkStockDTO.setSellOutFlag(dishSizeEntity.getSellOutFlag());
            checkStockDTO.setSellOutCount(dishSizeEntity.getRealStockNum());
        }

        if (checkStockDTO.getSellOutFlag()) {
            StockWarnBean stockWarnBean = car.getStockWarnDTOMap().get(sizeId);
            // The first entry for a size fixes its stock count, multiple and names; later calls
            // only raise the count.
            if (Objects.isNull(stockWarnBean)) {
                stockWarnBean = new StockWarnBean();
                stockWarnBean.setMultiple(checkStockDTO.getMultiple());
                stockWarnBean.setStockCount(checkStockDTO.getSellOutCount());
                stockWarnBean.setDishName(checkStockDTO.getDishName());
                stockWarnBean.setSizeName(checkStockDTO.getSizeName());
                stockWarnBean.setSizeId(String.valueOf(checkStockDTO.getSizeId()));
            }
            // Adds count × set count, e.g. a standalone line of 3 and a set line of count 2
            // holding one unit of the same size add 3 and 2.
            stockWarnBean.setCount(stockWarnBean.getCount() + checkStockDTO.getCount() * mealSetCount);
            car.getStockWarnDTOMap().put(sizeId, stockWarnBean);
        }
    }

    /**
     * Collects every tracked size whose demand is above its stock; equal demand passes, e.g. stock
     * 4 allows 4 but not 5. It appends to the cart's existing warning list, which it does not
     * clear.
     */
    public void checkStockNum(ShoppingCar shoppingCar) {
        for (Map.Entry<Long, StockWarnBean> entry : shoppingCar.getStockWarnDTOMap().entrySet()) {
            StockWarnBean stockWarnBean = entry.getValue();
            // Demand and stock are compared directly; the multiple is stored on the entry but not
            // used here.
            if (stockWarnBean.getCount() > stockWarnBean.getStockCount()) {
                shoppingCar.getStockWarnDTOList().add(stockWarnBean);
            }
        }

        // 如果兑库失败, 且不是收银支付/小程序支付时的校验, 则检查是否能放行
        if (CollectionUtils.isNotEmpty(shoppingCar.getStockWarnDTOList())
                && shoppingCar.getCalcSourceType() != CalcSourceTypeEnum.CASHIER_PAY.getCode()
                && shoppingCar.getCalcSourceType() != CalcSourceTypeEnum.MINI_PAY.getCode()) {
            // Outside cashier and mini-program payment checks, a cart with numDecrFlag set has its
            // warnings dropped so calcPrice continues; during payment checks they are always kept.
            if (Boolean.TRUE.equals(shoppingCar.getNumDecrFlag())) {
                LogUtils.w("警告：库存不足了，但可以放过，stockWarnDTOList={}", shoppingCar.getStockWarnDTOList());
                // An empty list makes calcPrice carry on past the stock step.
                shoppingCar.setStockWarnDTOList(Collections.emptyList());
            }
        }
    }

    /**
     * 处理外带盒信息
     *
     * @param carPara
     */
    private void calcPackPrice(ShoppingCar carPara) {
        List<OrderDishDetail> carDishList = carPara.getDishList();
        for (OrderDishDetail carDish : carDishList) {
            // Temp dishes never get a box.
            if (Boolean.TRUE.equals(carDish.getTempDishFlag())) {
                continue;
            }
            // Box fees are added on top of prices that calcOriginalPrice rebuilt in this same run,
            // so repeated runs do not add a box twice.
            if (carDish.getPackFlag()) {
                // The line's own size decides whether a single dish, or a set without per-child
                // boxes, has a box.
                DishSizeEntity dishSize = carPara.getInputSizeMap().get(Long.parseLong(carDish.getSizeId()));

                // A single dish gets one box entry, counted once per unit.
                if (DishTypeEnum.DISH.getType().equals(carDish.getType())) {
                    //单品
                    if (Boolean.TRUE.equals(dishSize.getBoxSettingFlag())) {
                        // 设置菜品必备的外带盒对象
                        carDish.setBoxInfo(this.getBoxInfo(dishSize, carPara));

                        // 计算菜品的总的外带盒的费用
                        this.calcBoxInfo(carDish.getBoxInfo(), carDish, 1);
                    }
                } else {
                    //其余情况，认为是套餐售卖
                    DishMealSetEntity dishMealSet = carPara.getInputMealSetMap().get(Long.parseLong(carDish.getDishId()));
                    // When the set uses child boxes, each child with a box adds it scaled by the
                    // child's count; otherwise the set's own size decides.
                    if (Boolean.TRUE.equals(dishMealSet.getUseBoxFlag())) {
                        //设置单个套餐下所有子菜品的外带盒子的费用
                        for (OrderSetInfo setInfo : carDish.getMealSetInfoList()) {
                            DishSizeEntity setDishSize = carPara.getInputSizeMap().get(Long.parseLong(setInfo.getSizeId()));

                            // Children whose size has no box setting add no box fee.
                            if (Boolean.TRUE.equals(setDishSize.getBoxSettingFlag())) {
                                // 获取对应的外带盒对象
                                setInfo.setBoxInfo(this.getBoxInfo(setDishSize, carPara));

                                // 计算子菜品必备的外带盒对象的费用
                                this.calcBoxInfo(setInfo.getBoxInfo(), carDish, setInfo.getCount());
                            }
                        }
                    } else {
                        // 基于套餐规格设置外带盒子费用
                        if (Boolean.TRUE.equals(dishSize.getBoxSettingFlag())) {
                            // 设置套餐必备的外带盒对象
                            carDish.setBoxInfo(this.getBoxInfo(dishSize, carPara));

                            // 计算套餐的总的外带盒子的费用
                            this.calcBoxInfo(carDish.getBoxInfo(), carDish, 1);
                        }
                    }
                }
            } else {
                // An unpacked line and its children lose any box entries; the prices need no undo
                // because they were rebuilt this run.
                carDish.setBoxInfo(null);
                for (OrderSetInfo setInfo : carDish.getMealSetInfoList()) {
                    setInfo.setBoxInfo(null);
                }
            }
        }
    }

    /**
     * 计算更新外带单价和总价
     *
     * @param boxInfo
     * @param carDish
     * @param mealSetDTOCount
     */
    private void calcBoxInfo(BoxInfo boxInfo, OrderDishDetail carDish, Integer mealSetDTOCount) {
        // getBoxInfo leaves the unit price in boxTotalPrice, and it becomes a per-item total here,
        // e.g. 100 × 2 boxes = 200.
        boxInfo.setBoxTotalPrice(boxInfo.getCount() * boxInfo.getBoxTotalPrice());
        // 单品为称重菜时
        if (Objects.equals(Boolean.TRUE, carDish.getWeighDishFlag())) {
            // A weighed line keeps its box total separately instead of adding it to the single
            // price.
            carDish.setWeighDishPackTotalPrice(boxInfo.getBoxTotalPrice());
        } else {
            // Set children scale the box by their count, e.g. 200 × 3 = 600 added to the set's
            // single price.
            carDish.setSinglePrice(carDish.getSinglePrice() + boxInfo.getBoxTotalPrice() * mealSetDTOCount);
        }

        // The original single price moves with the box fee, so packing never shows up as a saving.
        CashierShPriceUtil.calcTotalPrice(carDish);
        carDish.setOriginalSinglePrice(carDish.getSinglePrice());
        CashierShPriceUtil.calcOriginalTotalPrice(carDish);
    }

    /**
     * 根据规格构建外带盒信息, 餐盒下架或未设置价格时抛出异常
     *
     * @param dishSize
     */
    private BoxInfo getBoxInfo(DishSizeEntity dishSize, ShoppingCar car) {
        BoxInfo boxInfo = new BoxInfo();
        boxInfo.setBoxId(String.valueOf(dishSize.getBoxId()));
        // 设置外带盒的份数
        boxInfo.setCount(dishSize.getBoxCount());

        // The box dish must have been loaded and be on sale.
        DishEntity boxDish = car.getInputDishMap().get(dishSize.getBoxId());
        if (Objects.isNull(boxDish) || !boxDish.getOnSale()) {
            throw new LocalDishException("餐盒已下架");
        }
        // The box price comes from the box dish's size loaded by prepareBasicInfo; without one the
        // box cannot be priced.
        DishSizeEntity boxSize = car.getInputBoxSizeMap().get(dishSize.getBoxId());

        // The box dish exists but has no loaded size.
        if (Objects.isNull(boxSize)) {
            throw new LocalDishException(boxDish.getDishName() + "没有设置价格,请检查");
        } else {
            // 设置外带盒子的单价
            boxInfo.setBoxTotalPrice(boxSize.getPrice());
        }
        boxInfo.setBoxName(boxDish.getDishName());
        return boxInfo;
    }

    /**
     * 计算会员价格
     * @param carPara
     */
    private void calcMemberPrice(ShoppingCar carPara) {
        // A free order skips member pricing entirely; calcFreeOrderPrice zeroes the lines later.
        if(Boolean.TRUE.equals(carPara.getFreeOrderFlag())) {
            LogUtils.e("当前是免单，不需要计算会员价格，直接跳过 ");
            return;
        }
        List<OrderDishDetail> orderDishDetails = carPara.getDishList();
        // Member pricing needs both a member phone and the cart's member-price flag.
        if (StringUtils.isEmpty(carPara.getMemberPhone())) {
            return;
        }
        // The flag is unboxed here.
        if (!carPara.getVipPriceFlag()) {
            return;
        }

        for(OrderDishDetail dishDTO: orderDishDetails){
            // VIP is removed first because calcPrice can run this method twice; Integer.valueOf
            // makes remove drop the value rather than the element at that index.
            List<Integer> saleTypeList = dishDTO.getSaleTypeList();
            // 先把之前计算的会员价格移除，需要重新计算
            saleTypeList.remove(Integer.valueOf(SaleTypeEnum.VIP.getCode()));
            // When other sale types remain, VIP is added back only next to ACTIVITY, so manual
            // discount, reduction and gift lines get no member price.
            if(CollectionUtils.isNotEmpty(saleTypeList)){
                if(saleTypeList.contains(SaleTypeEnum.ACTIVITY.getCode())){
                    if(!Objects.isNull(dishDTO.getVipPrice()) && dishDTO.getVipPrice() != -1){
                        saleTypeList.add(SaleTypeEnum.VIP.getCode());
                    }
                }
            }else{
                // A line with no other type gets VIP when it has a member price; -1 means it has
                // none, as for temp dishes.
                if(!Objects.isNull(dishDTO.getVipPrice()) && dishDTO.getVipPrice() != -1){
                    saleTypeList.add(SaleTypeEnum.VIP.getCode());
                }
            }
            //只有会员价
            if (saleTypeList.size() == 1 && saleTypeList.contains(SaleTypeEnum.VIP.getCode())) {
                // Only lines whose sole type is VIP are repriced here: single = original single −
                // (price − vipPrice), e.g. 2300 − (2000 − 1600) = 1900.
                dishDTO.setSinglePrice(dishDTO.getOriginalSinglePrice() - (dishDTO.getPrice() - dishDTO.getVipPrice()));
                CashierShPriceUtil.calcTotalPrice(dishDTO);
            }
        }
    }


    /**
     * 计算手动打折优惠价格
     * @param carPara
     */
    private void calcManualDiscountPrice(ShoppingCar carPara) {
        // A free order skips manual discounts.
        if(Boolean.TRUE.equals(carPara.getFreeOrderFlag())) {
            LogUtils.e("当前是免单，不需要计算手动打折减免价格，直接跳过");
            return;
        }
        List<OrderDishDetail> orderDishDetails = carPara.getDishList();
        for(OrderDishDetail dishDTO: orderDishDetails){
            List<Integer> saleTypeList = dishDTO.getSaleTypeList();
            // Lines without sale types are left at their current price.
            if(CollectionUtils.isEmpty(saleTypeList)){
                // 不符合本逻辑处理，需要跳过
                continue;
            }
            //只选择手动活动
            if (saleTypeList.size() == 1) {
                // A discount line keeps saleValue percent of its single price, rounded, e.g. 2300
                // × 85 / 100.0 = 1955.
                if(saleTypeList.contains(SaleTypeEnum.DISCOUNT.getCode())){
                    dishDTO.setSinglePrice((int) Math.round(dishDTO.getSinglePrice() * dishDTO.getSaleValue() / 100.0));
                    CashierShPriceUtil.calcTotalPrice(dishDTO);
                }
                // A reduction takes saleValue off the line total; it applies only when reduction
                // is the line's sole type.
                if(saleTypeList.contains(SaleTypeEnum.REDUCE.getCode())){
                    // Example: total 6900 reduced by 100 gives 6800.
                    int singlePrice = dishDTO.getTotalPrice() - dishDTO.getSaleValue();
                    if(!Objects.equals(Boolean.TRUE, dishDTO.getWeighDishFlag())){
                        // For non-weighed lines, single price = new total / count with integer
                        // division, e.g. 6800 / 3 = 2266, while the total stays exactly 6800.
                        dishDTO.setSinglePrice(singlePrice / dishDTO.getCount());
                    }
                    dishDTO.setTotalPrice(singlePrice);
                }
            }
        }
    }

    /**
     * A line whose only sale type is a gift becomes free; its original total stays, so
     * collectSalePriceInfo counts the whole original as the gift saving. A free order skips this
     * step.
     */
    private void calcGiveDishPrice(ShoppingCar carPara) {
        if(Boolean.TRUE.equals(carPara.getFreeOrderFlag())) {
            LogUtils.e("当前是免单，不需要计算赠菜价格，直接跳过");
            return;
        }
        List<OrderDishDetail> orderDishDetails = carPara.getDishList();
        for(OrderDishDetail dishDTO: orderDishDetails){
            List<Integer> saleTypeList = dishDTO.getSaleTypeList();
            if(CollectionUtils.isEmpty(saleTypeList)){
                // 不符合本逻辑处理，需要跳过
                continue;
            }
            //只选择手动活动
            if (saleTypeList.size() == 1) {
                if(saleTypeList.contains(SaleTypeEnum.GIVE_DISH.getCode())){
                    dishDTO.setSinglePrice(0);
                    dishDTO.setTotalPrice(0);
                }
            }
        }
    }


    /**
     * Returns the activity service's priced cart. If that call throws, it returns a deep copy
     * taken just before the call, so the cart comes back as it was before any activity was
     * applied.
     */
    private ShoppingCar calcActivityPrice(ShoppingCar carPara) {
        if(Boolean.TRUE.equals(carPara.getFreeOrderFlag())) {
            LogUtils.e("当前是免单，不需要计算活动价格，直接跳过");
            return carPara;
        }
        // 在异常场景下这个会作为兜底返回结果
        ShoppingCar defaultCar = carPara.deepCopy();
        // The result may be a different object from carPara, which is why calcPrice reassigns its
        // variable.
        try{
            return mSaleActivityService.fillActivityShoppingCarInfo(carPara);
        }catch (Exception e){
            // Only LocalDishException messages are shown as a toast; other failures are only
            // logged.
            if (e instanceof LocalDishException) {
                Tip.INSTANCE.toast(e.getMessage());
            }
            // 活动计算失败返回没有优惠活动的业务
            LogUtils.e("收银机计算活动优惠价格失败", e.getMessage());
        }
        // Reached only after a failure.
        return defaultCar;

    }

    /**
     * When the free-order flag is set, every line and the amount become 0, and the original
     * amount, including any service fee, is reported as the free-order saving. It must run after
     * calcAmount and collectSalePriceInfo.
     */
    private void calcFreeOrderPrice(ShoppingCar shoppingCar) {
        if(!Boolean.TRUE.equals(shoppingCar.getFreeOrderFlag())){
            return;
        }
        // Line prices are zeroed, but their original prices are kept.
        for (OrderDishDetail carDish : shoppingCar.getDishList()) {
            carDish.setSinglePrice(0);
            carDish.setTotalPrice(0);
        }
        // Set after calcAmount, so the negative-total check there is not affected.
        shoppingCar.setAmount(0);
        // The free-order saving and the overall sale sum both equal the original amount.
        shoppingCar.setFreeOrderSalePriceSum(shoppingCar.getOriginalAmount());
        shoppingCar.setSalePriceSum(shoppingCar.getOriginalAmount());
        OrderSaleItem discountItem = new OrderSaleItem();
        discountItem.setItemType(SaleTypeEnum.FREE_ORDER.getCode());
        discountItem.setSaleTag("免单");
        if(shoppingCar.getOriginalAmount() == null){
            throw new LocalDishException("总价为0，无需免单");
        }
        discountItem.setCutPrice(shoppingCar.getOriginalAmount());
        // The list was built fresh by collectSalePriceInfo in this run, so the entry is added to
        // this run's discounts only.
        shoppingCar.getManualDiscountList().add(discountItem);
    }


    /**
     * Carries one size's demand into buildStockNum; a null sell-out flag tells buildStockNum to
     * read the flag and stock from the loaded size.
     */
    class CheckStockDTO {
        private String dishName;
        private Long sizeId;
        private Integer count;
        /**
         * Null for set children, which makes buildStockNum look the value up.
         */
        private Boolean sellOutFlag;
        /**
         * Available stock, copied into the warning entry on first use.
         */
        private Integer sellOutCount;
        private String sizeName;
        /**
         * Set only for weighed dishes.
         */
        private Integer multiple;

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public String getDishName() {
            return dishName;
        }

        public void setDishName(String dishName) {
            this.dishName = dishName;
        }

        public Long getSizeId() {
            return sizeId;
        }

        public void setSizeId(Long sizeId) {
            this.sizeId = sizeId;
        }

        public Boolean getSellOutFlag() {
            return sellOutFlag;
        }

        public void setSellOutFlag(Boolean sellOutFlag) {
            this.sellOutFlag = sellOutFlag;
        }

        public Integer getSellOutCount() {
            return sellOutCount;
        }

        public void setSellOutCount(Integer sellOutCount) {
            this.sellOutCount = sellOutCount;
        }

        public String getSizeName() {
            return sizeName;
        }

        public void setSizeName(String sizeName) {
            this.sizeName = sizeName;
        }

        public Integer getMultiple() {
            // Null or 0 is treated as 1, so non-weighed entries always report a multiple of 1.
            if (Objects.isNull(multiple) || multiple.intValue() == 0) {
                return 1;
            } else {
                return multiple;
            }

        }

        public void setMultiple(Integer multiple) {
            this.multiple = multiple;
        }
    }


}
