/*
 * Builds the full detail view of one dish for the cashier from local database rows. getCashierDish
 * loads the dish and copies its basic fields. It then fills sizes, flavor groups, sides, set-meal
 * contents and remark options in turn, and each of these steps reads the dish id or type back from
 * the partly built bean. Set-meal contents are parsed from a JSON string; for tie-in sets they are
 * grouped by group name into groups sorted with ChineseComparator. The class is a lazily created
 * singleton that keeps a ShopCarService instance next to the inherited database handle.
 */
package com.talvilia.cashpos.db.service;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.LogUtils;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.MealSetDetail;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.DishTypeEnum;
import com.talvilia.cashpos.data.model.bean.orderMeal.DishDetailBean;
import com.talvilia.cashpos.data.model.bean.orderMeal.DishFlavor;
import com.talvilia.cashpos.data.model.bean.orderMeal.DishFlavorGroup;
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide;
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSize;
import com.talvilia.cashpos.data.model.bean.orderMeal.MealSetGroup;
import com.talvilia.cashpos.data.model.bean.orderMeal.MealSetInfo;
import com.talvilia.cashpos.db.entity.DishEntity;
import com.talvilia.cashpos.db.entity.DishSideEntity;
import com.talvilia.cashpos.db.entity.DishSizeEntity;
import com.talvilia.cashpos.util.ChineseComparator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class DishDetailService extends BaseLocalService {

    /**
     * Cart service used in this class only to fetch the remark options; obtained once, when the
     * singleton is constructed.
     */
    private ShopCarService cashierShCarService = ShopCarService.getInstance();

    private DishDetailService() {
    }

    /**
     * Holder idiom: INSTANCE is created by class initialization on the first call to getInstance,
     * so construction happens once and only when first needed.
     */
    private static class SingletonInstance {
        private static final DishDetailService INSTANCE = new DishDetailService();
    }

    public static DishDetailService getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * Returns an empty bean rather than null when no dish has this id or the dish is off sale, so
     * callers see missing data as unset fields. Otherwise dishId and type must be set before the
     * build steps, because each step parses the id string back to a long and buildDishMeal
     * branches on the type.
     */
    public DishDetailBean getCashierDish(long dishId) {
        LogUtils.i("查询收银机菜品详情开始,getCashierDish：dishId= ", dishId);
        DishEntity dishById = db.dishDao().getDishById(dishId);
        if (Objects.isNull(dishById) || !dishById.getOnSale()) {
            return new DishDetailBean();
        }
        DishDetailBean dishDetailDTO = new DishDetailBean();
        // The id is stored as a string; every builder below calls Long.parseLong on it, so it has
        // to be set before any of them runs.
        dishDetailDTO.setDishId(dishById.getId().toString());
        dishDetailDTO.setDishName(dishById.getDishName());

        dishDetailDTO.setType(dishById.getType());
        dishDetailDTO.setManualDiscountFlag(dishById.getCashierManualDiscountFlag());
        dishDetailDTO.setChangePriceFlag(dishById.getCashierChangePriceFlag());
        dishDetailDTO.setMinNum(dishById.getMiniCopiesCount());
        dishDetailDTO.setWeighDishFlag(dishById.getWeighDishFlag());
        // 单位名称
        dishDetailDTO.setUnitName(db.dishDao().getDishUnitById(dishById.getUnitId()).getUnitName());
        // No builder reads another builder's output, only the id and type set above, so their
        // order changes only the order of database queries.
        buildDishSizeList(dishDetailDTO);
        buildDishFlavorList(dishDetailDTO);
        buildDishSideList(dishDetailDTO);
        buildDishMeal(dishDetailDTO);
        buildDishRemarkList(dishDetailDTO);

        LogUtils.i("查询收银机菜品详情结束,getCashierDish：dishDetailDTO= ", dishDetailDTO);
        return dishDetailDTO;
    }

    private void buildDishRemarkList(DishDetailBean dishDetailDTO) {
        // The call passes no dish data, so the remark list does not depend on which dish is being
        // shown.
        dishDetailDTO.setRemarkConfList(cashierShCarService.getCashierRemarkList(0));
    }

    /**
     * Any type other than DISH is treated as a set meal. Its JSON detail is expanded into
     * MealSetInfo rows, and each row is enriched with the component dish name and a size name
     * through two lookups, the size row and then its advice size. The list is attached as fixed
     * contents for MEALSET or as groups for MEALSET_TIEINSALE. A plain DISH leaves both set-meal
     * fields unset.
     */
    private void buildDishMeal(DishDetailBean dishDetailDTO) {
        List<MealSetInfo> list = new ArrayList<>();
        if (!Objects.equals(DishTypeEnum.DISH.getType(), Integer.valueOf(dishDetailDTO.getType()))) {
            // The set-meal row for this dish holds its components as a JSON array string, which
            // fastjson parses into MealSetDetail objects in array order.
            String mealsetDetail = db.dishDao().getMealSetByDishId(Long.parseLong(dishDetailDTO.getDishId())).getMealsetDetail();
            List<MealSetDetail> mealSetDetails = JSONArray.parseArray(mealsetDetail, MealSetDetail.class);
            for (MealSetDetail mealSetDetail : mealSetDetails) {
                MealSetInfo mealSetInfo = new MealSetInfo();
                mealSetInfo.setId(mealSetDetail.getId().toString());
                mealSetInfo.setCount(mealSetDetail.getCount());
                mealSetInfo.setDishId(mealSetDetail.getDishId().toString());
                mealSetInfo.setSizeId(mealSetDetail.getSizeId().toString());
                mealSetInfo.setDishName(db.dishDao().getDishById(mealSetDetail.getDishId()).getDishName());
                // The size name does not live on the size row; it is read from the advice size
                // that the row points to.
                DishSizeEntity dishSizeById = db.dishDao().getDishSizeById(mealSetDetail.getSizeId());
                mealSetInfo.setSizeName(db.dishDao().getAdviceSizeById(dishSizeById.getSizeAdviceId()).getSizeName());

                mealSetInfo.setValidNumber(mealSetDetail.getValidNumber());
                mealSetInfo.setDishGroupName(mealSetDetail.getDishGroupName());
                mealSetInfo.setDefaultChoose(mealSetDetail.isDefaultChoose());
                mealSetInfo.setMustChoose(mealSetDetail.isMustChoose());
                mealSetInfo.setFixedDishGroupFlag(mealSetDetail.isFixedDishGroupFlag());
                mealSetInfo.setRepeatChoose(mealSetDetail.isRepeatChoose());
                // A non-null addPrice marks the item as an add-on with an extra charge; when it is
                // null the flag keeps its default and no price is copied.
                if (mealSetDetail.getAddPrice() != null) {
                    mealSetInfo.setAddPriceFlag(true);
                    mealSetInfo.setAddPrice(mealSetDetail.getAddPrice());
                }
                list.add(mealSetInfo);
            }
        }
        // Fixed sets keep the flat list in the order of the JSON array.
        if (DishTypeEnum.MEALSET.getType().equals(dishDetailDTO.getType())) {
            dishDetailDTO.setFixedMealSetInfoList(list);
        }
        if (DishTypeEnum.MEALSET_TIEINSALE.getType().equals(dishDetailDTO.getType())) {
            // Tie-in sets get the list grouped by dish group name; the cast holds because
            // buildSelectableMealSetInfoDTO builds its result as an ArrayList.
            dishDetailDTO.setSelectableMealSetInfoList(((ArrayList<MealSetGroup>) buildSelectableMealSetInfoDTO(list)));
        }
    }


    /**
     * Groups items by dish group name, then copies the groups into a TreeMap ordered by
     * ChineseComparator so that output order follows that comparator and not hash order.
     * Group-level settings (valid number, fixed flag, repeat choice) come from the first item of
     * each group, so all items in one group are expected to agree on them. Example: items with
     * group names X, Y, X give two groups, X with two items and Y with one. A null group name
     * makes groupingBy throw NullPointerException.
     */
    public List<MealSetGroup> buildSelectableMealSetInfoDTO(List<MealSetInfo> mealSetPerDishList) {
        Map<String, List<MealSetInfo>> groupMap = mealSetPerDishList.stream()
                .collect(Collectors.groupingBy(MealSetInfo::getDishGroupName));
        // Capacity equals the number of distinct group names, which is the number of groups added
        // below.
        List<MealSetGroup> resultList = new ArrayList<>(groupMap.size());
        Map<String, List<MealSetInfo>> treeMap = new TreeMap<>(new ChineseComparator());
        treeMap.putAll(groupMap);
        for (Map.Entry<String, List<MealSetInfo>> entry : treeMap.entrySet()) {
            MealSetGroup mealSetGroup = new MealSetGroup();
            // Both checks in this loop only write to the log and do not change the group that is
            // built.
            if (entry.getKey().contains("搭配")) {
                Log.e("getFixedDishGroupFlag", entry.getKey());
            }
            mealSetGroup.setDishGroupName(entry.getKey());
            mealSetGroup.setDetailList(entry.getValue());
            // groupingBy creates a key only for an item that is present, so every group list has
            // at least one element and get(0) cannot fail.
            MealSetInfo mealSetInfo = entry.getValue().get(0);
            if (mealSetInfo.getFixedDishGroupFlag()) {
                Log.e("getFixedDishGroupFlag", mealSetInfo.getRepeatChoose() + "");
            }
            mealSetGroup.setValidNumber(mealSetInfo.getValidNumber());
            mealSetGroup.setFixedDishGroupFlag(mealSetInfo.getFixedDishGroupFlag());
            mealSetGroup.setRepeatChoose(mealSetInfo.getRepeatChoose());
            resultList.add(mealSetGroup);
        }
        return resultList;
    }

    /**
     * 查询 菜品配菜
     *
     * @param dishDetailDTO
     */
    private void buildDishSideList(DishDetailBean dishDetailDTO) {
        // Each side row maps one-to-one to a DishSide, in the order the DAO returns them; the side
        // name comes from the row's dish name and the id is turned into a string.
        List<DishSideEntity> dishSideEntityList = db.dishDao().getDishSideListByDishId(Long.parseLong(dishDetailDTO.getDishId()));
        List<DishSide> dishsideList = dishSideEntityList.stream().map(sideList ->
                {
                    DishSide dishSide = new DishSide();
                    dishSide.setId(sideList.getId().toString());
                    dishSide.setSideName(sideList.getDishName());
                    dishSide.setLimitCountFlag(sideList.getSideLimitCountFlag());
                    dishSide.setLimitCount(sideList.getSideLimitCount());
                    dishSide.setPrice(sideList.getPrice());
                    return dishSide;
                }
        ).collect(Collectors.toList());
        dishDetailDTO.setSideList(dishsideList);
    }

    /**
     * 查询 菜品具体做法
     *
     * @param dishDetailDTO
     */
    private void buildDishFlavorList(DishDetailBean dishDetailDTO) {
        // The DAO query takes a batch of dish ids, so the single id is wrapped in a one-element
        // list.
        List<Long> dishIds = new ArrayList<>();
        dishIds.add(Long.parseLong(dishDetailDTO.getDishId()));
        List<BatchDishFlavorDetailDTO> batchDishFlavorDetailDTOS = db.dishDao().getFlavorDetailListByDishIds(dishIds);
        LogUtils.d("batchDishFlavorDetailDTOS", batchDishFlavorDetailDTOS);
        List<DishFlavor> flavorlist = batchDishFlavorDetailDTOS.stream().map(batchDishFlavorDetailDTO -> {
            DishFlavor dishFlavor = new DishFlavor();
            dishFlavor.setFlavorId(batchDishFlavorDetailDTO.getId());
            dishFlavor.setFlavorName(batchDishFlavorDetailDTO.getFlavorName());
            dishFlavor.setId(Math.toIntExact(batchDishFlavorDetailDTO.getDetailId().intValue()));
            dishFlavor.setDetailName(batchDishFlavorDetailDTO.getDetailName());
            dishFlavor.setExtraPriceType(batchDishFlavorDetailDTO.getExtraPriceType());
            dishFlavor.setExtraPrice(batchDishFlavorDetailDTO.getExtraPrice());
            dishFlavor.setDefault(batchDishFlavorDetailDTO.getIsDefault());
            return dishFlavor;
        }).collect(Collectors.toList());

        // Rows are grouped by flavor id, giving one DishFlavorGroup per id; groupingBy makes no
        // ordering promise, so group order can differ from query order.
        Map<Integer, List<BatchDishFlavorDetailDTO>> idToDetailsMap = batchDishFlavorDetailDTOS.stream()
                .collect(Collectors.groupingBy(BatchDishFlavorDetailDTO::getId));
        ArrayList<DishFlavorGroup> flavorGroups = new ArrayList<>();
        for (Map.Entry<Integer, List<BatchDishFlavorDetailDTO>> entry : idToDetailsMap.entrySet()) {
            // Collects the details whose isDefault equals 1; the first of these becomes the
            // group's default detail id.
            List<BatchDishFlavorDetailDTO> defaultChecks = entry.getValue().stream().
                    filter(f -> Integer.valueOf(1).equals(f.getIsDefault()))
                    .collect(Collectors.toList());
            DishFlavorGroup flavorGroup = new DishFlavorGroup();
            // Name, must, multi and maxFlavor are read from the first row only, so every row of
            // one flavor id is expected to carry the same group settings.
            flavorGroup.setFlavorName(entry.getValue().get(0).getFlavorName());

            // Each row of the group becomes one DishFlavor in query order, with the flavor id,
            // detail id, extra price and default marker copied from the row.
            flavorGroup.setDetailList((ArrayList<DishFlavor>) entry.getValue().stream().map(
                    b -> {
                        DishFlavor dishFlavor = new DishFlavor();
                        dishFlavor.setFlavorId(b.getId());
                        dishFlavor.setFlavorName(b.getFlavorName());
                        dishFlavor.setId(Math.toIntExact(b.getDetailId().intValue()));
                        dishFlavor.setDetailName(b.getDetailName());
                        dishFlavor.setExtraPriceType(b.getExtraPriceType());
                        dishFlavor.setExtraPrice(b.getExtraPrice());
                        dishFlavor.setDefault(b.getIsDefault());
                        return dishFlavor;
                    }).collect(Collectors.toList()));
            flavorGroup.setMust(entry.getValue().get(0).getIsMust());
            flavorGroup.setMulti(entry.getValue().get(0).getIsMulti());
            flavorGroup.setMaxFlavor(entry.getValue().get(0).getMaxFlavor());
            // Example: rows with isDefault 0, 1, 1 and detail ids 5, 7, 9 give a default of 7;
            // when no row is marked, the default is 0.
            flavorGroup.setDefaultCheckDetailId(defaultChecks != null && defaultChecks.size() > 0 ? defaultChecks.get(0).getDetailId().intValue() : 0);
            flavorGroups.add(flavorGroup);

        }
        LogUtils.d(flavorGroups);

        dishDetailDTO.setFlavorList(flavorGroups);
    }

    /**
     * 查询 菜品具体规格
     *
     * @param dishDetailDTO
     */
    private void buildDishSizeList(DishDetailBean dishDetailDTO) {
        // One DishSize is built per size row of the dish, and each size name needs one more lookup
        // of its advice size row.
        List<DishSizeEntity> itemsList = db.dishDao().getDishSizeByDishId(Long.parseLong(dishDetailDTO.getDishId()));
        // Sorts by mainFlag in descending order so that the main size comes first; stream sorting
        // is stable, so sizes with equal flags keep DAO order.
        List<DishSizeEntity> arraysList = itemsList.stream().sorted(Comparator.comparing(DishSizeEntity::getMainFlag).reversed()).collect(Collectors.toList());
        List<DishSize> dishsizeList = arraysList.stream().map(sizeList ->
                {
                    DishSize dishSize = new DishSize();
                    dishSize.setId(sizeList.getId().toString());
                    dishSize.setSizeName(db.dishDao().getAdviceSizeById(sizeList.getSizeAdviceId()).getSizeName());
                    // Price and VIP price are converted with intValue, so the bean holds them as
                    // int values.
                    dishSize.setPrice(sizeList.getPrice().intValue());
                    dishSize.setVipPrice(sizeList.getVipPrice().intValue());
                    dishSize.setSellOutFlag(sizeList.getSellOutFlag());
                    dishSize.setSellOutCount(sizeList.getSellOutCount());
                    return dishSize;
                }
        ).collect(Collectors.toList());
        // The cast relies on the list that Collectors.toList returns being an ArrayList.
        dishDetailDTO.setSizeList((ArrayList<DishSize>) dishsizeList);
    }


}
