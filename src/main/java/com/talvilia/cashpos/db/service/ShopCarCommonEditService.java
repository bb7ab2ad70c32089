/*
 * Applies cashier edits to an in-memory ShoppingCar: adding catalog and temporary dishes, changing
 * counts, splitting rows, packing, remarks, add-on sides, manual prices, size and flavor changes,
 * refunds, and merging the two newest rows. Each cart line is an OrderDishDetail in the cart's
 * dish list, found by its string row id, which requests send as numbers and the code matches
 * through String.valueOf or Long.parseLong. Catalog facts come from the dish DAO on the inherited
 * db field, and any rejected request ends in a LocalDishException. For cashier-table carts a row
 * also keeps a countList that splits its total count across tables by QR code number, and the
 * methods here keep that list in step with the total. Several methods recompute the cart's
 * wholePackFlag after rows change, and most edits on existing rows refuse rows already flagged as
 * ordered.
 */
package com.talvilia.cashpos.db.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.MealSetDetail;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.DishTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.NeedDishType;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SourceType;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.AddOrEditTempDishDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.AddShCartDishDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditDishPriceDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditDishRemarkDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditDishWholeRemarkDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditShDishCountDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditSideDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditSizeAndFlavorDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.PackDishDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.RefundDishDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.SeparateDishDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.UpdateShCartDishTieInSaleDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.WholePackDTO;
import com.talvilia.cashpos.data.model.bean.orderMeal.DishAllocationInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.DishFlavor;
import com.talvilia.cashpos.data.model.bean.orderMeal.DishSide;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSetInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShopCarTable;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;
import com.talvilia.cashpos.db.entity.DishAdviceSizeEntity;
import com.talvilia.cashpos.db.entity.DishEntity;
import com.talvilia.cashpos.db.entity.DishMealSetEntity;
import com.talvilia.cashpos.db.entity.DishSizeEntity;
import com.talvilia.cashpos.db.entity.DishUnitEntity;
import com.talvilia.cashpos.exception.LocalDishException;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.util.CashierShPriceUtil;
import com.talvilia.cashpos.util.ShopCarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Keeps no per-cart state of its own: every public method works only on the ShoppingCar passed in,
 * so one shared instance serves every cart.
 */
public class ShopCarCommonEditService extends BaseLocalService{
    /**
     * Smallest count a row may have before separateDish will split it; with 2, a row holding a
     * single portion cannot be split.
     */
    private static Integer separateDish_limit = 2;
    /**
     * Assigned once, during class initialisation, from separateDish_limit, so combineFirstDish
     * needs at least two rows in the cart.
     */
    private static Integer combineDish_limit = separateDish_limit;

    /**
     * Holder class: INSTANCE is built when the holder is first touched, which is the first
     * getInstance call, and JVM class initialisation makes sure that happens only once.
     */
    private static class SingletonInstance {
        private static final ShopCarCommonEditService INSTANCE = new ShopCarCommonEditService();
    }
    /**
     * Private, so getInstance is the only way to obtain the service.
     */
    private ShopCarCommonEditService(){

    }
    public static ShopCarCommonEditService getInstance() {
        return ShopCarCommonEditService.SingletonInstance.INSTANCE;
    }

    /**
     * 添加菜到购物车,直接添加到列表头部
     * @param shoppingCar 购物车
     * @param addShCartDishDTO 菜品DTO
     */
    public void addDish(ShoppingCar shoppingCar, AddShCartDishDTO addShCartDishDTO) {
        // The row is fully built and checked against the catalog before the cart is touched, so a
        // LocalDishException from the build leaves the cart unchanged.
        OrderDishDetail shoppingCartDish = buildShoppingCartDishDTO(shoppingCar,addShCartDishDTO);
        LogUtils.i("buildShoppingCartDishDTO",shoppingCartDish);
        // A cart with no list yet gets a new one, which setDishList stores below.
        List<OrderDishDetail> shoppingCartDishList = Optional.ofNullable(shoppingCar.getDishList()).orElse(new ArrayList<>());
        // New rows go to the head, so index 0 is always the latest addition; combineFirstDish
        // depends on this when it merges the first two rows.
        shoppingCartDishList.add(0,shoppingCartDish);
        // Adding raises the quantity, so the decrease marker is cleared, as editDishCount does
        // when a count grows.
        shoppingCar.setNumDecrFlag(Boolean.FALSE);
        shoppingCar.setDishList(shoppingCartDishList);
        // Rechecked because the built row gets no pack flag here; if that flag is not TRUE, a cart
        // that was fully packed stops being so.
        checkWholePackFlag(shoppingCar);
    }

    /**
     * 添加或编辑临时菜
     * @param shoppingCar 购物车
     * @param addOrEditTempDishDTO 临时菜品DTO
     */
    public void addOrEditTempDish(ShoppingCar shoppingCar, AddOrEditTempDishDTO addOrEditTempDishDTO) {
        // With joined tables the count is later split evenly across them, so it must divide by the
        // table count: for 3 tables, 6 passes (2 each) and 7 is rejected.
        if(CollectionUtils.isNotEmpty(shoppingCar.getTableList())){
            if(addOrEditTempDishDTO.getCount()%shoppingCar.getTableList().size() != 0  ) {
                throw new LocalDishException("当前桌台是联台，临时菜"+addOrEditTempDishDTO.getDishName()+"的数量：请输入桌台数量的倍数") ;
            }
        }
        // The unit must exist and must not be a weighing unit, so a temporary dish is always
        // counted in portions.
        DishUnitEntity dishUnitEntity = db.dishDao().getDishUnitById(addOrEditTempDishDTO.getUnitId());
        if (Objects.isNull(dishUnitEntity)){
            throw new LocalDishException("临时菜选择的单位不存在");
        }
        if (Boolean.TRUE.equals(dishUnitEntity.getWeighDishFlag())) {
            throw new LocalDishException("临时菜不能选择称重菜的单位");
        }
        // A brand-new row is built even when editing, so an edited temporary dish does not keep
        // any earlier remarks, sides, pack flag or price override of the row it replaces.
        OrderDishDetail tempShoppingDishDTO = new OrderDishDetail();
        List<OrderDishDetail> shoppingDishDtoList = shoppingCar.getDishList();
        // A request id means edit mode: the existing row must be in the cart, not yet ordered, and
        // marked as temporary.
        if (Objects.nonNull(addOrEditTempDishDTO.getId())) {
            // Collectors.toMap throws IllegalStateException on duplicate keys, so this lookup
            // needs every row id in the cart to be unique.
            Map<String, OrderDishDetail> shoppingCartDishMap = shoppingDishDtoList.stream().collect(Collectors.toMap(OrderDishDetail::getId, Function.identity()));
            OrderDishDetail shoppingCartDishDTO = shoppingCartDishMap.get(addOrEditTempDishDTO.getId());
            if (Objects.isNull(shoppingCartDishDTO)) {
                throw new LocalDishException("正在修改的临时菜不存在");
            } else if (shoppingCartDishDTO.getAlreadyOrderFlag()) {
                throw new LocalDishException("已下单的临时菜不允许修改");
            }
            if(!shoppingCartDishDTO.getTempDishFlag()) {
                throw new LocalDishException("正在修改的菜品不是临时菜");
            }
            // The old row id is kept, so anything holding the id still finds the edited dish; the
            // old row object is then dropped from the list.
            tempShoppingDishDTO.setId(addOrEditTempDishDTO.getId());
            shoppingCartDishMap.remove(addOrEditTempDishDTO.getId());
            shoppingDishDtoList.remove(shoppingCartDishDTO);
        } else {
            // Add mode takes a fresh row id from ShopCarUtil.
            tempShoppingDishDTO.setId(ShopCarUtil.INSTANCE.newShopCarDishRowId());
        }
        tempShoppingDishDTO.setTempDishFlag(true);
        // A temporary dish has no catalog entry, so its dishId just repeats the row id;
        // editDishPrice and editSide check tempDishFlag before they would treat dishId as a
        // catalog key.
        tempShoppingDishDTO.setDishId(tempShoppingDishDTO.getId());
        // No size id and a fixed size label with multiSize false, because a temporary dish has
        // exactly one implicit size.
        tempShoppingDishDTO.setSizeId(null);
        tempShoppingDishDTO.setSizeName("标准");
        tempShoppingDishDTO.setMultiSize(false);
        tempShoppingDishDTO.setDishName(addOrEditTempDishDTO.getDishName());
        tempShoppingDishDTO.setCategoryId(addOrEditTempDishDTO.getCategoryId());
        tempShoppingDishDTO.setPrice(addOrEditTempDishDTO.getPrice());
        tempShoppingDishDTO.setCount(addOrEditTempDishDTO.getCount());
        tempShoppingDishDTO.setStallIdList(addOrEditTempDishDTO.getStallIdList());
        tempShoppingDishDTO.setUnitName(dishUnitEntity.getUnitName());
        // Cashier-table carts split the count evenly over the tables' QR codes, for example 6 over
        // 3 tables gives 2 each; the divisibility check above makes the division exact.
        if(shoppingCar.getSourceType() == SourceType.CASHIER_TABLE.getValue()){
            Map<String, DishAllocationInfo> countMap = new HashMap<>();
            // Collecting into a Set means each QR code gets a single allocation entry.
            Set<String> qrCodeNoSet = shoppingCar.getTableList().stream().map(ShopCarTable::getQrCodeNo).collect(Collectors.toSet());
            qrCodeNoSet. forEach(t -> {
                DishAllocationInfo info = new DishAllocationInfo();
                info.setCount(addOrEditTempDishDTO.getCount()/shoppingCar.getTableList().size());
                info.setQrCodeNo(t);
                countMap.put(t,info);
            });
            tempShoppingDishDTO.setCountList(new ArrayList<>(countMap.values()));
        }
        // Added and edited rows alike go to the head of the list, not to the place the old row
        // held.
        shoppingDishDtoList.add(0, tempShoppingDishDTO);
        shoppingCar.setDishList(shoppingDishDtoList);
    }

    /**
     * 构建购物车菜品需要的dto
     *
     * @param addShCartDishDTO 添加菜品DTO
     */
    private OrderDishDetail buildShoppingCartDishDTO(ShoppingCar shoppingCar, AddShCartDishDTO addShCartDishDTO) {
        // The request names only a size; the dish is then read through that size's dishId, so the
        // size decides which dish is added.
        DishSizeEntity dishSizeEntity =db.dishDao().getDishSizeById(addShCartDishDTO.getSizeId());
        LogUtils.i("buildShoppingCartDishDTO",addShCartDishDTO.getSizeId(),dishSizeEntity);
        if (Objects.isNull(dishSizeEntity)) {
            throw new LocalDishException("菜品规格不存在");
        }
        DishEntity dishEntity =  db.dishDao().getDishById(dishSizeEntity.getDishId());
        OrderDishDetail shoppingCartDishDTO = new OrderDishDetail();
        // Each added row gets its own new row id, even when an equal row is already in the cart;
        // merging equal rows is left to combineFirstDish.
        shoppingCartDishDTO.setId(ShopCarUtil.INSTANCE.newShopCarDishRowId());
        shoppingCartDishDTO.setDishId(String.valueOf(dishEntity.getId()));
        shoppingCartDishDTO.setSizeId(String.valueOf(dishSizeEntity.getId()));
        //是否为多规格菜
        shoppingCartDishDTO.setMultiSize(db.dishDao().getDishSizeByDishId(dishEntity.getId().longValue()).size()==1?Boolean.FALSE:Boolean.TRUE);
        // The displayed size name comes from the advice size record, and without that record the
        // dish cannot be added.
        DishAdviceSizeEntity adviceSizeEntity = db.dishDao().getAdviceSizeById(dishSizeEntity.getSizeAdviceId());
        if(Objects.isNull(adviceSizeEntity)){
            throw new LocalDishException(dishEntity.getDishName()+"规格名称不存在");
        }
        shoppingCartDishDTO.setDishName(dishEntity.getDishName());
        shoppingCartDishDTO.setSizeName(adviceSizeEntity.getSizeName());
        // A weighed dish takes its weight from the request count, which must be present, along
        // with the request multiple and the unit name of the dish's unit.
        if (Objects.equals(Boolean.TRUE, dishEntity.getWeighDishFlag())) {
            if (Objects.isNull(addShCartDishDTO.getCount())) {
                throw new LocalDishException(dishEntity.getDishName()+"称重菜,重量不能为空");
            }
            shoppingCartDishDTO.setCount(addShCartDishDTO.getCount());
            shoppingCartDishDTO.setWeighDishFlag(Boolean.TRUE);
            shoppingCartDishDTO.setMultiple(addShCartDishDTO.getMultiple());
            shoppingCartDishDTO.setUnitName(db.dishDao().getDishUnitById(dishEntity.getUnitId()).getUnitName());
        } else {
            // A counted dish ignores the request count and starts at the dish's minimum number of
            // portions, or at 1 when none is set.
            if(Objects.nonNull(dishEntity.getMiniCopiesCount())) {
                shoppingCartDishDTO.setCount(dishEntity.getMiniCopiesCount());
            }else{
                shoppingCartDishDTO.setCount(1);
            }
            shoppingCartDishDTO.setWeighDishFlag(Boolean.FALSE);
        }
        // Cashier-table carts also get a per-table allocation, built in one of three ways:
        // must-order dishes, dishes aimed at one table, and dishes served to every table.
        if(shoppingCar.getSourceType() == SourceType.CASHIER_TABLE.getValue()){
            Map<String, DishAllocationInfo> countMap = new HashMap<>();
            //如果是必点菜
            if(addShCartDishDTO.isFixedDishFlag()) {
                List<ShopCarTable> shopCarTables = shoppingCar.getTableList();
                // An AtomicInteger serves as a mutable running total, since the lambda below
                // cannot assign to a plain local variable.
                final AtomicInteger totalCount = new AtomicInteger();
                shopCarTables.forEach((ShopCarTable t) -> {
                    DishAllocationInfo info = new DishAllocationInfo();
                    info.setCount(NeedDishType.NEED_DISH_TABLE_ONLY_ONE.getCode().equals(addShCartDishDTO.getNeedDishType())?1:t.getActualHumanCount());
                    //如果是称重菜，再乘以倍数
                    if(dishEntity.getWeighDishFlag()){
                        info.setCount(info.getCount()*shoppingCartDishDTO.getMultiple().intValue());
                    }
                    info.setQrCodeNo(t.getQrCodeNo());
                    countMap.put(t.getQrCodeNo(),info);
                    totalCount.set(totalCount.get()+info.getCount());
                });
                shoppingCartDishDTO.setCount(totalCount.get());
            } else if (!TextUtils.isEmpty(addShCartDishDTO.getQrCodeNo())){
                //首先校验，桌台码在不在购物车里面
                qrCodeNoExistShopCarFlag(shoppingCar,addShCartDishDTO);
                DishAllocationInfo info = new DishAllocationInfo();
                info.setCount(shoppingCartDishDTO.getCount());
                info.setQrCodeNo(addShCartDishDTO.getQrCodeNo());
                countMap.put(addShCartDishDTO.getQrCodeNo(),info);
                shoppingCartDishDTO.setCount(shoppingCartDishDTO.getCount());
            } else {
                Set<String> qrCodeNoSet = shoppingCar.getTableList().stream().map(ShopCarTable::getQrCodeNo).collect(Collectors.toSet());
                qrCodeNoSet. forEach(t -> {
                    DishAllocationInfo info = new DishAllocationInfo();
                    info.setCount(shoppingCartDishDTO.getCount());
                    info.setQrCodeNo(t);
                    countMap.put(t,info);
                });
                shoppingCartDishDTO.setCount(shoppingCar.getTableList().size()*shoppingCartDishDTO.getCount());
            }
            // The allocation list follows HashMap value order, not the order of the cart's tables.
            shoppingCartDishDTO.setCountList(new ArrayList<>(countMap.values()));
        }
        //做法处理
        List<Integer> flavorDetailList = addShCartDishDTO.getFlavorDetailIdList();


        // The request list is copied before the check, because addDishCheckFlavor adds default
        // choices to the list it gets and the original is needed again for the set components
        // below.
        List<Integer> flavorDetailList2 = this.addDishCheckFlavor(flavorDetailList == null ? null : new ArrayList<Integer>(flavorDetailList), Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId()), dishSizeEntity.getDishId());
        if (CollectionUtils.isNotEmpty(flavorDetailList2)) {
            // Each selected flavor detail is stored only by its id; nothing else of the flavor is
            // filled in here.
            shoppingCartDishDTO.setFlavorDetailList(flavorDetailList2.stream().map((Integer flavorDetailId) -> {
                DishFlavor shoppingCarDishFlavor = new DishFlavor();
                shoppingCarDishFlavor.setId(flavorDetailId);
                return shoppingCarDishFlavor;
            }).collect(Collectors.toList()));
        }
        // Any type other than a plain dish is treated as a meal set, whose contents are read from
        // the set record's JSON detail string with fastjson; a missing record or empty detail list
        // means the set is off sale.
        if (!Objects.equals(DishTypeEnum.DISH.getType(), dishEntity.getType())) {
            DishMealSetEntity dishMealSetEntity = db.dishDao().getDishMealSetByDishId(dishEntity.getId());
            if (Objects.isNull(dishMealSetEntity)) {
                throw new LocalDishException(dishEntity.getDishName()+"套餐已下架");
            }
            List<MealSetDetail> mealSetDetailList = JSON.parseArray(dishMealSetEntity.getMealsetDetail(), MealSetDetail.class);
            if (CollectionUtils.isEmpty(mealSetDetailList)) {
                throw new LocalDishException(dishEntity.getDishName()+"套餐已下架");
            }
            List<OrderSetInfo> mealSetInfoList = new ArrayList<>();
            // Selectable set: the cashier's choices make up the contents, each choice has to match
            // a detail of the current set, and its count comes from the request.
            if (Objects.equals(DishTypeEnum.MEALSET_TIEINSALE.getType(), dishEntity.getType())) {
                List<SelectedMealSet> selectableIdList = addShCartDishDTO.getSelectableIdList();
                if (CollectionUtils.isEmpty(selectableIdList)) {
                    throw new LocalDishException(dishEntity.getDishName()+"套餐必须选择套餐明细");
                }
                // Details are keyed by id, so a set whose JSON repeats a detail id makes toMap
                // throw IllegalStateException.
                Map<Long, MealSetDetail> mealSetDetailMap = mealSetDetailList.stream().collect(Collectors.toMap(MealSetDetail::getId, Function.identity()));
                for (SelectedMealSet selectedMealSet : selectableIdList) {
                    // Choice ids arrive as strings and are parsed as longs, so a non-numeric id
                    // throws NumberFormatException.
                    MealSetDetail mealSetDetail = mealSetDetailMap.get(Long.parseLong(selectedMealSet.getId()));
                    if (Objects.isNull(mealSetDetail)) {
                        throw new LocalDishException(dishEntity.getDishName()+"套餐下部分菜品已下架");
                    }
                    OrderSetInfo shoppingCartMealSetInfoDTO = new OrderSetInfo();
                    shoppingCartMealSetInfoDTO.setId(String.valueOf(mealSetDetail.getId()));
                    shoppingCartMealSetInfoDTO.setCount(selectedMealSet.getCount());
                    shoppingCartMealSetInfoDTO.setDishId(String.valueOf(mealSetDetail.getDishId()));
                    shoppingCartMealSetInfoDTO.setSizeId(String.valueOf(mealSetDetail.getSizeId()));
                    //是否为多规格菜
                    shoppingCartMealSetInfoDTO.setMultiSize(db.dishDao().getDishSizeByDishId(mealSetDetail.getDishId().longValue()).size()==1?Boolean.FALSE:Boolean.TRUE);

                    //校验做法
                    List<Integer> flavorDetailList1 = this.addDishCheckFlavor(flavorDetailList == null ? null : new ArrayList<Integer>(flavorDetailList), Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId()), Long.valueOf(shoppingCartMealSetInfoDTO.getDishId()));
                    if (CollectionUtils.isNotEmpty(flavorDetailList1)) {
                        shoppingCartMealSetInfoDTO.setFlavorDetailList(flavorDetailList1.stream().map((Integer flavorDetailId) -> {
                            DishFlavor shoppingCarDishFlavor = new DishFlavor();
                            shoppingCarDishFlavor.setId(flavorDetailId);
                            return shoppingCarDishFlavor;
                        }).collect(Collectors.toList()));
                    }
                    mealSetInfoList.add(shoppingCartMealSetInfoDTO);
                }
            } else {
                // Fixed set: every configured detail is added with its configured count, and
                // flavors start from an empty list, so only the defaults of required groups end up
                // on each component.
                for (MealSetDetail mealSetDetail : mealSetDetailList) {
                    OrderSetInfo shoppingCartMealSetInfoDTO = new OrderSetInfo();
                    shoppingCartMealSetInfoDTO.setId(String.valueOf(mealSetDetail.getId()));
                    shoppingCartMealSetInfoDTO.setCount(mealSetDetail.getCount());
                    shoppingCartMealSetInfoDTO.setDishId(String.valueOf(mealSetDetail.getDishId()));
                    shoppingCartMealSetInfoDTO.setSizeId(String.valueOf(mealSetDetail.getSizeId()));
                    //是否为多规格菜
                    shoppingCartMealSetInfoDTO.setMultiSize(db.dishDao().getDishSizeByDishId(mealSetDetail.getDishId().longValue()).size()==1?Boolean.FALSE:Boolean.TRUE);

                    //校验做法
                    List<Integer> flavorDetailList1 = this.addDishCheckFlavor(new ArrayList<>(), Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId()), Long.valueOf(shoppingCartMealSetInfoDTO.getDishId()));
                    if (CollectionUtils.isNotEmpty(flavorDetailList1)) {
                        shoppingCartMealSetInfoDTO.setFlavorDetailList(flavorDetailList1.stream().map((Integer flavorDetailId) -> {
                            DishFlavor shoppingCarDishFlavor = new DishFlavor();
                            shoppingCarDishFlavor.setId(flavorDetailId);
                            return shoppingCarDishFlavor;
                        }).collect(Collectors.toList()));
                    }
                    mealSetInfoList.add(shoppingCartMealSetInfoDTO);
                }
            }
            // groupMeal is copied only when the set record has one, otherwise the row keeps its
            // default.
            if(dishMealSetEntity.getGroupMeal() != null) {
                shoppingCartDishDTO.setGroupMeal(dishMealSetEntity.getGroupMeal());
            }
            shoppingCartDishDTO.setMealSetInfoList(mealSetInfoList);
        }

        // A missing necessity flag in the request counts as false.
        if (Objects.equals(Boolean.TRUE, addShCartDishDTO.isNecessityDish())){
            shoppingCartDishDTO.setNecessityFlag(true);
        }else {
            shoppingCartDishDTO.setNecessityFlag(false);
        }

        return shoppingCartDishDTO;
    }

    /**
     * Checks selected flavor detail ids against the dish's flavor groups and adds defaults,
     * working on the list it is given. Rows are grouped by flavor name; per group, a single-choice
     * group (isMulti 0) rejects more than one pick, a multi-choice group (isMulti 1) rejects more
     * than maxFlavor picks, and a required group (isMust 1) with no pick gets its first default
     * appended. Example: required group with details 21 (default) and 22, input empty, result
     * [21].
     */
    public List<Integer> addDishCheckFlavor(List<Integer> flavorDetailList,Integer shopId,Long dishId){


        // A null input becomes an empty list so defaults can still be appended and returned.
        if (flavorDetailList == null) {
            // 处理 null 的情况
            flavorDetailList = new ArrayList<>();
        }

        LogUtils.d("先查询做法关联：");
        List<Long> dishIds = new ArrayList<>();
        dishIds.add(dishId);
        List<BatchDishFlavorDetailDTO> allFlavorDetailEntityList = db.dishDao().getFlavorDetailListByDishIds(dishIds);
        // A dish with no flavor groups returns a new empty list, so any ids passed for it are
        // dropped.
        if (CollectionUtils.isEmpty(allFlavorDetailEntityList)) {
            LogUtils.d("菜品id："+dishId+",该菜品没有做法分组，直接返回");
            return new ArrayList<>();
        }
        // Groups are keyed by name, so two groups sharing a name would be checked as one; the
        // order in which groups are visited is HashMap key order.
        Map<String, List<BatchDishFlavorDetailDTO>> flavor2DetailMap = allFlavorDetailEntityList.stream().collect(Collectors.groupingBy(BatchDishFlavorDetailDTO::getFlavorName));
        // Alias needed by the lambda; appending to it changes the very list that is returned.
        List<Integer> selectedFlavorDetailIdList = flavorDetailList;
        flavor2DetailMap.keySet().forEach((String flavorName) -> {
            List<BatchDishFlavorDetailDTO> flavorDetailList1 = flavor2DetailMap.get(flavorName);
            LogUtils.d("某个口味分组下所有的detailid集合");
            Set<Integer> allCurrentFlavorGroupDetailIdSet = flavorDetailList1.stream().map(BatchDishFlavorDetailDTO::getDetailId).collect(Collectors.toSet());
            LogUtils.d("求交集（即前端传入的detailid在该口味分组下的集合");
            // Intersection of this group's detail ids with the picks: group {11, 12} and picks
            // [11, 30] give {11}, and ids outside every group pass through unchecked.
            Set<Integer> selectFlavorDetailIdSet = allCurrentFlavorGroupDetailIdSet.stream().filter(selectedFlavorDetailIdList::contains).collect(Collectors.toSet());
            LogUtils.d("判断");
            // Group settings are read from the group's first row, which presumes every row of a
            // group carries the same isMulti, maxFlavor and isMust values.
            if (flavorDetailList1.get(0).getIsMulti() == 0 && selectFlavorDetailIdSet.size() > 1) {
                throw new LocalDishException("菜品id： "+dishId+"的做法分组："+flavorName+"，为不可多选，请重新选择");

            }
            if (flavorDetailList1.get(0).getIsMulti() == 1 && selectFlavorDetailIdSet.size() > flavorDetailList1.get(0).getMaxFlavor()) {
                throw new LocalDishException("菜品id： "+dishId+"的做法分组："+flavorName+"，选择数量大于了最大可选数量，请重新选择");

            }
            LogUtils.d("必选，但是没有选择，自动把默认勾选的勾上");
            if (flavorDetailList1.get(0).getIsMust() == 1 && selectFlavorDetailIdSet.size() == 0) {
                LogUtils.d("默认勾选的detailid");
                // Takes the first row flagged isDefault 1; a required group with no default row
                // makes get(0) throw IndexOutOfBoundsException instead of a LocalDishException.
                Integer defaultDetailId = flavorDetailList1.stream().filter((BatchDishFlavorDetailDTO flavorDetailEntity) -> (flavorDetailEntity.getIsDefault() == 1)).collect(Collectors.toList()).get(0).getDetailId();
                LogUtils.d("菜品id：" + dishId + "的做法分组：" +flavorName + "为必选，但商户未选择，自动插入默认勾选口味明细，默认detailId为 ： " + defaultDetailId);
                selectedFlavorDetailIdList.add(defaultDetailId);
            }
        });

        // The returned list is the same object as the input, or the empty list made for a null
        // input, now holding any added defaults.
        return flavorDetailList;
    }

    /**
     * 可选套餐修改套餐内容
     * @param shoppingCar 购物车
     * @param updateShCartDishTieInSaleDTO 可选套餐菜品DTO
     */
    public void updateDishTieInSale(ShoppingCar shoppingCar, UpdateShCartDishTieInSaleDTO updateShCartDishTieInSaleDTO) {
        // The row id comes as a long and is compared in string form with the row ids.
        long id = updateShCartDishTieInSaleDTO.getId();
        List<OrderDishDetail> shoppingCartDishList = Optional.ofNullable(shoppingCar.getDishList()).orElse(new ArrayList<>());
        OrderDishDetail updateShoppingCartDishDTO = null;
        // The scan does not stop at a match, so if ids repeated, the last matching row would be
        // the one edited.
        for (int i = 0; i < shoppingCartDishList.size(); i++) {
            if (Objects.equals(shoppingCartDishList.get(i).getId(), String.valueOf(id))) {
                updateShoppingCartDishDTO= shoppingCartDishList.get(i);
            }
        }
        if(updateShoppingCartDishDTO == null) {
            throw new LocalDishException("修改的菜品不存在");
        }else if (updateShoppingCartDishDTO.getAlreadyOrderFlag()){
            throw new LocalDishException("已下单的菜品不允许修改");
        }else if(!Objects.equals(DishTypeEnum.MEALSET_TIEINSALE.getType(), updateShoppingCartDishDTO.getType())){
            throw new LocalDishException("修改的菜品不是可选套餐,无法修改套餐内容");
        }
        String dishId = updateShoppingCartDishDTO.getDishId();

        // The set is read from the catalog again, so the new choices are checked against the set
        // as it is now, not as it was when added.
        DishMealSetEntity dishMealSetEntity = db.dishDao().getDishMealSetByDishId(Long.parseLong(dishId));
        if(Objects.isNull(dishMealSetEntity)){
            throw new LocalDishException(updateShoppingCartDishDTO.getDishName()+"套餐已下架");
        }
        List<MealSetDetail> mealSetDetailList= JSON.parseArray(dishMealSetEntity.getMealsetDetail(), MealSetDetail.class);
        if(CollectionUtils.isEmpty(mealSetDetailList)){
            throw new LocalDishException(updateShoppingCartDishDTO.getDishName()+"套餐已下架");
        }
        List<OrderSetInfo> mealSetInfoList = new ArrayList<>();
        List<SelectedMealSet> updateList = updateShCartDishTieInSaleDTO.getSelectableIdList();
        // An empty choice list is refused, so a selectable set can never end up with no contents.
        if(CollectionUtils.isEmpty(updateList)){
            throw new LocalDishException(updateShoppingCartDishDTO.getDishName()+"套餐必须选择套餐明细");
        }
        Map<Long, MealSetDetail> mealSetDetailMap = mealSetDetailList.stream().collect(Collectors.toMap(MealSetDetail::getId, Function.identity()));
        // The contents list is rebuilt from scratch with only id, count, dish, size and multiSize
        // filled, so remarks, sides and flavors on the old components are not carried over.
        for (SelectedMealSet selectableId : updateList) {
            MealSetDetail mealSetDetail = mealSetDetailMap.get(Long.parseLong(selectableId.getId()));
            if (Objects.isNull(mealSetDetail)) {
                throw new LocalDishException(updateShoppingCartDishDTO.getDishName()+"套餐下部分菜品已下架");
            }
            OrderSetInfo shoppingCartMealSetInfoDTO = new OrderSetInfo();
            shoppingCartMealSetInfoDTO.setId(String.valueOf(mealSetDetail.getId()));
            shoppingCartMealSetInfoDTO.setCount(selectableId.getCount());
            shoppingCartMealSetInfoDTO.setDishId(String.valueOf(mealSetDetail.getDishId()));
            shoppingCartMealSetInfoDTO.setSizeId(String.valueOf(mealSetDetail.getSizeId()));
            shoppingCartMealSetInfoDTO.setMultiSize(db.dishDao().getDishSizeByDishId(mealSetDetail.getDishId().longValue()).size()==1?Boolean.FALSE:Boolean.TRUE);
            mealSetInfoList.add(shoppingCartMealSetInfoDTO);
        }

        // The row object is changed in place, so its position in the cart and its row id stay the
        // same.
        updateShoppingCartDishDTO.setMealSetInfoList(mealSetInfoList);
        // Changing set contents counts as an increase, so the decrease marker is cleared, as when
        // adding.
        shoppingCar.setNumDecrFlag(Boolean.FALSE);
    }

    /**
     * 加菜校验购物车中存不存在桌台
     * @param shoppingCar 购物车
     * @param addShCartDishDTO 加菜DTO
     */
    private void qrCodeNoExistShopCarFlag(ShoppingCar shoppingCar, AddShCartDishDTO addShCartDishDTO) {
        // Linear scan over the cart's tables; only called when the request names a QR code, so the
        // equals call never runs on a null code.
        boolean existFlag = false;
        for(ShopCarTable shopCarTable : shoppingCar.getTableList()){
            if(addShCartDishDTO.getQrCodeNo().equals(shopCarTable.getQrCodeNo())){
               existFlag = true;
               break;
            }
        }
        if(!existFlag){
            throw new LocalDishException("餐桌码:"+addShCartDishDTO.getQrCodeNo()+"不存在购物车中！");
        }
    }

    /**
     * Sets one count on every listed row, deleting a row when the count is 0; for cashier-table
     * carts the per-table shares are reset to equal parts of the new count.
     */
    public void editDishCount(ShoppingCar shoppingCart, EditShDishCountDTO dishCountDTO) {
        List<OrderDishDetail> shoppingCartDishDTOList = shoppingCart.getDishList();
        // groupingBy, unlike toMap, accepts repeated ids; the first row with an id is the one
        // edited.
        Map<Long, List<OrderDishDetail>> shoppingCartDishMap = shoppingCartDishDTOList.stream().collect(Collectors.groupingBy(shoppingCartDishDTO3 -> Long.parseLong(shoppingCartDishDTO3.getId())));
        for (Long shDishId : dishCountDTO.getIds()) {
            List<OrderDishDetail> shoppingCartDishList = shoppingCartDishMap.get(shDishId);
            if (CollectionUtils.isEmpty(shoppingCartDishList)) {
                throw new LocalDishException(String.format("匹配购物车菜品行失败[%s]", shDishId));
            }
            OrderDishDetail shoppingCartDishDTO = shoppingCartDishList.get(0);
            if (shoppingCartDishDTO.getAlreadyOrderFlag()) {
                throw new LocalDishException(String.format("已下单的菜品不允许编辑修改数量[%s]", shDishId));
            }
            // Joined tables need a count that divides by the number of allocation entries on the
            // row: with 2 tables, 4 is accepted and 5 is rejected.
            if(Objects.equals(Boolean.TRUE, shoppingCart.getUnionFlag())) {
                if(dishCountDTO.getCount()%shoppingCartDishDTO.getCountList().size() > 0 ){
                    throw new LocalDishException("联台场景菜品份数编辑只能是桌台的倍数");
                }
            }
            //编辑数量为0，直接删除
            if (dishCountDTO.getCount() == 0) {
                shoppingCartDishDTOList.remove(shoppingCartDishDTO);
            } else {
                //编辑后的数量大于原有数量时，重置减量标记
                if(shoppingCartDishDTO.getCount() < dishCountDTO.getCount()){
                    shoppingCart.setNumDecrFlag(Boolean.FALSE);
                }
                shoppingCartDishDTO.setCount(dishCountDTO.getCount());
                 // Every table share becomes count divided by the number of entries, integer
                 // division: 6 over 3 tables gives 2 each, and a single entry takes the whole
                 // count.
                 if(shoppingCart.getSourceType() == SourceType.CASHIER_TABLE.getValue()){
                     for (DishAllocationInfo info : shoppingCartDishDTO.getCountList()) {
                             info.setCount(dishCountDTO.getCount() / shoppingCartDishDTO.getCountList().size());
                     }
                 }
            }
        }
        // Rechecked because a deletion can leave only packed rows, which turns whole-pack on.
        checkWholePackFlag(shoppingCart);
    }

    /**
     * 购物车菜品拆分(1拆2) 除称重菜品以外
     *
     * @param shoppingCart     购物车
     * @param separateDishDTO 菜品拆分参数
     */
    public  void separateDish(ShoppingCar shoppingCart, SeparateDishDTO separateDishDTO) {
        List<OrderDishDetail> shoppingCartDishDTOList = shoppingCart.getDishList();
        // Joined-table splits need a per-table list in which each entry has a QR code and at least
        // one portion to move.
        if(Objects.equals(Boolean.TRUE, shoppingCart.getUnionFlag())){
            if(CollectionUtils.isEmpty(separateDishDTO.getTableDishCountList())){
              throw new LocalDishException("联台拆菜,请输入每个餐桌的拆菜信息");
            }else {
                for(DishAllocationInfo dishCount : separateDishDTO.getTableDishCountList() ){
                    if(StringUtils.isEmpty(dishCount.getQrCodeNo()) || dishCount.getCount() < 1){
                        throw new LocalDishException("联台拆菜,请输入每个餐桌的拆菜桌号和菜品信息");
                    }
                }
            }
        }
        // A new list is built: the split-off copy is added just ahead of its source row, and all
        // other rows keep their order.
        List<OrderDishDetail> shoppingCartDishDTOList2 = new ArrayList<>();
        for (OrderDishDetail shoppingCartDishDTO : shoppingCartDishDTOList) {
            if (Objects.equals(String.valueOf(separateDishDTO.getId()), shoppingCartDishDTO.getId())) {
                // 判断为称重产品
                if (Objects.equals(Boolean.TRUE, shoppingCartDishDTO.getWeighDishFlag())) {
                    throw new LocalDishException("称重菜不可进行拆分");
                }

                if (shoppingCartDishDTO.getAlreadyOrderFlag()) {
                    throw new LocalDishException("已下单的菜品不允拆菜");
                }

                if (shoppingCartDishDTO.getCount() < separateDish_limit) {
                    throw new LocalDishException("菜品数量小于2,不可进行拆分");
                }
                // The copy is made by writing the row as JSON with fastjson and reading it back
                // with Gson, so nested lists such as countList are separate objects from the
                // source row's.
                OrderDishDetail shoppingCartDishDTO2 = GsonUtils.fromJson(com.alibaba.fastjson.JSON.toJSONString(shoppingCartDishDTO), OrderDishDetail.class);
                // The copy needs its own row id so later edits can address the two rows apart.
                shoppingCartDishDTO2.setId(ShopCarUtil.INSTANCE.newShopCarDishRowId());
                shoppingCartDishDTOList2.add(shoppingCartDishDTO2);
                if(Objects.equals(Boolean.TRUE, shoppingCart.getUnionFlag())){
                    // Per-table amounts keyed by QR code; a QR code listed twice makes toMap throw
                    // IllegalStateException.
                    Map<String, Integer> countMap = separateDishDTO.getTableDishCountList().stream().collect(Collectors.toMap(DishAllocationInfo::getQrCodeNo, DishAllocationInfo::getCount));
                    // Moves the requested amounts off the source row table by table. Example: A=4,
                    // B=2 (total 6) with request A=1, B=2 leaves the source at A=3, B=0, total 3.
                    int surplusCount = shoppingCartDishDTO.getCount();
                    for (DishAllocationInfo info : shoppingCartDishDTO.getCountList()) {
                       if(Objects.nonNull(countMap.get(info.getQrCodeNo()))){
                           if(info.getCount() < countMap.get(info.getQrCodeNo())){
                               throw new LocalDishException("餐桌剩余的菜品数量小于要拆分的数量");
                           }
                           info.setCount(info.getCount()-countMap.get(info.getQrCodeNo()));
                           surplusCount = surplusCount - countMap.get(info.getQrCodeNo());
                       }
                    }
                    // The copy keeps only the moved amounts and sets 0 for tables not in the
                    // request; in the example above it gets A=1, B=2, total 3.
                    int splitCount = 0;
                    for (DishAllocationInfo info : shoppingCartDishDTO2.getCountList()) {
                        if(Objects.nonNull(countMap.get(info.getQrCodeNo()))){
                            info.setCount(countMap.get(info.getQrCodeNo()));
                            splitCount = splitCount + countMap.get(info.getQrCodeNo());
                        }else{
                            info.setCount(0);
                        }

                    }
                    shoppingCartDishDTO2.setCount(splitCount);
                    shoppingCartDishDTO.setCount(surplusCount);
                }else{
                    // Single-table split always moves exactly one portion: a row of 3 becomes 2
                    // plus a new row of 1, with the first allocation entry of each kept equal to
                    // its row count.
                    shoppingCartDishDTO2.setCount(1);
                    shoppingCartDishDTO.setCount(shoppingCartDishDTO.getCount() - 1);
                    ArrayList<DishAllocationInfo> countList = shoppingCartDishDTO.getCountList();
                    if (CollectionUtils.isNotEmpty(countList)) {
                        countList.get(0).setCount(shoppingCartDishDTO.getCount());
                    }
                    ArrayList<DishAllocationInfo> countList2 = shoppingCartDishDTO2.getCountList();
                    if (CollectionUtils.isNotEmpty(countList2)) {
                        countList2.get(0).setCount(1);
                    }
                }
            }

            // Every row, including the one just split, is copied into the new list in its original
            // order.
            shoppingCartDishDTOList2.add(shoppingCartDishDTO);
        }
        shoppingCart.setDishList(shoppingCartDishDTOList2);
    }

    /**
     * 购物车菜品 打包
     *
     * @param shoppingCar     购物车
     * @param packDishDTO 菜品打包参数
     */
    public void packDish(ShoppingCar shoppingCar, PackDishDTO packDishDTO) {
        for (OrderDishDetail shoppingCartDishDTO : shoppingCar.getDishList()) {
            // Row ids are parsed as longs to match the request ids.
            if (packDishDTO.getIds().contains(Long.parseLong(shoppingCartDishDTO.getId()))) {
                if (shoppingCartDishDTO.getAlreadyOrderFlag()) {
                    throw new LocalDishException("已下单的菜品不允许打包");
                }
                //打包标识
                if (Boolean.TRUE.equals(packDishDTO.getPackFlag())) {
                    shoppingCartDishDTO.setPackFlag(Boolean.TRUE);
                } else {
                    //取消打包标识
                    shoppingCartDishDTO.setPackFlag(Boolean.FALSE);
                    //重置称重打包价格
                    shoppingCartDishDTO.setWeighDishPackTotalPrice(0);
                }
                // Run after each matched row, so the value left after the loop reflects every
                // change made.
                checkWholePackFlag(shoppingCar);
            }
        }
    }

    /**
     * Whole-pack is TRUE only when the cart has rows and every one has packFlag TRUE, ordered rows
     * included: 3 rows with 2 packed gives FALSE, and an empty cart gives FALSE.
     */
    private void checkWholePackFlag(ShoppingCar cashierShoppingCar) {
        List<OrderDishDetail> shoppingCartDishList = cashierShoppingCar.getDishList();
        if(shoppingCartDishList.isEmpty()){
            cashierShoppingCar.setWholePackFlag(Boolean.FALSE);
        }else{
            List<OrderDishDetail> packList = shoppingCartDishList.stream().filter(t -> Objects.equals(Boolean.TRUE,t.getPackFlag())).collect(Collectors.toList());
            if(packList.size() == shoppingCartDishList.size()){
                cashierShoppingCar.setWholePackFlag(Boolean.TRUE);
            }else{
                cashierShoppingCar.setWholePackFlag(Boolean.FALSE);
            }
        }
    }

    /**
     * Replaces the cart-level remarks: selected labels are copied with only id and content, then
     * non-empty typed text is added under id "-1".
     */
    public void editDishWholeRemark(ShoppingCar shoppingCart,EditDishWholeRemarkDTO dishWholeRemarkDTO) {
        // Cleared in place, so the cart must already hold a mutable remark list.
        shoppingCart.getWholeRemarkInfoList().clear();
        for(RemarkInfo remarkInfo : dishWholeRemarkDTO.getRemarkList()){
            RemarkInfo shoppingCarRemarkInfo = new RemarkInfo ();
            shoppingCarRemarkInfo.setContent(remarkInfo.getContent());
            shoppingCarRemarkInfo.setId(remarkInfo.getId());
            shoppingCart.getWholeRemarkInfoList().add(shoppingCarRemarkInfo);
        }
        // isEmpty, not isTrimEmpty, so typed text made of spaces only is still stored here, unlike
        // the per-dish remark.
        if(!StringUtils.isEmpty(dishWholeRemarkDTO.getInputRemark())){
            RemarkInfo shoppingCarRemarkInfo = new RemarkInfo ();
            shoppingCarRemarkInfo.setContent(dishWholeRemarkDTO.getInputRemark());
            shoppingCarRemarkInfo.setId("-1");
            shoppingCart.getWholeRemarkInfoList().add(shoppingCarRemarkInfo);
        }
    }

    /**
     * 编辑菜品备注
     * @param cashierShoppingCar 购物车
     * @param editDishRemarkDTO 菜品备注DTO
     */
    public void editDishRemark(ShoppingCar cashierShoppingCar, EditDishRemarkDTO editDishRemarkDTO) {
        // A remark on a set component must target a single row; batch remarks are allowed only on
        // whole dishes.
        if(editDishRemarkDTO.getIds().size() > 1 && Objects.nonNull(editDishRemarkDTO.getMealSetDetailId())){
            throw new LocalDishException("套餐明细,不允许批量备注");
        }
        for (OrderDishDetail shoppingCartDishDTO : cashierShoppingCar.getDishList()) {
            // Every row whose id is in the request is edited, except in the set-component branch,
            // which stops after its first match.
            if (editDishRemarkDTO.getIds().contains(Long.parseLong(shoppingCartDishDTO.getId()))) {
                if(shoppingCartDishDTO.getAlreadyOrderFlag()){
                    throw new LocalDishException("已下单的菜品,不允许单品备注");
                }
                //必须是单品备注（不能菜里套子物）
                if(!Objects.nonNull(editDishRemarkDTO.getMealSetDetailId())){
                    // The old remarks are replaced; the request's RemarkInfo objects are added as
                    // they are, so in a batch every matched row holds the same instances.
                    shoppingCartDishDTO.getRemarkInfoList().clear();
                    //选择的标签备注
                    for (RemarkInfo cashierRemarkInfo : editDishRemarkDTO.getRemarkList()){
                        shoppingCartDishDTO.getRemarkInfoList().add(cashierRemarkInfo) ;
                    }
                    //输入框备注
                    if(!StringUtils.isTrimEmpty(editDishRemarkDTO.getInputRemark())){
                        RemarkInfo shoppingCarRemarkInfo = new RemarkInfo();
                        shoppingCarRemarkInfo.setId("-1");
                        shoppingCarRemarkInfo.setContent(editDishRemarkDTO.getInputRemark());
                        shoppingCartDishDTO.getRemarkInfoList().add(shoppingCarRemarkInfo);
                    }
                }else{
                    // The component is found by comparing its id string with the requested
                    // component id.
                    List<OrderSetInfo> shoppingCartMealSetInfoDTOList = shoppingCartDishDTO.getMealSetInfoList().stream().filter(i -> Objects.equals(String.valueOf(editDishRemarkDTO.getMealSetDetailId()),i.getId())).collect(Collectors.toList());
                    if(CollectionUtils.isEmpty(shoppingCartMealSetInfoDTOList)){
                        throw new LocalDishException("匹配不到购物车中的套餐明细");
                    }
                    OrderSetInfo shoppingCartMealSetInfoDTO = shoppingCartMealSetInfoDTOList.get(0);
                    shoppingCartMealSetInfoDTO.getRemarkInfoList().clear();
                    //选择的标签备注
                    for (RemarkInfo cashierRemarkInfo : editDishRemarkDTO.getRemarkList()){
                        shoppingCartMealSetInfoDTO.getRemarkInfoList().add(cashierRemarkInfo) ;
                    }
                    //输入框备注
                    if(!StringUtils.isTrimEmpty(editDishRemarkDTO.getInputRemark())){
                        RemarkInfo shoppingCarRemarkInfo = new RemarkInfo();
                        shoppingCarRemarkInfo.setId("-1");
                        shoppingCarRemarkInfo.setContent(editDishRemarkDTO.getInputRemark());
                        shoppingCartMealSetInfoDTO.getRemarkInfoList().add(shoppingCarRemarkInfo);
                    }
                    // Only one component of one row is changed per request.
                    break;
                }
            }
        }
    }

    /**
     * 编辑菜品加料
     * @param shoppingCar 购物车
     * @param editSideDTO 菜品加料DTO
     */
    public void editSide(ShoppingCar shoppingCar, EditSideDTO editSideDTO) {
        // The row is found by its string id, and only the first match is used.
        List<OrderDishDetail> shoppingCartDishDTOList = shoppingCar.getDishList().stream().filter(t -> Objects.equals(String.valueOf(editSideDTO.getId()), t.getId())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(shoppingCartDishDTOList)) {
            throw new LocalDishException(String.format("匹配不到购物车中的菜品行[%s]", editSideDTO.getId()));
        }
        OrderDishDetail shoppingCartDishDTO = shoppingCartDishDTOList.get(0);
        if(shoppingCartDishDTO.getAlreadyOrderFlag()){
            throw new LocalDishException("已下单的菜品不允许加料");
        }
        // Temporary dishes are refused because they have no catalog sides.
        if(Boolean.TRUE.equals(shoppingCartDishDTO.getTempDishFlag())){
            throw new LocalDishException("临时菜不支持加料");
        }
        // A plain dish gets its own side list replaced; any set type needs a component id and
        // changes only that component's sides.
        if(Objects.equals(DishTypeEnum.DISH.getType(), shoppingCartDishDTO.getType())){
            // 重新设置加料
            buildShoppingCartDishSide (shoppingCartDishDTO.getSideList(),editSideDTO) ;
        }else{
            if(Objects.isNull(editSideDTO.getMealSetDetailId())) {
                throw new LocalDishException("套餐加料,套餐明细id不能为空");
            }
            List<OrderSetInfo> shoppingCartMealSetInfoDTOList = shoppingCartDishDTO.getMealSetInfoList().stream().filter(i -> Objects.equals(editSideDTO.getMealSetDetailId().toString(),i.getId())).collect(Collectors.toList());
            if(CollectionUtils.isEmpty(shoppingCartMealSetInfoDTOList)){
                throw new LocalDishException("匹配不到购物车中的套餐明细");
            }
            OrderSetInfo shoppingCartMealSetInfoDTO = shoppingCartMealSetInfoDTOList.get(0);
            buildShoppingCartDishSide (shoppingCartMealSetInfoDTO.getSideList(),editSideDTO) ;
        }

    }

    /**
     * Clears the target list in place, so it must be mutable and present, then adds only each
     * side's id and count; an empty request list removes every side.
     */
    private void buildShoppingCartDishSide (List<DishSide> sideList, EditSideDTO editSideDTO){
        sideList.clear();
        //只保留加料id和数量
        for (DishSide dishSideDTO : editSideDTO.getSideList()) {
            DishSide shoppingCartDishSide = new DishSide();
            shoppingCartDishSide.setId(dishSideDTO.getId());
            shoppingCartDishSide.setCount(dishSideDTO.getCount());
            sideList.add(shoppingCartDishSide);
        }
    }

    /**
     * 购物车 全部打包
     * @param shoppingCar 购物车
     * @param wholePackDTO 打包参数
     */
    public void wholePack(ShoppingCar shoppingCar, WholePackDTO wholePackDTO) {
        // Only rows whose alreadyOrderFlag is exactly FALSE change; ordered rows, and rows with a
        // null flag, keep their pack state.
        shoppingCar.getDishList().stream().forEach( t -> {
            if(Objects.equals(Boolean.FALSE,t.getAlreadyOrderFlag())){
                if(Boolean.TRUE.equals(wholePackDTO.getWholePackFlag())){
                    t.setPackFlag(Boolean.TRUE);
                }else{
                    t.setPackFlag(Boolean.FALSE);
                    // Unpacking here also sets the weighed packing total to 0, as packDish does.
                    t.setWeighDishPackTotalPrice(0);
                }
            }
        });
        // As ordered rows keep their state, one unpacked ordered row keeps wholePackFlag FALSE
        // even after a request to pack everything.
        checkWholePackFlag(shoppingCar);
    }

    public void editDishPrice(ShoppingCar shoppingCart, EditDishPriceDTO editDishPriceDTO) {
        // The row is matched by string id; a missing row gives a generic price-change error.
        List<OrderDishDetail> shoppingCartDishList = shoppingCart.getDishList().stream().filter(t -> Objects.equals(String.valueOf(editDishPriceDTO.getId()), t.getId())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(shoppingCartDishList)) {
            throw new LocalDishException("菜品改价失败");
        }
        OrderDishDetail shoppingCartDishDTO = shoppingCartDishList.get(0);
        // Temporary dishes skip the catalog check; a catalog dish must exist and must not have
        // cashier price changes switched off, and a null flag allows the change.
        if(!Boolean.TRUE.equals(shoppingCartDishDTO.getTempDishFlag())){
            DishEntity dishEntity = db.dishDao().getDishById(Long.parseLong(shoppingCartDishDTO.getDishId()));
            if(dishEntity == null) {
                throw new LocalDishException("查询不到菜品信息");
            }
            if(Objects.equals(Boolean.FALSE,dishEntity.getCashierChangePriceFlag())) {
                throw new LocalDishException("当前菜品已关闭改价功能");
            }
        }
        // The new price goes into manualPrice; the row's own price field is not changed.
        shoppingCartDishDTO.setManualPrice(editDishPriceDTO.getPrice());
    }

    /**
     * 编辑菜品规格、做法(新增菜品口味)
     * @param shoppingCar 购物车
     * @param editSizeAndFlavorDTO 菜品规格、做法DTO
     */
    public void editSizeAndFlavor(ShoppingCar shoppingCar, EditSizeAndFlavorDTO editSizeAndFlavorDTO) {
        // The row is matched by string id, and only the first match is used.
        List<OrderDishDetail> shoppingCartDishDTOList = shoppingCar.getDishList().stream().filter(t -> Objects.equals(String.valueOf(editSizeAndFlavorDTO.getId()), t.getId())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(shoppingCartDishDTOList)) {
            throw new LocalDishException(String.format("匹配不到购物车中的菜品行[%s]", editSizeAndFlavorDTO.getId()));
        }
        OrderDishDetail shoppingCartDishDTO = shoppingCartDishDTOList.get(0);
        if(shoppingCartDishDTO.getAlreadyOrderFlag()){
            throw new LocalDishException(String.format("已经下单的菜品不允许编辑规格/做法[%s]", shoppingCartDishDTO.getId()));
        }
        // Temporary dishes have no catalog sizes or flavors, so they are refused before any lookup
        // by dishId.
        if(Boolean.TRUE.equals(shoppingCartDishDTO.getTempDishFlag())){
            throw new LocalDishException("临时菜不支持修改规格和口味");
        }
        DishEntity dishEntity = db.dishDao().getDishById(Long.parseLong(shoppingCartDishDTO.getDishId()));
        if (Objects.isNull(dishEntity)) {
            throw new LocalDishException(String.format("匹配不到购物车中的菜品数据[%s]", shoppingCartDishDTO.getDishId()));
        }
        // The size is looked up before the type branch, so a valid sizeId is needed even when
        // editing a set component, where it is not applied.
        DishSizeEntity dishSizeEntity = db.dishDao().getDishSizeById(editSizeAndFlavorDTO.getSizeId());
        if (Objects.isNull(dishSizeEntity)) {
            throw new LocalDishException(String.format("查询不到规格信息[%s]", editSizeAndFlavorDTO.getSizeId()));
        }
        //套餐
        if(!Objects.equals(DishTypeEnum.DISH.getType(), shoppingCartDishDTO.getType())){
            if(Objects.isNull(editSizeAndFlavorDTO.getMealSetDetailId())) {
                throw new LocalDishException("套餐模式,套餐明细不能为空");
            }
            List<OrderSetInfo> shoppingCartMealSetInfoDTOList = shoppingCartDishDTO.getMealSetInfoList().stream().filter(i -> Objects.equals(String.valueOf(editSizeAndFlavorDTO.getMealSetDetailId()),i.getId())).collect(Collectors.toList());
            if(CollectionUtils.isEmpty(shoppingCartMealSetInfoDTOList)){
                throw new LocalDishException("匹配不到购物车中的套餐明细");
            }
            OrderSetInfo shoppingCartMealSetInfoDTO = shoppingCartMealSetInfoDTOList.get(0);
            buildShoppingCartFlavorDetailList(shoppingCartMealSetInfoDTO.getFlavorDetailList(),editSizeAndFlavorDTO);
        }else{
            //非套餐
            if(Objects.isNull(editSizeAndFlavorDTO.getSizeId())) {
                throw new LocalDishException(dishEntity.getDishName()+"请指定规格");
            }
            // The new size must belong to this row's dish; the boxed and primitive values are
            // compared by number.
            if (Long.valueOf(dishSizeEntity.getDishId()) != dishEntity.getId().longValue()) {
                throw new LocalDishException(dishEntity.getDishName()+"菜品规格不存在");
            }
            // The size id is stored as a string to match the row's other ids, and the flavor ids
            // are taken as sent, without the group checks of addDishCheckFlavor.
            shoppingCartDishDTO.setSizeId(String.valueOf(editSizeAndFlavorDTO.getSizeId()));
            buildShoppingCartFlavorDetailList(shoppingCartDishDTO.getFlavorDetailList(),editSizeAndFlavorDTO);
        }
    }

    /**
     * 构建购物车需要的做法明细dto
     * @param dishFlavorList 菜品口味
     * @param editSizeAndFlavorDTO 菜品规格、做法DTO
     */
    private void buildShoppingCartFlavorDetailList(List<DishFlavor> dishFlavorList, EditSizeAndFlavorDTO editSizeAndFlavorDTO){
        // Clears the target list in place, then adds each requested id; a null or empty request
        // list leaves no flavors.
        dishFlavorList.clear();
        if(CollectionUtils.isNotEmpty(editSizeAndFlavorDTO.getFlavorDetailIdList())){
            for(Integer flavor:editSizeAndFlavorDTO.getFlavorDetailIdList()){
                DishFlavor dishFlavor = new DishFlavor();
                dishFlavor.setId(flavor);
                dishFlavorList.add(dishFlavor);
            }
        }
    }

    /**
     * 购物车菜品 退菜/取消退菜操作
     *
     * @param shoppingCart     购物车
     * @param refundDishDTO 退菜DTO
     * @param refundDishList 退菜列表
     */
    public void refundDish(ShoppingCar shoppingCart, RefundDishDTO refundDishDTO, List<OrderDishDetail> refundDishList) {
        // refundDishList is an output list: every row whose refund state changes, including any
        // split-off refund row, is added to it for the caller.
        List<OrderDishDetail> shoppingCartDishDTOList = shoppingCart.getDishList();
        // toMap needs unique row ids; a repeated id throws IllegalStateException.
        Map<String, OrderDishDetail> shoppingCartDishMap = shoppingCartDishDTOList.stream().collect(Collectors.toMap(OrderDishDetail::getId, shoppingCartDishDTO2 -> shoppingCartDishDTO2));
        // Batch mode: every row must exist and already be ordered, and each gets the request's
        // refund flag as a whole, with no partial counts.
        if(refundDishDTO.getIds().size() > 1) {
            for (Long shDishId : refundDishDTO.getIds()) {
                OrderDishDetail shoppingCartDishDTO = shoppingCartDishMap.get(shDishId.toString());
                if (Objects.isNull(shoppingCartDishDTO)) {
                    throw new LocalDishException(String.format("匹配不到菜品行信息[%s]", shDishId));
                }
                if(Objects.equals(Boolean.FALSE,shoppingCartDishDTO.getAlreadyOrderFlag())){
                    throw new LocalDishException("未下单菜品,批量操作不被允许");
                }
                shoppingCartDishDTO.setExitFlag(refundDishDTO.getRefundDish());
                refundDishList.add(shoppingCartDishDTO);
            }
        } else {
            //单个菜品退菜，判断这个菜品存不存在
            Long shDishId = refundDishDTO.getIds().get(0);
            OrderDishDetail shoppingCartDishDTO = shoppingCartDishMap.get(shDishId.toString());
            if (Objects.isNull(shoppingCartDishDTO)) {
                throw new LocalDishException(String.format("匹配不到菜品行信息[%s]", shDishId));
            }
               //单个申请退菜
            if (Objects.equals(Boolean.FALSE, shoppingCartDishDTO.getAlreadyOrderFlag())) {
                throw new LocalDishException("未下单菜品,不能退菜/取消退菜");
            }
            //退菜为true
            if (refundDishDTO.getRefundDish()) {
                //如果退菜份数为0，则全退
                if(refundDishDTO.getCount() == 0){
                    refundDishDTO.setCount(shoppingCartDishDTO.getCount());
                }
                //验证退菜份数
                checkTableDishList(shoppingCart,refundDishDTO);
                //退菜数量不能大于原有数量
                if (shoppingCartDishDTO.getCount() < refundDishDTO.getCount()) {
                    throw new LocalDishException("退菜的份数不能大于点菜的份数");
                }
                //退菜称重情况
                if(Objects.equals(Boolean.TRUE,shoppingCartDishDTO.getWeighDishFlag())){
                    refundDishDTO.setCount(shoppingCartDishDTO.getCount());
                }
                // A full refund flags the row itself instead of splitting it off.
                if (Objects.equals(shoppingCartDishDTO.getCount(), refundDishDTO.getCount())) {
                    shoppingCartDishDTO.setExitFlag(true);
                    refundDishList.add(shoppingCartDishDTO);
                } else {
                    // Partial refund: the source keeps the remainder and a fastjson copy with a
                    // new id carries the refunded portions, flagged and placed at the head.
                    // Example: 5 portions, refund 2, gives 3 kept and a new refund row of 2.
                    shoppingCartDishDTO.setCount(shoppingCartDishDTO.getCount() - refundDishDTO.getCount());

                    //生成一个退菜信息,追加到购物车菜品中
                    OrderDishDetail shoppingCartDishDTO2 = JSON.parseObject(JSON.toJSONString(shoppingCartDishDTO), OrderDishDetail.class);
                    shoppingCartDishDTO2.setId(ShopCarUtil.INSTANCE.newShopCarDishRowId());
                    shoppingCartDishDTO2.setExitFlag(true);
                    shoppingCartDishDTO2.setCount(refundDishDTO.getCount());
                    shoppingCartDishMap.put(shoppingCartDishDTO2.getId(), shoppingCartDishDTO2);
                    shoppingCartDishDTOList.add(0,shoppingCartDishDTO2);
                    refundDishList.add(shoppingCartDishDTO2);
                    // 联台退菜
                    if(Boolean.TRUE.equals(shoppingCart.getUnionFlag())){
                        Map<String, Integer> countMap = refundDishDTO.getTableDishCountList().stream().collect(Collectors.toMap(DishAllocationInfo::getQrCodeNo, DishAllocationInfo::getCount));
                        for (DishAllocationInfo info : shoppingCartDishDTO.getCountList()) {
                            if(Objects.nonNull(countMap.get(info.getQrCodeNo()))){
                                if(info.getCount() < countMap.get(info.getQrCodeNo())){
                                    throw new LocalDishException("联台退菜,退菜份数不能超过桌台菜品份数");
                                }
                                info.setCount(info.getCount()-countMap.get(info.getQrCodeNo()));
                            }
                        }
                        for (DishAllocationInfo info : shoppingCartDishDTO2.getCountList()) {
                            if(Objects.nonNull(countMap.get(info.getQrCodeNo()))){
                                info.setCount(countMap.get(info.getQrCodeNo()));
                            }else{
                                info.setCount(0);
                            }
                        }
                    } else {
                        // Single table: the first allocation entry of each row is set equal to
                        // that row's new count.
                        ArrayList<DishAllocationInfo> countList = shoppingCartDishDTO.getCountList();
                        if (CollectionUtils.isNotEmpty(countList)) {
                            countList.get(0).setCount(shoppingCartDishDTO.getCount());
                        }
                        ArrayList<DishAllocationInfo> countList2 = shoppingCartDishDTO2.getCountList();
                        if (CollectionUtils.isNotEmpty(countList2)) {
                            countList2.get(0).setCount(refundDishDTO.getCount());
                        }
                    }
                }
            } else {
                // Cancelling a refund only clears the flag on the named row; a refund row split
                // off earlier stays separate from its source.
                shoppingCartDishDTO.setExitFlag(false);
                refundDishList.add(shoppingCartDishDTO);
            }
        }
        shoppingCart.setDishList(shoppingCartDishDTOList);
    }

    /**
     * Joined tables need a per-table list in which each entry has a non-blank QR code and at least
     * 1 portion; otherwise the top-level count must be at least 1.
     */
    private void checkTableDishList(ShoppingCar shoppingCart, RefundDishDTO refundDishDTO) {
        if(Boolean.TRUE.equals(shoppingCart.getUnionFlag())){
            if(CollectionUtils.isEmpty(refundDishDTO.getTableDishCountList())){
                throw new LocalDishException("请输入每个餐桌的退菜信息");
            }else{
                for(DishAllocationInfo dishCount : refundDishDTO.getTableDishCountList() ){
                    if(StringUtils.isTrimEmpty(dishCount.getQrCodeNo()) || dishCount.getCount() < 1){
                        throw new LocalDishException("每桌输入的份数必须大于等于1");
                    }
                }
            }
        }else{
            if(refundDishDTO.getCount() == null || refundDishDTO.getCount() < 1){
                throw new LocalDishException("操作的菜品份数必须大于等于1");
            }
        }
    }
    /**
     * 合并购物车前两个菜品
     */
    public void combineFirstDish(ShoppingCar shoppingCart) {

        List<OrderDishDetail> shoppingCartDishDTOList = shoppingCart.getDishList();
        // Needs at least combineDish_limit (2) rows: index 0 is the newest row and index 1 the one
        // before it.
        if(CollectionUtils.isNotEmpty(shoppingCartDishDTOList) && shoppingCartDishDTOList.size() >=  combineDish_limit) {
            OrderDishDetail shoppingCartDishDTO1 = shoppingCartDishDTOList.get(0);
            OrderDishDetail shoppingCartDishDTO2 = shoppingCartDishDTOList.get(1);
            // When the row at index 1 reports it can absorb the newest row, the counts are added
            // into the older row, which stays.
            if(shoppingCartDishDTO2.isCanCombine(shoppingCartDishDTO1)){
                shoppingCartDishDTO2.setCount(shoppingCartDishDTO2.getCount()+shoppingCartDishDTO1.getCount());
                //重新计算一下价格
                CashierShPriceUtil.calcTotalPrice(shoppingCartDishDTO2);
                CashierShPriceUtil.calcOriginalTotalPrice(shoppingCartDishDTO2);
                // Per-table amounts are added by QR code, which relies on both rows listing the
                // same tables, since a table missing from the newest row would give null to the
                // addition.
                if(shoppingCart.getSourceType() == SourceType.CASHIER_TABLE.getValue()){
                    Map<String, Integer> alreadyMap = shoppingCartDishDTO1.getCountList().stream().collect(Collectors.toMap(DishAllocationInfo::getQrCodeNo, DishAllocationInfo::getCount));
                    for (DishAllocationInfo info : shoppingCartDishDTO2.getCountList()) {
                        info.setCount(info.getCount()+alreadyMap.get(info.getQrCodeNo()));
                    }
                }
                // The newest row is dropped, so the merged older row moves up to index 0.
                shoppingCartDishDTOList.remove(shoppingCartDishDTO1);
            }
        }
    }
}
