/*
 * Supports temporary dishes in the cart. The deprecated basic-info query reads categories and dish
 * units through db.dishDao() and converts them to client beans with a fastjson round trip.
 * addOrEditTempDish hands the edit to ShopCarCommonEditService and then reprices the whole cart
 * with ShopCarPriceService.
 */
package com.talvilia.cashpos.db.service;

import com.alibaba.fastjson.JSON;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.AddOrEditTempDishDTO;
import com.talvilia.cashpos.data.model.bean.orderMeal.CategoryList;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;
import com.talvilia.cashpos.data.model.bean.orderMeal.TempDishBasicInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.UnitList;
import com.talvilia.cashpos.db.entity.DishUnitEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @description: 临时菜品服务
 */
public class TempDishService extends BaseLocalService {
    /**
     * Singleton services held for the two steps of addOrEditTempDish.
     */
    private ShopCarCommonEditService cashierShCarCommonEditService = ShopCarCommonEditService.getInstance();
    private ShopCarPriceService cashierShCarPriceService = ShopCarPriceService.getInstance();

    private static class SingletonInstance {
        private static final TempDishService INSTANCE = new TempDishService();
    }
    private TempDishService() {
    }
    public static TempDishService getInstance() {
        return TempDishService.SingletonInstance.INSTANCE;
    }

    @Deprecated
    public TempDishBasicInfo getTempDishBasicInfo() {
        TempDishBasicInfo tempDishBasicInfo = new TempDishBasicInfo();
        // Serialising the entities to JSON and parsing them back copies same-named fields into the
        // client bean type.
        List<CategoryList> categoryLists = JSON.parseArray(JSON.toJSONString(db.dishDao().getCategoryList()),CategoryList.class);
        tempDishBasicInfo.setCategoryList((ArrayList<CategoryList>) categoryLists);

        List<DishUnitEntity> cashierDishUnitPOS = db.dishDao().getDishUnitList();
        // 过滤掉称重单位
        List<DishUnitEntity> cashierDishUnitPOSNeedToClient = cashierDishUnitPOS.stream().filter(cashierDishUnitPO -> !Boolean.TRUE.equals(cashierDishUnitPO.getWeighDishFlag())).collect(Collectors.toList());
        List<UnitList> unitLists = JSON.parseArray(JSON.toJSONString(cashierDishUnitPOSNeedToClient), UnitList.class);
        tempDishBasicInfo.setUnitList((ArrayList<UnitList>) unitLists);

        // The stall list is always returned empty.
        tempDishBasicInfo.setStallList(new ArrayList<>());
        return tempDishBasicInfo;
    }

    /**
     * 新增修改临时菜品
     */
    public ShoppingCar addOrEditTempDish(ShoppingCar shoppingCar, AddOrEditTempDishDTO addOrEditTempDishDTO) {
        // The edit must run first so that the price calculation sees the added or changed
        // temporary dish; the cart returned is whatever calcPrice returns.
        cashierShCarCommonEditService.addOrEditTempDish(shoppingCar, addOrEditTempDishDTO);
        return cashierShCarPriceService.calcPrice(shoppingCar);
    }
}
