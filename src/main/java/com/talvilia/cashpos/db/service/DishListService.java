/*
 * Builds the cashier's category menu from cached local dish rows. getDishList drops off-sale and
 * bound-meal dishes, passes the rest to PeriodDishService, removes dishes whose box flag is
 * BOX_NO_SALE and, when tables are given, removes dishes barred in those tables' regions. It then
 * derives sold-out size ids and per-dish stock totals from each row's stock JSON. These are used
 * to mark set meals sold out, and the resulting MenuDish items are grouped under OrderMenu keys in
 * first-seen order. Activity tags for each dish come from getDishActivityList, which flattens,
 * sorts and validates cached special-price items.
 */
package com.talvilia.cashpos.db.service;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.talvilia.cashpos.data.model.bean.MenuDish;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CashierDishListActyDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CashierDishListDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CashierMealSetInfoDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.MealSetConfDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.SaleActivityDishInfoItemRespDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.SaleActivityDishInfoRespDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.SizeStockConfDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.SpPriceConfDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.StockConfDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.DishBoxFlagTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.DishTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.PeriodSettingEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SourceType;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderMenu;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShopCarTable;
import com.talvilia.cashpos.db.entity.DishEntity;
import com.talvilia.cashpos.db.entity.DishListCacheEntity;
import com.talvilia.cashpos.util.SaleActivityCacheValidateUtil2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 从本地查询菜品列表
 * 主要catedishlist
 */
public class DishListService extends BaseLocalService {

    /**
     * Period service whose handler is applied to the list after the off-sale and bound-meal
     * filters and before the box-flag and region filters.
     */
    private PeriodDishService cashierPeriodDishService =  PeriodDishService.getInstance();

    private DishListService() {
    }

    /**
     * Holder idiom: INSTANCE is created by class initialization on the first call to getInstance.
     */
    private static class SingletonInstance {
        private static final DishListService INSTANCE = new DishListService();
    }

    public static DishListService getInstance() {
        return SingletonInstance.INSTANCE;
    }


    /**
     * 查询收银机菜品列表
     *
     * @param tableList 桌台信息列表
     * @return 收银机菜品列表
     */
    public CashierDishListDTO getDishList(List<ShopCarTable> tableList) {
        CashierDishListDTO res = new CashierDishListDTO();
        List<DishListCacheEntity> inputElemList = new ArrayList<>(Collections.emptyList());
        inputElemList = db.dishDao().getDishList();

        LogUtils.i("db getDishList: ", inputElemList);
        // Bound-meal dishes are excluded from the menu; they are matched below by id and shop id
        // together.
        List<DishEntity> bindDishList = db.dishDao().getSaleBindMealList();
        // 过滤【已下架】和【绑餐】
        inputElemList = inputElemList.stream().filter(entity -> entity.getOnSale())
                .filter(if2 -> {
                    for (DishEntity bindDish : bindDishList) {
                        // Both id and shop id must match, so a bound dish from another shop does
                        // not remove a cached dish that has the same id.
                        if (Objects.equals(if2.getId(), bindDish.getId()) && if2.getShopId().intValue() == bindDish.getShopId()) {
                            return false;
                        }
                    }
                    return true;
                }).collect(Collectors.toList());

        // 把当前不在可售的时段的菜品标不可售
        cashierPeriodDishService.handleDishUsableLogo(inputElemList);

        // 移除已停售
        List<DishListCacheEntity> usableDishList = inputElemList.stream()
                .filter(entity -> entity.getBoxFlag().intValue() != DishBoxFlagTypeEnum.BOX_NO_SALE.getCode())
                .collect(Collectors.toList());
        // The region filter runs only when a non-empty table list is passed. A dish is dropped
        // when any region id of the given tables appears in its unableSaleRegionalIdList. Example:
        // tables in regions 3 and 5 drop a dish that bars [5] and keep one that bars [2].
        if (CollectionUtils.isNotEmpty(tableList)) {
            // Tables without a region id add nothing to the set, so they never cause a dish to be
            // dropped.
            Set<Integer> regionalIdSet = tableList.stream().filter(dto -> Objects.nonNull(dto.getRegionalId()))
                    .map(ShopCarTable::getRegionalId).collect(Collectors.toSet());
            usableDishList = usableDishList.stream().filter(entity -> {
                StockConfDTO data = JSON.parseObject(entity.getStockConf(), StockConfDTO.class);
                List<Integer> unableSaleRegionalIdList = data.getUnableSaleRegionalIdList();
                return !CollectionUtils.containsAny(unableSaleRegionalIdList, regionalIdSet);
            }).collect(Collectors.toList());
        }

        if (usableDishList.isEmpty()) {
            res.setDishList(Collections.emptyList());
        }

        // 已卖光的规格id；全部规格都开启库存的菜品id到总库存的映射
        Set<Long> soldOutSizeId = new HashSet<>();
        Map<Long, Integer> dishToTotalStoreMap = new HashMap<>();
        // For each dish, every size with stockFlag adds its realStockNum to a total and, when
        // soldOut, adds its size id to soldOutSizeId. The total is stored only when every size
        // tracks stock, that is, when pendingCount reaches 0. Example: three tracked sizes with
        // stock 2, 0 and 4 store 6. If one size is untracked, pendingCount ends at 1 and no total
        // is stored, yet sold-out tracked sizes are still recorded.
        for (DishListCacheEntity dish : usableDishList) {

            // 计算每一个菜品
            List<SizeStockConfDTO> sizeStockConfDTOList = JSON.parseObject(dish.getStockConf(), StockConfDTO.class).getStockConfDTOList();

            // Dishes without a size stock list are skipped here, so they get no stock total and
            // add no sold-out sizes.
            if (CollectionUtils.isEmpty(sizeStockConfDTOList)) {
                continue;
            }
            int pendingCount = sizeStockConfDTOList.size();
            int totalStore = 0;
            for (SizeStockConfDTO sizeStockConfDTO : sizeStockConfDTOList) {
                if (sizeStockConfDTO.isStockFlag()) {
                    if (sizeStockConfDTO.isSoldOut()) {
                        soldOutSizeId.add(sizeStockConfDTO.getSizeId());
                    }
                    totalStore += sizeStockConfDTO.getRealStockNum();
                    --pendingCount;
                }
            }
            if (pendingCount == 0) {
                dishToTotalStoreMap.put(dish.getId(), totalStore);
            }
        }

        // Keeps categories in the order in which their first dish appears. Each dish builds a
        // fresh OrderMenu key, so dishes share a category entry only as far as OrderMenu's equals
        // and hashCode treat keys with the same category id and name as equal.
        Map<OrderMenu, List<MenuDish>> menuDishListMap = new LinkedHashMap<>();

        // 插入菜品
        for (DishListCacheEntity cacheDish : usableDishList) {
            OrderMenu categoryMenu = new OrderMenu(0, "",
                    new ArrayList<>());
            categoryMenu.setCategoryId(cacheDish.getCategoryId());
            categoryMenu.setCategoryName(cacheDish.getCategoryName());

            List<MenuDish> dishList = menuDishListMap.get(categoryMenu);
            // A new key gets an empty list that is put into the map at once; the dish is appended
            // at the end of this loop pass.
            if (CollectionUtils.isEmpty(dishList)) {
                dishList = new ArrayList<>();
                menuDishListMap.put(categoryMenu, dishList);
            }

            MenuDish menuDish = new MenuDish();
            menuDish.setPrice((cacheDish.getPrice()));
            menuDish.setVipPrice(cacheDish.getVipPrice().intValue());
            menuDish.setMinNum(cacheDish.getMinNum());
            menuDish.setMainSizeId(cacheDish.getMainSizeId().toString());
            menuDish.setDishName(cacheDish.getDishName());
            menuDish.setShortcutCode(cacheDish.getShortcutCode());
            menuDish.setType(cacheDish.getType());
            menuDish.setWeighDishFlag(cacheDish.getWeighDishFlag());
            menuDish.setCurrentPriceFlag(cacheDish.isCurrentPriceFlag());
            menuDish.setDishId(cacheDish.getId().toString());
            // The unit name is the text after the last slash of the price unit label. Example:
            // "price/kg" gives "kg". With no slash, lastIndexOf returns -1 and the whole label is
            // kept.
            String priceUnitName = cacheDish.getPriceUnitLabelName().substring
                    (cacheDish.getPriceUnitLabelName().lastIndexOf("/") + 1);
            menuDish.setUnitName(priceUnitName);
            // 存在多种规格
            if (cacheDish.getSizeNum() > 1) {
                menuDish.setMultiSizeFlag(true);
            }
            // The stock JSON is parsed again here to read barcodes and pinyin, separately from the
            // stock pass above.
            StockConfDTO stockConfDTO = JSON.parseObject(cacheDish.getStockConf(), StockConfDTO.class);
            menuDish.setBarcodeList(stockConfDTO.getBarcodeDTOList());
            menuDish.setPinYin(stockConfDTO.getPinYin());
            // 绑定 还是 套餐
            if (DishTypeEnum.MEALSET_TIEINSALE.getType().equals(cacheDish.getType())
                    || DishTypeEnum.MEALSET.getType().equals(cacheDish.getType())) {
                // Set meals are judged from soldOutSizeId. A tie-in set is sold out when any one
                // of its groups has all of its size ids sold out; a fixed set is sold out when any
                // one component size is sold out. Example: tie-in groups {1,2} and {3} with only
                // size 3 sold out make the set sold out, while only size 1 sold out does not.
                boolean soldOut = false;

                MealSetConfDTO mealSetConfDTO = JSON.parseObject
                        (cacheDish.getMealSetConf(), MealSetConfDTO.class);
                List<CashierMealSetInfoDTO> mealSetInfoList = mealSetConfDTO.getMealSetInfoList();
                if (DishTypeEnum.MEALSET_TIEINSALE.getType().equals(cacheDish.getType())) {
                    // 根据组合分区
                    Map<String, List<CashierMealSetInfoDTO>> mapList =
                            mealSetInfoList.stream().collect(
                                    Collectors.groupingBy(CashierMealSetInfoDTO::getGroupName));
                    for (Map.Entry<String, List<CashierMealSetInfoDTO>> entry : mapList.entrySet()) {
                        // 当前分组是否全部卖光
                        boolean currentEffect = true;
                        for (CashierMealSetInfoDTO cashierMealSetInfoDTO : entry.getValue()) {
                            if (!soldOutSizeId.contains(cashierMealSetInfoDTO.getSizeId())) {
                                currentEffect = false;
                                break;
                            }
                        }
                        // 当前分组失效
                        if (currentEffect) {
                            soldOut = true;
                            break;
                        }
                    }
                } else {
                    for (CashierMealSetInfoDTO cashierMealSetInfoDTO : mealSetInfoList) {
                        if (soldOutSizeId.contains(cashierMealSetInfoDTO.getSizeId())) {
                            soldOut = true;
                            break;
                        }
                    }
                }

                // Forces zero stock and drops any stock total for this dish so it is not overwritten.
                if (soldOut) {
                    menuDish.setStockNum(0);
                    menuDish.setStockFlag(true);
                    dishToTotalStoreMap.remove(cacheDish.getId());
                }
                menuDish.setMealSetInfoList(mealSetInfoList);
            }


            // 此处先设置默认步骤是默认按钮点击，
            // 如果存在多种可以点餐，则修改为非默认点击
            if (cacheDish.getSizeNum() + cacheDish.getFlavorNum() > 1) {
                menuDish.setChooseDetailFlag(true);
            }
            // 唯一的，可以直接通过
            else {
                // For single-choice dishes only, the mainSizeId set above is overwritten with the
                // real main size id.
                menuDish.setMainSizeId(cacheDish.getRealMainSizeId().toString());
            }
            // 从缓存直接取出来的库存情况
            Integer storeNum = dishToTotalStoreMap.get(cacheDish.getId());
            if (Objects.nonNull(storeNum)) {
                menuDish.setStockFlag(true);
                menuDish.setStockNum(storeNum);
            }

            // 构造是否后台设置时段售卖时间
            if (cacheDish.getPeriodSettingFlag() == PeriodSettingEnum.SET_AND_UNUSABLE.code) {
                menuDish.setPeriodUnsaleFlag(true);
            }

            // A failure while reading activities is logged and leaves an empty list, so one bad
            // special-price entry does not stop the whole menu from being built.
            List<CashierDishListActyDTO> activityList = new ArrayList<>();
            LogUtils.i("spPriceConfDTO", cacheDish.getSpPriceConf());
            // 保护特价活动
            try {
                activityList = this.getDishActivityList(cacheDish);
            } catch (Exception e) {
                LogUtils.e("菜品列表获取活动信息发现错误", e);
            }
            menuDish.setActivityList(activityList);

            dishList.add(menuDish);
        }

        List<OrderMenu> menuList = new ArrayList<>();
        // Each category key receives its dish list only here; the cast holds because every value
        // was created as an ArrayList above.
        for (Map.Entry<OrderMenu, List<MenuDish>> entry : menuDishListMap.entrySet()) {
            entry.getKey().setCateDishList((ArrayList<MenuDish>) entry.getValue());
            menuList.add(entry.getKey());
        }

        res.setDishList(menuList);
        return res;
    }

    /**
     * 过滤绑餐菜品
     *
     * @param bindMealDishList
     * @param cacheElemList
     */
    private void filterBindMealMenu(List<DishEntity> bindMealDishList, List<DishListCacheEntity> cacheElemList) {
        // Removes matching dishes in place through the iterator, so that removing during iteration
        // does not throw. A match needs the same id and shop id, and the break stops the inner
        // loop once the current entry is gone.
        for (Iterator<DishListCacheEntity> listIterator = cacheElemList.listIterator(); listIterator.hasNext(); ) {
            DishListCacheEntity cacheDish = listIterator.next();
            for (DishEntity dishEntity : bindMealDishList) {
                // 如果当前菜品id相等
                if (Objects.equals(dishEntity.getId(), cacheDish.getId()) && cacheDish.getShopId().intValue() == dishEntity.getShopId()) {
                    listIterator.remove();
                    Log.i("bindMealDishList", "移除：" + cacheDish.getDishName());
                    break;
                }
            }
        }
    }


    /**
     * 获得菜品的活动信息
     * 按过期时间排序，跳过无效活动
     */
    public List<CashierDishListActyDTO> getDishActivityList(DishListCacheEntity inputElem) {
        // Returns an empty list when the JSON parses to null or has no activity map. Otherwise
        // items from all activities are flattened, duplicates are dropped by equals, the rest are
        // sorted with SaleActivityExpireTimeComparator, and each item that is valid for the
        // fast-cashier source becomes one CashierDishListActyDTO in that sorted order.
        SpPriceConfDTO spPriceConfDTO = JSON.parseObject(inputElem.getSpPriceConf(), SpPriceConfDTO.class);
        List<CashierDishListActyDTO> resultList = new ArrayList<>();
        if (spPriceConfDTO == null || spPriceConfDTO.getCacheActivityDTOMap() == null) {
            return resultList;
        }
        List<SaleActivityDishInfoRespDTO> cacheActivityDTOS = new ArrayList<>(spPriceConfDTO.getCacheActivityDTOMap().values());
        // Validity is checked against the fast-cashier source type for every item.
        Integer cashierFast = SourceType.CASHIER_FAST.getValue();
        // 将全部的元素取出来合并
        List<SaleActivityDishInfoItemRespDTO> saleActivityDishInfoItemRespDTOList =
                cacheActivityDTOS.stream().
                        filter(dto -> CollectionUtils.isNotEmpty(dto.getSaleActivityDishInfoItemRespDTOList()))
                        .flatMap(dto -> dto.getSaleActivityDishInfoItemRespDTOList().stream())
                        .distinct().collect(Collectors.toList());
        Collections.sort(saleActivityDishInfoItemRespDTOList, new SaleActivityDishInfoItemRespDTO.SaleActivityExpireTimeComparator());
        for (SaleActivityDishInfoItemRespDTO saleActivityDishInfoItemRespDTO : saleActivityDishInfoItemRespDTOList) {
            CashierDishListActyDTO cashierDishListActyDTO = new CashierDishListActyDTO();
            // 判断活动是否有效
            boolean validActivity = SaleActivityCacheValidateUtil2.isValidActivity(saleActivityDishInfoItemRespDTO, cashierFast);
            if (!validActivity) continue;
            cashierDishListActyDTO.setMaxNum(saleActivityDishInfoItemRespDTO.getMaxNum());
            // More than one rule collapses into a fixed label for multiple offers. An empty
            // ruleDesc list makes get(0) throw, and getDishList catches and logs that.
            if (saleActivityDishInfoItemRespDTO.getRuleDesc().size() > 1) {
                cashierDishListActyDTO.setRuleDesc("多个优惠");
            } else {
                cashierDishListActyDTO.setRuleDesc(saleActivityDishInfoItemRespDTO.getRuleDesc().get(0));
            }
            cashierDishListActyDTO.setSizeId(saleActivityDishInfoItemRespDTO.getSizeId());
            cashierDishListActyDTO.setSameDishFlag(saleActivityDishInfoItemRespDTO.isSameDishFlag());
            cashierDishListActyDTO.setTimeLimitFlag(saleActivityDishInfoItemRespDTO.isTimeLimitFlag());
            cashierDishListActyDTO.setLimitPurchaseType(saleActivityDishInfoItemRespDTO.getDishCountLimitType());
            // 追加到最后
            resultList.add(cashierDishListActyDTO);
        }
        return resultList;

    }
}
