/*
 * Works out which must-order dishes apply when a table is opened at the cashier.
 * getNeedDishCashier reads the locally stored necessity configs and keeps those valid for the
 * current weekday, time and date range. It groups their dish size ids by rule and type, then turns
 * those ids into MenuDish entries built from the cached dish list, with prices, stock and sold-out
 * state. Fixed-rule dishes go straight into the ShoppingCar through ShopCarService, while
 * choose-one dishes are returned as candidates split into per-person and per-table lists. Flags
 * kept on the ShoppingCar make fixed dishes go into the cart only on the first query for that cart
 * that finds any valid config.
 */
package com.talvilia.cashpos.db.service;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvilia.cashpos.data.model.bean.MenuDish;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CashierDishListDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CashierMealSetInfoDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CateringNecessityConfigStartAndEndTime;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.MealSetConfDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.SizeStockConfDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.StockConfDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.DishBoxFlagTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.DishTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.NeedDishRule;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.NeedDishType;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.PeriodSettingEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.AddShCartDishDTO;
import com.talvilia.cashpos.data.model.bean.orderMeal.MustDishListRsp;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;
import com.talvilia.cashpos.data.model.bean.service.DishUnitEnum;
import com.talvilia.cashpos.db.entity.DishAdviceSizeEntity;
import com.talvilia.cashpos.db.entity.DishListCacheEntity;
import com.talvilia.cashpos.db.entity.DishSizeEntity;
import com.talvilia.cashpos.db.entity.NecessityConfigEntity;
import com.talvilia.cashpos.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class NeedDishListService extends BaseLocalService {

    private PeriodDishService mPeriodDishService = PeriodDishService.getInstance();

    private ShopCarService mShopCarService = ShopCarService.getInstance();


    //商户规则key
    private static final String MERCHANT_RULE_TYPE = "MERCHAN_";

    private DishListService cashierDishListService = DishListService.getInstance();

    /**
     * Holder-class idiom: the instance is created when SingletonInstance is first loaded, which
     * the JVM does once and thread-safely.
     */
    public static NeedDishListService getInstance() {
        return NeedDishListService.SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final NeedDishListService INSTANCE = new NeedDishListService();
    }

    private NeedDishListService() {
    }

    /**
     * 标记必点菜
     *
     * @param cashierShoppingCar
     * @return
     */
    public boolean changeNcessityDishFlag(ShoppingCar cashierShoppingCar) {
        // One-shot switch: the first call on a cart sets the flag and returns true, and every
        // later call returns false without changing anything; a null flag counts as not set.
        if(null != cashierShoppingCar.getAlreadSelectNcessityDishFlag() && cashierShoppingCar.getAlreadSelectNcessityDishFlag())
        {
            return false;
        }else
        {
            cashierShoppingCar.setAlreadSelectNcessityDishFlag(true);

        }
        return true;
    }


    /**
     * 收银查询商户开台必点方案
     *
     * @param cashierShoppingCar
     * @return
     */
    public MustDishListRsp getNeedDishCashier( ShoppingCar cashierShoppingCar) {
        // Map values are lists of size ids keyed by "MERCHAN_<rule>_<type>"; only keys with at
        // least one size id are present, so an empty map means no config applies now.
        Map<String, Object> necessityDishSetCurr = getNecessityDishSetCurr();
        LogUtils.i("收银机查询商户开台必点方案：shopid:{}, results:{}", Json.toJson(necessityDishSetCurr));
        // Choose-one candidates: the first list holds the per-person type and the second the
        // one-per-table type.
        List<MenuDish> cashierDishElemDTOsby = new ArrayList<>();
        List<MenuDish> cashierDishElemDTOstable = new ArrayList<>();
        // 已经点过固定点需要加的进购物车
        Boolean fixedDishAddFlag = false;

        if(necessityDishSetCurr.size() > 0)
        {
            // Size id to dish, covering only sizes of dishes that are on sale, not in the no-sale
            // box state and present in the cache; ids missing here are skipped below.
            Map<Long, MenuDish> sizeIdMapTemp = getLongCashierNeedDishElemDTOMap(necessityDishSetCurr);
            LogUtils.i("收银机查询商户开台必点方案sizeIdMapTempResult：sizeIdMapTemp:{}", Json.toJson(sizeIdMapTemp));
            for(String key : necessityDishSetCurr.keySet()) {
                // Rule codes are matched with contains and the type with endsWith on the key, and
                // a key matching neither rule is ignored. For example, a fixed-rule key ending in
                // the per-person code adds each of its sizes to the cart as per-person; any other
                // suffix adds them as one-per-table.
                if(key.contains(MERCHANT_RULE_TYPE + NeedDishRule.NEED_DISH_FIXED.getCode()))
                {
                    List<Long> sizeIds = (List<Long>)necessityDishSetCurr.get(key);
                    for (Long sizeid: sizeIds) {

                        MenuDish tempDish = sizeIdMapTemp.get(sizeid);
                        if(null != tempDish)
                        {
                            fixedDishDealCashier(tempDish, cashierShoppingCar,key.endsWith(String.valueOf(NeedDishType.NEED_DISH_EVERYONE.getCode())));
                        }
                    }

                }else if(key.contains(MERCHANT_RULE_TYPE + NeedDishRule.NEED_DISH_MORE_CHOOSE_ONE.getCode()))
                {
                    List<Long> sizeIds = (List<Long>)necessityDishSetCurr.get(key);
                    for (Long sizeid: sizeIds) {

                        MenuDish tempDish = sizeIdMapTemp.get(sizeid);
                        if(null != tempDish)
                        {
                            // Marks the dish as required before it is handed back; a key whose
                            // type is neither per-person nor one-per-table leaves the marked dish
                            // out of both lists.
                            tempDish.setNecessityFlag(true);
                            if (key.endsWith(String.valueOf(NeedDishType.NEED_DISH_EVERYONE.getCode()))) {
                                cashierDishElemDTOsby.add(tempDish);
                            }else if (key.endsWith(String.valueOf(NeedDishType.NEED_DISH_TABLE_ONLY_ONE.getCode()))) {
                                cashierDishElemDTOstable.add(tempDish);
                            }

                        }

                    }

                }

            }

            // Must run after the loop, because fixedDishDealCashier reads the cart's fixed flag
            // and setting it earlier would skip the fixed dishes on the first query. The call sets
            // the flag when unset and returns true, so the response flag is false on that first
            // call and true on later ones.
            fixedDishAddFlag = alreadSelectFixedDishAddToShopCar(cashierShoppingCar) ? false :true;
        }else
        {
            // Nothing is added to the cart and the cart flags stay as they are, so a later query
            // can still add the fixed dishes.
            LogUtils.e("收银机查询商户开台必点方案失败!");
        }

        return queryReturnMap(cashierShoppingCar, cashierDishElemDTOsby, cashierDishElemDTOstable, fixedDishAddFlag);
    }

    private MustDishListRsp queryReturnMap(ShoppingCar cashierShoppingCar, List<MenuDish> cashierDishElemDTOsby, List<MenuDish> cashierDishElemDTOstable, boolean fixedDishAddFlag)
    {
        MustDishListRsp cashierNeedDishElemListDTO = new MustDishListRsp();
        cashierNeedDishElemListDTO.setCashierDishsByEveryOne(cashierDishElemDTOsby);
        cashierNeedDishElemListDTO.setCashierDishsByTableOnlyOne(cashierDishElemDTOstable);

        // A cart whose choose-one flag was never set reports false rather than null.
        cashierNeedDishElemListDTO.setAlreadSelectNcessityDishFlag(null==cashierShoppingCar.getAlreadSelectNcessityDishFlag() ? false : cashierShoppingCar.getAlreadSelectNcessityDishFlag() );
        // 已经点过固定点需要加的进购物车
        cashierNeedDishElemListDTO.setAlreadSelectFixedDishAddFlag(fixedDishAddFlag);
        return  cashierNeedDishElemListDTO;
    }

    /**
     * 获取当前时间 餐饮必点菜配置的列表
     *
     * @return
     */
    private  Map<String, Object> getNecessityDishSetCurr()
    {
        Map<String,Object> result = new HashMap<>();
        // Each config returned by the DAO is further filtered against the current weekday, time of
        // day and date range.
        final List<NecessityConfigEntity> cateringNecessityConfigs = db.necessityConfigDao().getNecessityCurConfig();

        cateringNecessityConfigs.stream().forEach(cnc-> {
            // 时间验证
            if(validCateringNecessityConfig(cnc))
            {
                // Configs sharing a rule and type merge into one list in config order, and a size
                // id listed twice under one key stays twice.
                String key = MERCHANT_RULE_TYPE + cnc.getRule() + "_" + cnc.getType();
                List<Long> sizeIds = db.necessityConfigDao().queryDishSizeIdListByConfigId(cnc.getId().intValue()) ;

                for (Long sizeId : sizeIds) {
                    List<Long> sizeIdsTemp = new ArrayList<>();
                    // A missing key and an empty stored list both lead to a fresh list; the two
                    // cases never differ here because a key is only stored with at least one id.
                    if(CollectionUtils.isNotEmpty((List<Long>) result.get(key)))
                    {
                        sizeIdsTemp = (List<Long> )result.get(key);
                    }
                    sizeIdsTemp.add(sizeId);
                    result.put(key, sizeIdsTemp);
                }
            }

        });

        return  result;
    }




    /**
     * 验证当前必点方案是否可在此时刻点
     *
     * @param cnc
     * @return
     */
    private boolean validCateringNecessityConfig(NecessityConfigEntity cnc) {
        // One timestamp feeds all three checks so they agree even across a minute boundary.
        Date currentDate = new Date();
        String date = DateUtil.toString(currentDate, "yyyy-MM-dd HH:mm:ss");

        // 指定星期
        if (!StringUtils.isTrimEmpty(cnc.getAvailableWeekList())) {
            // The config holds a JSON array of weekday numbers and is rejected when DateUtil's
            // number for today is not in it; a blank value means every day.
            List<Integer> dayList = Json.parseJsonArray(cnc.getAvailableWeekList(), Integer.class);
            int dayOfWeek = DateUtil.getDayOfWeek(currentDate);
            if (!dayList.contains(dayOfWeek)) {
                return false;
            }
        }
        // 指定日期范围 时间范围校验
        String openTimeConf = cnc.getOpenTimeConf();
        if (!StringUtils.isTrimEmpty(openTimeConf)) {
            List<CateringNecessityConfigStartAndEndTime> necessityConfigStartAndEndTimes = Json.parseJsonArray(openTimeConf, CateringNecessityConfigStartAndEndTime.class);
            // 时间验证
            boolean isTimeValid = false;
            // Times are compared as zero-padded "HH:mm" strings, so string order equals clock
            // order and both ends are inclusive. At 12:30, the range 11:00 to 14:00 gives a
            // positive then a negative compareTo, so it matches; a range whose start is later than
            // its end matches no time.
            String sdf = DateUtil.toString(currentDate,"HH:mm");
            for (CateringNecessityConfigStartAndEndTime timeRange : necessityConfigStartAndEndTimes) {
                String startTime = timeRange.getStartTime();
                String endTime = timeRange.getEndTime();

                // A range with a blank bound is skipped; if every range is blank or the list is
                // empty, the config is rejected.
                if(StringUtils.isTrimEmpty(startTime) || StringUtils.isTrimEmpty(endTime))
                {
                    isTimeValid = false;
                    continue;
                }

                int start = sdf.compareTo(startTime);
                int end = sdf.compareTo(endTime);

                if (start >= 0 && end <= 0) {
                    isTimeValid = true;
                    break;
                }
            }

            if (!isTimeValid) {
                return false;
            }
        }

        // Date limits apply only when both are set, and are compared as strings against the
        // current "yyyy-MM-dd HH:mm:ss" value, inclusive at both ends.
        if (cnc.getStartDate() != null && cnc.getEndDate() != null) {
            String startDate = cnc.getStartDate();
            String endDate = cnc.getEndDate();

            int start = date.compareTo(startDate);
            int end = date.compareTo(endDate);

            if (!(start >= 0 && end <= 0)) {
                return false;
            }
        }

        return true;
    }



    /**
     * 根据sizeid获取餐品cashier
     *
     * @param NecessityDishSetCurr
     * @return sizeid/
     */
    private  Map<Long,MenuDish> getLongCashierNeedDishElemDTOMap(Map<String, Object> NecessityDishSetCurr) {
        // A set, so a size id shared by several rules is resolved once.
        Set<Long> dishIdList = new HashSet<>();

        for (Map.Entry<String, Object> entry : NecessityDishSetCurr.entrySet()) {
            dishIdList.addAll((List<Long>)entry.getValue());
        }
        if(CollectionUtils.isEmpty(dishIdList))
        {
            return  new HashMap<>();
        }

        // Size ids are mapped to their owning dish ids because getNeedDishList loads whole dishes
        // and then narrows them to the requested sizes.
        List<Long> dishIds= db.dishDao()
                .getDishIdListBySizeIds(new ArrayList<Long>(dishIdList));
        // If no dish ids come back, getNeedDishList scans every dish, but the size-id filter still
        // limits the result to the requested sizes.
        List<MenuDish> necessityDishs = getNeedDishList(new HashSet<>(dishIds), dishIdList);

        // toMap throws IllegalStateException on a repeated key, so each size id may appear at most
        // once in the list; getNeedDishList emits one MenuDish per requested size of each dish.
        Map<Long, MenuDish> menuDishMap =
                necessityDishs.stream().collect(Collectors.toMap( k-> Long.parseLong(k.getSizeId()) , k->k));

        return menuDishMap;

    }



    /**
     * 获取菜品列表   $dishIds参数没有就是查询全部的菜品
     *
     * @param dishIds 所以的      dishIds
     * @return
     */
    private List<MenuDish> getNeedDishList(Set<Long> dishIds, Set<Long> sizeIds) {
        LogUtils.i("cashierNeedDishListService getNeedDishList,start...dishIds={},sizeIds", dishIds, sizeIds);

       CashierDishListDTO result = new CashierDishListDTO();
        // Only dishes flagged on sale are kept before handleDishUsableLogo runs on them.
        final List<DishListCacheEntity> tempCashDishElemDTOs =
                db.dishDao().getDishList()
                        .stream().filter( p-> p.getOnSale()== true).collect(Collectors.toList());

        mPeriodDishService.handleDishUsableLogo(tempCashDishElemDTOs);

        // 显示可点
        List<DishListCacheEntity> copyemo = tempCashDishElemDTOs.stream().filter(dh->{
            // Dishes whose box flag is BOX_NO_SALE are left out.
            return  dh.getBoxFlag() != DishBoxFlagTypeEnum.BOX_NO_SALE.getCode();
        }).collect(Collectors.toList());

        List<DishListCacheEntity> cashierDishElemDTOs = null;
        // 过滤必点菜
        if(CollectionUtils.isNotEmpty(dishIds))
        {
            // An empty dishIds set disables this filter and keeps every remaining dish.
            cashierDishElemDTOs =
                    copyemo.stream().filter(cashdl-> dishIds.contains(cashdl.getId())).collect(Collectors.toList());

        }else
        {
            cashierDishElemDTOs = copyemo;
        }

        if(CollectionUtils.isEmpty(cashierDishElemDTOs))
        {
            return Collections.emptyList();
        }

        //解析规格沽清配置表
        Set<Long> soldList = new HashSet<Long>();
        // soldList collects stock-tracked size ids marked sold out, and sche maps every
        // stock-tracked size id to its real stock count; sizes with tracking off appear in
        // neither.
        Map<Long,Integer> sche=new HashMap<Long,Integer>();
        for(DishListCacheEntity cashierOldDishElemDTO : cashierDishElemDTOs){
            // Each dish is expected to carry a stock config JSON string.
            StockConfDTO stockConfDTO = JSON.parseObject(cashierOldDishElemDTO.getStockConf(), StockConfDTO.class);
            List<SizeStockConfDTO> stockConfDTOList = stockConfDTO.getStockConfDTOList();
            if(CollectionUtils.isEmpty(stockConfDTOList)){
                continue;
            }
            for(SizeStockConfDTO sizeStockConfDTO : stockConfDTOList){
                if(!sizeStockConfDTO.isStockFlag()){
                    continue;
                }
                boolean soldOut = sizeStockConfDTO.isSoldOut();
                if(soldOut){
                    soldList.add(sizeStockConfDTO.getSizeId());
                }
                sche.put(sizeStockConfDTO.getSizeId(),sizeStockConfDTO.getRealStockNum());
            }

        }

        List<MenuDish> cashierNeedDishElemList = new ArrayList<>() ;
        for( DishListCacheEntity tempDt : cashierDishElemDTOs)
        {
            MenuDish dis = new MenuDish();
            dis.setPrice(tempDt.getPrice());
            dis.setVipPrice(tempDt.getVipPrice().intValue());
            dis.setMinNum(tempDt.getMinNum());
            dis.setMainSizeId(tempDt.getMainSizeId().toString());
            dis.setDishName(tempDt.getDishName());
            dis.setShortcutCode(tempDt.getShortcutCode());
            dis.setType(tempDt.getType());
            dis.setWeighDishFlag(tempDt.getWeighDishFlag());
            dis.setDishId(tempDt.getId().toString());
            // The unit name is the text after the last slash of the price unit label, so "a/b"
            // gives "b"; with no slash, lastIndexOf gives -1 and the whole label is kept.
            dis.setUnitName(tempDt.getPriceUnitLabelName().substring(tempDt.getPriceUnitLabelName().lastIndexOf("/") + 1));
            if(tempDt.getSizeNum() > 1)
            {
                dis.setMultiSizeFlag(true);

            }
            // 包含套餐的菜品
            if(DishTypeEnum.MEALSET_TIEINSALE.getType().equals(tempDt.getType()) ||DishTypeEnum.MEALSET.getType().equals(tempDt.getType())){
                // Meal-set members are checked against soldList, which holds only sizes of the
                // dishes loaded above.
                MealSetConfDTO mealSetConfDTO = JSON.parseObject(tempDt.getMealSetConf(), MealSetConfDTO.class);
                List<CashierMealSetInfoDTO> mealSetInfoDTOList = mealSetConfDTO.getMealSetInfoList();
                // Tie-in sale sets count as sold out when every size in some group is sold out.
                // With groups A={1,2} and B={3}, sold sizes {1,2} make the set sold out, while
                // sold size {1} alone does not.
                if(DishTypeEnum.MEALSET_TIEINSALE.getType().equals(tempDt.getType())){
                    // 任一分组的规格全部沽清时视为售罄
                    Map<String,List<CashierMealSetInfoDTO>> groupMap = mealSetInfoDTOList.stream().collect(
                            Collectors.groupingBy(CashierMealSetInfoDTO::getGroupName));
                    for(Map.Entry<String, List<CashierMealSetInfoDTO>> entry : groupMap.entrySet()){
                        List<CashierMealSetInfoDTO> listTemp = entry.getValue();

                        boolean soldoutflag = listTemp.stream().allMatch(kl -> soldList.contains(kl.getSizeId()));
                        if (soldoutflag) {
                            dis.setStockNum(0);
                            dis.setStockFlag(true);
                            break;
                        }
                    }
                }else{
                    // A plain meal set is sold out as soon as any one member size is sold out.
                    for(CashierMealSetInfoDTO mealSetInfoDTO : mealSetInfoDTOList){
                        if(soldList.contains(mealSetInfoDTO.getSizeId())){
                            dis.setStockNum(0);
                            dis.setStockFlag(true);
                            break;
                        }
                    }
                }
                dis.setMealSetInfoList(mealSetInfoDTOList);
            }
            // Dishes with more than one size and flavor in total need a detail choice; otherwise
            // the main size id set above is replaced with the real main size id.
            if(tempDt.getSizeNum()+tempDt.getFlavorNum()>1){
                dis.setChooseDetailFlag(true);
            }else
            {
                dis.setMainSizeId(tempDt.getRealMainSizeId().toString());
            }
            if(tempDt.getPeriodSettingFlag() == PeriodSettingEnum.SET_AND_UNUSABLE.code)
            {
                dis.setPeriodUnsaleFlag(true);
            }
            dis.setActivityList(cashierDishListService.getDishActivityList(tempDt));

            //判断该菜品是否有多个规格
            List<DishSizeEntity> pr = db.dishDao().getDishSizeByDishId(Long.parseLong(dis.getDishId()));
            if(pr.size() > 1)
            {
                for ( DishSizeEntity ds :pr )
                {
                    // A JSON round trip gives each size an independent copy, so setting size
                    // fields does not alter dis or the other sizes.
                    MenuDish tempDish = JSON.parseObject(JSON.toJSONString(dis),MenuDish.class);
                    tempDish.setSizeId(String.valueOf(ds.getId()));
                    DishAdviceSizeEntity des = db.dishDao().getAdviceSizeById(ds.getSizeAdviceId());
                    tempDish.setSizeName(des == null ? "" : des.getSizeName());
                    tempDish.setPrice(ds.getPrice().intValue());
                    tempDish.setVipPrice(ds.getVipPrice().intValue());
                    tempDish.setStockNum(sche.get(ds.getId()));
                    // Only requested sizes are kept; an empty sizeIds set yields no entries at all
                    // rather than all sizes.
                    if(CollectionUtils.isNotEmpty(sizeIds))
                    {
                        if(sizeIds.contains(ds.getId()))
                        {
                            cashierNeedDishElemList.add(tempDish);
                        }

                    }

                }
                continue;

            }else
            {
                dis.setSizeId(String.valueOf(pr.get(0).getId()));
                DishAdviceSizeEntity des = db.dishDao().getAdviceSizeById(pr.get(0).getSizeAdviceId());
                dis.setSizeName( des == null ? "" : des.getSizeName());
                // Stock is set only for tracked sizes; otherwise any value set by the meal-set
                // check above is kept.
                if (sche.get(pr.get(0).getId()) != null) {
                    dis.setStockNum(sche.get(pr.get(0).getId()));
                }
                if(CollectionUtils.isNotEmpty(sizeIds))
                {
                    if(sizeIds.contains(pr.get(0).getId()))
                    {
                        cashierNeedDishElemList.add(dis);
                    }
                }

            }

        }
        LogUtils.i("cashierNeedDishListService getNeedDishList,end");
        return cashierNeedDishElemList;

    }



    /**
     * 添加固定菜品
     *
     * @param cashierNeedDishElemDTO
     * @param cashierShoppingCar
     */
    private void fixedDishDealCashier(MenuDish cashierNeedDishElemDTO, ShoppingCar cashierShoppingCar, boolean byEveryOne) {
        // Adds the fixed dish only while the cart's fixed flag is null or false;
        // getNeedDishCashier sets that flag after its loop, so later queries do not add it again.
        if(cashierShoppingCar.getFixedDishAddFlag() == null || !cashierShoppingCar.getFixedDishAddFlag())
        {
            AddShCartDishDTO necessityAddShCartDishDTO = getAddShCartDishDTO(cashierNeedDishElemDTO);
            if(byEveryOne)
            {

                necessityAddShCartDishDTO.setNeedDishType(NeedDishType.NEED_DISH_EVERYONE.getCode());
            }else
            {
                necessityAddShCartDishDTO.setNeedDishType(NeedDishType.NEED_DISH_TABLE_ONLY_ONE.getCode());
            }
            mShopCarService.addDish( cashierShoppingCar, necessityAddShCartDishDTO);

        }

    }

    /**
     * necessityAddShCartDishDTO
     *
     * @param cashierNeedDishElemDTO
     * @return
     */
    private AddShCartDishDTO getAddShCartDishDTO(MenuDish cashierNeedDishElemDTO) {
        AddShCartDishDTO fixDish = new AddShCartDishDTO();
        // The size id string from MenuDish must parse as a long.
        fixDish.setSizeId(Long.valueOf(cashierNeedDishElemDTO.getSizeId()));
        // Fixed dishes go in with no flavors or selectable items chosen, and are flagged as both
        // necessity and fixed.
        fixDish.setFlavorDetailIdList(new ArrayList<>());
        fixDish.setSelectableIdList(new ArrayList<>());
        fixDish.setNecessityDish(true);

        fixDish.setFixedDishFlag(true);

        // Weighed dishes get a count of 1 and the multiple of the DishUnitEnum matching their unit
        // name; for other dishes, count and multiple are not set here.
        if(cashierNeedDishElemDTO.getWeighDishFlag())
        {
            fixDish.setCount(1); //默认是1
            // 称重菜的倍率
            DishUnitEnum du = DishUnitEnum.getDishUnitEnumByUnitName(cashierNeedDishElemDTO.getUnitName());
            fixDish.setMultiple(du.getMultiple());
        }
        return fixDish;
    }

    /**
     * 已经固定点是否已经加到购物车
     *
     * @param cashierShoppingCar
     * @return
     */
    private boolean alreadSelectFixedDishAddToShopCar(ShoppingCar cashierShoppingCar) {
        // Despite its name, returns true when the flag was unset and this call has just set it,
        // and false when it was already true; a null flag counts as unset.
        if(cashierShoppingCar.getFixedDishAddFlag() != null && cashierShoppingCar.getFixedDishAddFlag())
        {
            return false;
        }else
        {
            // 已经点过固定点需要加的进购物车
            cashierShoppingCar.setFixedDishAddFlag(true);

        }
        return true;
    }








}
