/*
 * Edits a cashier's in-memory ShoppingCar and turns it into locally stored orders and payments.
 * Most edits change the car, here or through ShopCarCommonEditService, then pass it to
 * ShopCarPriceService.calcPrice and return the car that call gives back; validateStock turns stock
 * warnings into an exception. A car is tied to its stored order by orderPriKey, which
 * buildCateringOrder sets, and many methods branch on that key and write the serialized car back
 * through updateShopCartOrder. Payments go through OrderPayService.createCashierPay, and
 * getOrderDetail rebuilds the amount still owed from stored payments for createOrder's quick-pay
 * branch and changePay.
 */
package com.talvilia.cashpos.db.service;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvilia.cashpos.data.model.bean.SyjSettings;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalMemberInfoBean;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.OrderInfo;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.CalcSourceTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.DropZeroTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.PaymentOrderTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.PaymentTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SourceType;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.AddShCartDishDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.CashierOrderPayReq;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.ChangePayDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.CreateOrderDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.DiscountReduceDto;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditDishPriceDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditDishRemarkDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditDishWholeRemarkDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditShDishCountDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditSideDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditSizeAndFlavorDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.EditTakeNoDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.FinishOrderDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.GiveDishDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.PackDishDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.RefundDishDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.SeparateDishDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.UpdateShCartDishTieInSaleDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.WholePackDTO;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.WipeZeroDTO;
import com.talvilia.cashpos.data.model.bean.orderMeal.FreeOrderConflictBean;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDetail;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail;
import com.talvilia.cashpos.data.model.bean.orderMeal.PayInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;
import com.talvilia.cashpos.data.model.bean.orderMeal.StockWarnBean;
import com.talvilia.cashpos.data.model.bean.orderMeal.TempOrder;
import com.talvilia.cashpos.data.model.bean.orderMeal.TempOrderDish;
import com.talvilia.cashpos.data.model.bean.service.PaymentStateEnum;
import com.talvilia.cashpos.data.model.bean.ticket.OrderRefundablePayment;
import com.talvilia.cashpos.data.model.bean.ticket.OrderStateEnum;
import com.talvilia.cashpos.db.entity.CashierSaleActivityEntity;
import com.talvilia.cashpos.db.entity.CateringOrderEntity;
import com.talvilia.cashpos.db.entity.CateringPaymentEntity;
import com.talvilia.cashpos.db.entity.DishEntity;
import com.talvilia.cashpos.db.entity.DishRemarkEntity;
import com.talvilia.cashpos.exception.LocalDishException;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.util.DateUtil;
import com.talvilia.cashpos.util.ShopCarUtil;
import com.talvilia.cashpos.util.service.encode.SecretManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Keeps no car of its own between calls: each method works on the ShoppingCar it is given and
 * changes that object in place. Callers should continue with the reference a method returns, since
 * several methods reassign their car to whatever calcPrice hands back.
 */
public class ShopCarService extends BaseLocalService {

    /**
     * Collaborators are fetched from their own singletons once, when the single ShopCarService
     * instance is built, and are never reassigned afterwards.
     */
    private ShopCarCommonEditService cashierShCarCommonEditService = ShopCarCommonEditService.getInstance();
    private ShopCarPriceService cashierShCarPriceService = ShopCarPriceService.getInstance();
    private OrderPayService orderPayService = OrderPayService.getInstance();

    /**
     * Holder class: INSTANCE is created the first time getInstance touches SingletonInstance, and
     * JVM class initialization makes that creation happen once even when several threads call
     * getInstance at the same moment.
     */
    private static class SingletonInstance {
        private static final ShopCarService INSTANCE = new ShopCarService();
    }

    /**
     * Private so that getInstance is the only way to obtain the service.
     */
    private ShopCarService() {
    }

    public static ShopCarService getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * 加菜
     */
    public synchronized ShoppingCar addDish(ShoppingCar cashierShoppingCar, AddShCartDishDTO addShCartDishDTO) {
        // Only addDish, updateDishTieInSale and editDishCount are synchronized, and all three lock
        // the one shared instance, so they never run at the same time; every other method here
        // takes no lock.
        cashierShCarCommonEditService.addDish(cashierShoppingCar, addShCartDishDTO);
        ShoppingCar cashierShoppingCarNew = cashierShCarPriceService.calcPrice(cashierShoppingCar);
        // The stock check runs on the recalculated car, so a stock warning produced during
        // calcPrice surfaces as a LocalDishException instead of the new car being returned.
        validateStock(cashierShoppingCarNew.getStockWarnDTOList());
        // combineFirstDish runs only after the stock check passes and acts on the car that
        // calcPrice returned, which is the object handed back to the caller.
        cashierShCarCommonEditService.combineFirstDish(cashierShoppingCarNew);
        return cashierShoppingCarNew;
    }

    /**
     * 修改关联销售
     */
    public synchronized ShoppingCar updateDishTieInSale(ShoppingCar cashierShoppingCar, UpdateShCartDishTieInSaleDTO updateShCartDishTieInSaleDTO) {
        // Same edit, recalculate and stock-check path as addDish, without the combineFirstDish
        // step at the end.
        cashierShCarCommonEditService.updateDishTieInSale(cashierShoppingCar, updateShCartDishTieInSaleDTO);
        ShoppingCar cashierShoppingCarNew = cashierShCarPriceService.calcPrice(cashierShoppingCar);
        validateStock(cashierShoppingCarNew.getStockWarnDTOList());
        return cashierShoppingCarNew;
    }

    /**
     * 清空结账单信息
     */
    public ShoppingCar clearShoppingCar(ShoppingCar cashierShoppingCar) {
        // With an order key the car already has a stored order, so only rows flagged
        // alreadyOrderFlag are kept and car-level settings stay; without one the car is reset to
        // empty, dropping whole-pack, activity and whole-order remarks. Example: rows A (ordered)
        // and B (new) on a car with a key leave just A.
        if (Objects.nonNull(cashierShoppingCar.getOrderPriKey())) {
            cashierShoppingCar.setDishList(cashierShoppingCar.getDishList().stream().filter(OrderDishDetail::getAlreadyOrderFlag).collect(Collectors.toList()));
        } else {
            cashierShoppingCar.setWholePackFlag(false);
            cashierShoppingCar.setActivityId(null);
            cashierShoppingCar.setActivityDesc(null);
            cashierShoppingCar.setWholeRemarkInfoList(new ArrayList<>());
            // Collections.emptyList() is immutable, so code that later adds dishes to this car has
            // to set a new list rather than add to this one.
            cashierShoppingCar.setDishList(Collections.emptyList());
        }
        return cashierShCarPriceService.calcPrice(cashierShoppingCar);
    }

    /**
     * 打折减免
     */
    public ShoppingCar discountReduce(ShoppingCar cashierShoppingCar, DiscountReduceDto discountReduceDto) {
//        校验数据
        handleDiscount(discountReduceDto, cashierShoppingCar);
        LogUtils.i("打折减免填充购物车信息-handleDiscount-{}", cashierShoppingCar);
        // Manual discounts and reductions are refused on a free order; the error log carries the
        // order key.
        if (Boolean.TRUE.equals(cashierShoppingCar.getFreeOrderFlag())) {
            LogUtils.e("当前是免单，不允许进行菜品打折/减免 ", cashierShoppingCar.getOrderPriKey());
            throw new LocalDishException("当前是免单，不允许进行菜品打折/减免");
        }
        cashierShoppingCar = cashierShCarPriceService.calcPrice(cashierShoppingCar);
        return cashierShoppingCar;
    }

    /**
     * 找出已经下单的菜品
     */
    public ShoppingCar getWaitUpdateCar(ShoppingCar cashierRealPayShoppingCar, List<Long> editDishList) {
        // Narrows the car to the rows already ordered, but only when an edited row belongs to
        // them. Example: rows 1 and 2 ordered and row 3 new; editDishList [3] returns null, while
        // [2, 3] returns the car cut to rows 1 and 2 and recalculated. If every row is already
        // ordered the car comes back untouched whatever editDishList holds.
        Integer size = cashierRealPayShoppingCar.getDishList().size();
        List<OrderDishDetail> alreadyOrderDishList = cashierRealPayShoppingCar.getDishList().stream().filter(OrderDishDetail::getAlreadyOrderFlag).collect(Collectors.toList());
//        长度一样就不减去未结算的菜品
        if (size == alreadyOrderDishList.size()) {
            return cashierRealPayShoppingCar;
        }
//        获取已经下单的菜品id
        Set<Long> alreadyDishIdList = alreadyOrderDishList.stream().map(item -> Long.parseLong(item.getId())).collect(Collectors.toSet());

//        操作菜品中是否有菜品结账
        List<Long> orderedEditDishIds = editDishList.stream().filter(alreadyDishIdList::contains).collect(Collectors.toList());
        // null means no id in editDishList is among the ordered rows; the car is left unchanged in
        // that case.
        if (orderedEditDishIds.size() == 0) {
            return null;
        }

        // Only in this case is the passed car's dish list replaced before recalculating.
        cashierRealPayShoppingCar.setDishList(alreadyOrderDishList);
        return cashierShCarPriceService.calcPrice(cashierRealPayShoppingCar);

    }

    /**
     * Validates a manual discount (type 1) or reduction (type 2) request against each selected
     * row, throws with the car's dish list cut down to the conflicting rows, and otherwise tags
     * the rows and clears the car's activity. Row ids are parsed as longs for the lookup map, so a
     * non-numeric id throws NumberFormatException and two rows sharing an id make Collectors.toMap
     * throw IllegalStateException.
     */
    private void handleDiscount(DiscountReduceDto discountReduceDto, ShoppingCar cashierShoppingCar) {
        List<OrderDishDetail> dishsBefor = cashierShoppingCar.getDishList();
        List<OrderDishDetail> activityAndcoexist = new ArrayList<>();
        List<OrderDishDetail> discountAndreduce = new ArrayList<>();
        List<OrderDishDetail> vipAndcoexist = new ArrayList<>();
        StringBuilder discountAndreduceName = new StringBuilder();
        StringBuilder activityAndcoexistName = new StringBuilder();
        StringBuilder vipAndcoexistName = new StringBuilder();
        Map<Long, OrderDishDetail> dishMap = dishsBefor.stream().collect(Collectors.toMap(item -> Long.parseLong(item.getId()), item -> item));
        // An id in the request that is not a row in the car stops the whole request before any row
        // has been changed.
        for (Long item : discountReduceDto.getDishList()) {
            OrderDishDetail dish = dishMap.get(item);
            if (Objects.isNull(dish)) {
                throw new LocalDishException("当前菜品信息不存在，请检查!");
            }
            // A row carrying ACTIVITY without VIP is an activity conflict and one carrying VIP
            // without ACTIVITY a member-price conflict; a row with both codes lands in neither
            // list. These checks run before the temp-dish skip, so temporary dishes are checked
            // here too.
            if (dish.getSaleTypeList().size() != 0) {
                if (dish.getSaleTypeList().contains(SaleTypeEnum.ACTIVITY.getCode()) && !dish.getSaleTypeList().contains(SaleTypeEnum.VIP.getCode())) {
                    {
//                    打折减免优惠活动共存报错
                        activityAndcoexist.add(dish);
                        activityAndcoexistName.append(dish.getDishName()).append("\n");
                    }
                }
                if (dish.getSaleTypeList().contains(SaleTypeEnum.VIP.getCode()) && !dish.getSaleTypeList().contains(SaleTypeEnum.ACTIVITY.getCode())) {
//                    打折会员价不共存报错
                    vipAndcoexist.add(dish);
                    vipAndcoexistName.append(dish.getDishName()).append("\n");
                }

            }

            // Temporary dishes skip the database lookup and the repeat-discount check below, as do
            // rows whose dishId has no DishEntity.
            if (Boolean.TRUE.equals(dish.getTempDishFlag())) {
                continue;
            }
            DishEntity dishEntity = db.dishDao().getDishById(Long.parseLong(dish.getDishId()));
            if (dishEntity == null) {
                continue;
            }
            // Only rows that already carry some sale type are checked here: one with DISCOUNT or
            // REDUCE already applied conflicts, and any other tagged row conflicts when its
            // DishEntity has cashierManualDiscountFlag off. A row with an empty sale type list
            // passes whatever that flag says.
            if (dish.getSaleTypeList().size() != 0) {
                if (dish.getSaleTypeList().contains(SaleTypeEnum.REDUCE.getCode())
                        || dish.getSaleTypeList().contains(SaleTypeEnum.DISCOUNT.getCode())) {
//                重复减免的报错
                    {
                        discountAndreduce.add(dish);
                        discountAndreduceName.append(dish.getDishName()).append("\n");
                    }
                } else {
                    if (!dishEntity.getCashierManualDiscountFlag()) {
                        discountAndreduce.add(dish);
                        discountAndreduceName.append(dish.getDishName()).append("\n");
                    }
                }

            }

        }
        // Repeat-discount conflicts always throw; unlike the two checks below, discountFlag cannot
        // override them.
        if (CollectionUtils.isNotEmpty(discountAndreduce)) {
//            不能与打折减免同享
            cashierShoppingCar.setDishList(discountAndreduce);
            // The exception carries a second argument of 1, like the other conflict errors in this
            // class, and the car's dish list now holds only the conflicting rows.
            throw new LocalDishException(discountAndreduceName + "不能使用折扣减免", 1);
        }
        // With discountFlag false, activity conflicts and then member-price conflicts are reported
        // in that order; with it true both are ignored and the request goes on to tag the rows.
        if (!discountReduceDto.getDiscountFlag()) {
            if (CollectionUtils.isNotEmpty(activityAndcoexist)) {
                cashierShoppingCar.setDishList(activityAndcoexist);
                throw new LocalDishException(activityAndcoexistName + "已参与优惠活动,使用折扣减免，活动失效", 1);
            }
        }
        if (!discountReduceDto.getDiscountFlag()) {
            if (CollectionUtils.isNotEmpty(vipAndcoexist)) {
                cashierShoppingCar.setDishList(vipAndcoexist);
                throw new LocalDishException(vipAndcoexistName + "会员价失效", 1);
            }
        }

        for (Long item : discountReduceDto.getDishList()) {
//            打折类型   1打折/ 2减免
            if (discountReduceDto.getDiscountType() == 1) {
                // Discount replaces every sale type on the row with DISCOUNT alone and stores the
                // request's value as saleValue.
                dishMap.get(item).getSaleTypeList().clear();
                dishMap.get(item).getSaleTypeList().add(SaleTypeEnum.DISCOUNT.getCode());
                BigDecimal bigDecimal = new BigDecimal(discountReduceDto.getDiscountPrice());
                // The tag is the value divided by 10 as a float: 85 gives 8.5折 and 80 gives 8.0折.
                dishMap.get(item).setSaleTag(bigDecimal.divide(new BigDecimal(10)).floatValue() + "折");
                dishMap.get(item).setSaleValue(discountReduceDto.getDiscountPrice());
                dishMap.get(item).setSaleFlag(true);
                // Every row of the same dish, matched by dishId, that carries ACTIVITY loses all
                // its sale types, its tag, sale flag and cut-price flag, so the activity is
                // dropped from all rows of that dish and not only from the selected one.
                for (OrderDishDetail item1 : dishsBefor) {
                    if (Objects.equals(item1.getDishId(), dishMap.get(item).getDishId()) && item1.getSaleTypeList().contains(SaleTypeEnum.ACTIVITY.getCode())) {
                        dishMap.get(Long.parseLong(item1.getId())).getSaleTypeList().clear();
                        dishMap.get(Long.parseLong(item1.getId())).setSaleTag(null);
                        dishMap.get(Long.parseLong(item1.getId())).setSaleFlag(false);
                        dishMap.get(Long.parseLong(item1.getId())).setCutPriceFlag(false);
                    }
                }
            }

            if (discountReduceDto.getDiscountType() == 2) {
                // Reduction adds REDUCE to the existing sale types instead of clearing them first,
                // then applies the same same-dish activity clearing as the discount branch.
                dishMap.get(item).getSaleTypeList().add(SaleTypeEnum.REDUCE.getCode());
                BigDecimal bigDecimal = new BigDecimal(discountReduceDto.getDiscountPrice());

                // The tag is the value divided by 100 as a double: 500 gives 减5.0元 and 250 gives
                // 减2.5元.
                dishMap.get(item).setSaleTag("减" + (bigDecimal.divide(new BigDecimal(100)).doubleValue() + "元"));
                dishMap.get(item).setSaleValue(discountReduceDto.getDiscountPrice());
                dishMap.get(item).setSaleFlag(true);

                for (OrderDishDetail item1 : dishsBefor) {
                    if (Objects.equals(item1.getDishId(), dishMap.get(item).getDishId()) && item1.getSaleTypeList().contains(SaleTypeEnum.ACTIVITY.getCode())) {
                        dishMap.get(Long.parseLong(item1.getId())).getSaleTypeList().clear();
                        dishMap.get(Long.parseLong(item1.getId())).setSaleTag(null);
                        dishMap.get(Long.parseLong(item1.getId())).setSaleFlag(false);
                        dishMap.get(Long.parseLong(item1.getId())).setCutPriceFlag(false);
                    }
                }
            }
        }
        // The rows were edited in place through dishMap, so setting the same list back keeps the
        // original row order; activity id and description are cleared on every call that gets this
        // far.
        cashierShoppingCar.setDishList(dishsBefor);
        cashierShoppingCar.setActivityId(null);
        cashierShoppingCar.setActivityDesc(null);
    }

    /**
     * Undoes manual discounts and reductions on the listed rows and recalculates; no conflict
     * checks are made on the way back.
     */
    public ShoppingCar cancelDiscount(ShoppingCar cashierShoppingCar, DiscountReduceDto discountReduceDto) {
        handelCancelDiscount(discountReduceDto, cashierShoppingCar);
        LogUtils.i("取消打折减免填充购物车信息-handelCancelDiscount-{}", cashierShoppingCar);
        return cashierShCarPriceService.calcPrice(cashierShoppingCar);
    }

    private void handelCancelDiscount(DiscountReduceDto discountReduceDto, ShoppingCar cashierShoppingCar) {
        List<OrderDishDetail> dishsBefor = cashierShoppingCar.getDishList();
        Map<String, OrderDishDetail> dishsBeforMap = dishsBefor.stream().collect(Collectors.toMap(OrderDishDetail::getId, v -> v));

        for (Long item : discountReduceDto.getDishList()) {
            String itemStr = String.valueOf(item);
            // Each id in the request must be a row in the car, since the map lookup result is used
            // directly. The whole sale type list of a listed row is cleared, so any ACTIVITY, VIP
            // or GIVE_DISH code on it goes as well.
            dishsBeforMap.get(itemStr).setSaleFlag(false);
            dishsBeforMap.get(itemStr).getSaleTypeList().clear();
            dishsBeforMap.get(itemStr).setSaleTag(null);
            dishsBeforMap.get(itemStr).setSaleValue(0);
            dishsBeforMap.get(itemStr).setCutPriceFlag(false);
        }
        cashierShoppingCar.setDishList(dishsBefor);
    }

    /**
     * 获取点菜备注list
     */
    public List<RemarkInfo> getCashierRemarkList(int type) {

        // Turns each stored remark of the given type into a RemarkInfo of its id as a string and
        // its content, keeping the order the DAO returns.
        List<DishRemarkEntity> cashierDishRemarkList = db.dishDao().getDishRemarkListByType(type);

        List<RemarkInfo> cashierRemarkInfoList = new ArrayList<>();
        for (DishRemarkEntity cashierDishRemarkEntity : cashierDishRemarkList) {
            cashierRemarkInfoList.add(new RemarkInfo(cashierDishRemarkEntity.getId().toString(), cashierDishRemarkEntity.getContent()));
        }
        return cashierRemarkInfoList;
    }

    /**
     * 整单备注
     */
    public ShoppingCar editDishWholeRemark(ShoppingCar cashierShoppingCar, EditDishWholeRemarkDTO editDishWholeRemarkDTO) {
        // Remarks are applied by the common edit service and the car is returned without
        // calcPrice.
        cashierShCarCommonEditService.editDishWholeRemark(cashierShoppingCar, editDishWholeRemarkDTO);
        return cashierShoppingCar;
    }

    /**
     * 菜品备注
     */
    public ShoppingCar editDishRemark(ShoppingCar cashierShoppingCar, EditDishRemarkDTO editDishRemarkDTO) {
        // As with whole-order remarks, no recalculation follows this edit.
        cashierShCarCommonEditService.editDishRemark(cashierShoppingCar, editDishRemarkDTO);
        return cashierShoppingCar;
    }

    /**
     * 赠菜
     */
    public ShoppingCar giveDish(ShoppingCar cashierShoppingCar, GiveDishDTO giveDishDTO) {
        // Marks rows as gifts; handleGiveDish may split a row into two, so the car is recalculated
        // afterwards.
        handleGiveDish(giveDishDTO, cashierShoppingCar);
        LogUtils.i("赠菜填充购物车信息-handleGiveDish-{}", JSON.toJSONString(cashierShoppingCar));
        if (Boolean.TRUE.equals(cashierShoppingCar.getFreeOrderFlag())) {
            throw new LocalDishException("当前是免单，不允许进行赠菜");
        }
        return cashierShCarPriceService.calcPrice(cashierShoppingCar);
    }

    /**
     * Checks the requested rows for activity, member-price and discount or reduction conflicts,
     * then turns them into gift rows. With one id a partial quantity can be given by splitting the
     * row; with several ids each whole row is given. Ids go through Long.parseLong and
     * Collectors.toMap, so rows need numeric, distinct ids.
     */
    private void handleGiveDish(GiveDishDTO giveDishDTO, ShoppingCar cashierShoppingCar) {
        List<OrderDishDetail> dishsBefor = cashierShoppingCar.getDishList();
        Map<Long, OrderDishDetail> dishsBeforMap = dishsBefor.stream().collect(Collectors.toMap(item -> Long.parseLong(item.getId()), item -> item));
        List<OrderDishDetail> activityAndcoexist = new ArrayList<>();
        List<OrderDishDetail> discountAndreduce = new ArrayList<>();
        List<OrderDishDetail> vipAndcoexist = new ArrayList<>();
        StringBuilder discountAndreduceName = new StringBuilder();
        StringBuilder activityAndcoexistName = new StringBuilder();
        StringBuilder vipAndcoexistName = new StringBuilder();
        for (Long item : giveDishDTO.getIdList()) {
            OrderDishDetail dish = dishsBeforMap.get(item);
            if (Objects.isNull(dish)) {
                throw new LocalDishException("当前菜品信息不存在，请检查!");
            }
            // Unlike handleDiscount, any ACTIVITY or VIP code counts here regardless of the other,
            // and one row can land in all three lists at once.
            if (dish.getSaleTypeList().size() != 0) {
                if (dish.getSaleTypeList().contains(SaleTypeEnum.ACTIVITY.getCode())) {
                    {
                        //              赠菜和优惠活动共存报错
                        activityAndcoexist.add(dish);
                        activityAndcoexistName.append(dish.getDishName()).append("\n");
                    }
                }
                if (dish.getSaleTypeList().contains(SaleTypeEnum.VIP.getCode())) {
                    vipAndcoexist.add(dish);
                    vipAndcoexistName.append(dish.getDishName()).append("\n");
                }
                if (dish.getSaleTypeList().contains(SaleTypeEnum.REDUCE.getCode()) ||
                        dish.getSaleTypeList().contains(SaleTypeEnum.DISCOUNT.getCode())) {
                    discountAndreduce.add(dish);
                    discountAndreduceName.append(dish.getDishName()).append("\n");
                }
            }
        }

        // coverFlag true skips all three conflict errors; otherwise they are raised in the order
        // activity, member price, discount or reduction, each replacing the car's dish list with
        // just the conflicting rows.
        if (!giveDishDTO.getCoverFlag() && CollectionUtils.isNotEmpty(activityAndcoexist)) {
            cashierShoppingCar.setDishList(activityAndcoexist);
            throw new LocalDishException(activityAndcoexistName + "已参与优惠活动,赠菜则活动失效", 1);
        }
        if (!giveDishDTO.getCoverFlag() && CollectionUtils.isNotEmpty(vipAndcoexist)) {
            cashierShoppingCar.setDishList(vipAndcoexist);
            throw new LocalDishException(vipAndcoexistName + "会员价失效", 1);
        }
        if (!giveDishDTO.getCoverFlag() && CollectionUtils.isNotEmpty(discountAndreduce)) {
            cashierShoppingCar.setDishList(discountAndreduce);
            throw new LocalDishException(discountAndreduceName + "折扣减免价失效", 1);
        }

        // A single id allows a gift count below the row's count; several ids go to the else
        // branch, where each row is given whole.
        if (giveDishDTO.getIdList().size() == 1) {
            for (Long id : giveDishDTO.getIdList()) {
                // Giving more units than the row holds is refused, and the car's list is cut to
                // that one row.
                if (dishsBeforMap.get(id).getCount() < giveDishDTO.getCount()) {
                    List<OrderDishDetail> tempList = new ArrayList<>();
                    tempList.add(dishsBeforMap.get(id));
                    cashierShoppingCar.setDishList(tempList);
                    throw new LocalDishException("当前菜品赠菜数量超过点菜数量");
                } else if (dishsBeforMap.get(id).getCount() > giveDishDTO.getCount()) {
                    // Weighed dishes, where getWeighDishFlag is true, can only be given in full; a
                    // null flag counts as not weighed.
                    if (Objects.equals(true, dishsBeforMap.get(id).getWeighDishFlag())) {
                        throw new LocalDishException("称重菜只能全量赠送");
                    }
                    OrderDishDetail cashierOrderDishDetail = new OrderDishDetail();
                    Integer newDishCount = dishsBeforMap.get(id).getCount() - giveDishDTO.getCount();
                    // A Gson round trip gives an independent copy, so changing the original row's
                    // count and tags below leaves the new row as it was.
                    cashierOrderDishDetail = GsonUtils.fromJson(GsonUtils.toJson(dishsBeforMap.get(id)), OrderDishDetail.class);
                    cashierOrderDishDetail.setCount(newDishCount);
                    // The copy gets a fresh row id so the two rows stay distinct in the map and in
                    // later lookups by row id.
                    cashierOrderDishDetail.setId(ShopCarUtil.INSTANCE.newShopCarDishRowId());
                    dishsBeforMap.put(Long.valueOf(cashierOrderDishDetail.getId()), cashierOrderDishDetail);
                    // Inserted at the head of the car's own list, which is the list set back on
                    // the car at the end.
                    dishsBefor.add(0, cashierOrderDishDetail);
                    dishsBeforMap.get(id).setCount(giveDishDTO.getCount());
                    dishsBeforMap.get(id).setSaleFlag(true);
                    dishsBeforMap.get(id).setSaleTag("赠");
                    dishsBeforMap.get(id).getSaleTypeList().clear();
                    dishsBeforMap.get(id).getSaleTypeList().add(SaleTypeEnum.GIVE_DISH.getCode());
                    // As in handleDiscount, every row of the same dish carrying ACTIVITY drops its
                    // sale state, including the new copy when it carried ACTIVITY over from the
                    // original.
                    for (OrderDishDetail item1 : dishsBefor) {
                        if (Objects.equals(item1.getDishId(), dishsBeforMap.get(id).getDishId()) && item1.getSaleTypeList().contains(SaleTypeEnum.ACTIVITY.getCode())) {
                            dishsBeforMap.get(Long.parseLong(item1.getId())).getSaleTypeList().clear();
                            dishsBeforMap.get(Long.parseLong(item1.getId())).setSaleTag(null);
                            dishsBeforMap.get(Long.parseLong(item1.getId())).setSaleFlag(false);
                            dishsBeforMap.get(Long.parseLong(item1.getId())).setCutPriceFlag(false);
                        }
                    }
                } else {
                    // Equal counts give the whole row, followed by the same same-dish activity
                    // clearing.
                    dishsBeforMap.get(id).setSaleFlag(true);
                    dishsBeforMap.get(id).setSaleTag("赠");
                    dishsBeforMap.get(id).getSaleTypeList().clear();
                    dishsBeforMap.get(id).getSaleTypeList().add(SaleTypeEnum.GIVE_DISH.getCode());
                    for (OrderDishDetail item1 : dishsBefor) {
                        if (Objects.equals(item1.getDishId(), dishsBeforMap.get(id).getDishId()) && item1.getSaleTypeList().contains(SaleTypeEnum.ACTIVITY.getCode())) {
                            dishsBeforMap.get(Long.parseLong(item1.getId())).getSaleTypeList().clear();
                            dishsBeforMap.get(Long.parseLong(item1.getId())).setSaleTag(null);
                            dishsBeforMap.get(Long.parseLong(item1.getId())).setSaleFlag(false);
                            dishsBeforMap.get(Long.parseLong(item1.getId())).setCutPriceFlag(false);
                        }
                    }
                }
            }
        } else {
            // With several ids each row must hold at least the requested count and then becomes a
            // gift whole; the row is not split and its count is not changed. Rows of the same dish
            // carrying ACTIVITY are not cleared on this path.
            for (Long item : giveDishDTO.getIdList()) {
                db.dishDao().getDishSizeById(Long.parseLong(dishsBeforMap.get(item).getSizeId()));
                if (dishsBeforMap.get(item).getCount() < giveDishDTO.getCount()) {
                    List<OrderDishDetail> tempList = new ArrayList<>();
                    tempList.add(dishsBeforMap.get(item));
                    cashierShoppingCar.setDishList(tempList);
                    throw new LocalDishException("当前菜品赠菜数量超过点菜数量");
                }
                dishsBeforMap.get(item).setSaleFlag(true);
                dishsBeforMap.get(item).setSaleTag("赠");
                dishsBeforMap.get(item).getSaleTypeList().clear();
                dishsBeforMap.get(item).getSaleTypeList().add(SaleTypeEnum.GIVE_DISH.getCode());
            }
        }
        cashierShoppingCar.setDishList(dishsBefor);
    }

    /**
     * 菜品数量
     */
    public synchronized ShoppingCar editDishCount(ShoppingCar cashierShoppingCar, EditShDishCountDTO editShDishCountDTO) {
        // Same synchronized edit, recalculate and stock-check path as addDish.
        cashierShCarCommonEditService.editDishCount(cashierShoppingCar, editShDishCountDTO);
        ShoppingCar cashierShoppingCarNew = cashierShCarPriceService.calcPrice(cashierShoppingCar);
        validateStock(cashierShoppingCarNew.getStockWarnDTOList());
        return cashierShoppingCarNew;
    }

    /**
     * 取消赠菜
     */
    public ShoppingCar cancelGiveDish(ShoppingCar cashierShoppingCar, GiveDishDTO giveDishDTO) {
        // Clears gift marks and recalculates; no checks are made first.
        handleCancelGive(giveDishDTO, cashierShoppingCar);
        LogUtils.i("取消赠菜填充购物车信息-handleGiveDish-{}", JSON.toJSONString(cashierShoppingCar));
        return cashierShCarPriceService.calcPrice(cashierShoppingCar);
    }

    private void handleCancelGive(GiveDishDTO giveDishDTO, ShoppingCar cashierShoppingCar) {
        List<OrderDishDetail> dishsBefor = cashierShoppingCar.getDishList();
        Map<Long, OrderDishDetail> dishsBeforMap = dishsBefor.stream().collect(Collectors.toMap(item -> Long.parseLong(item.getId()), item -> item));

        // Each id must be a row in the car. The row's whole sale type list is cleared, not only
        // GIVE_DISH, and a row split off by an earlier partial gift stays a separate row.
        for (Long item : giveDishDTO.getIdList()) {
            dishsBeforMap.get(item).setSaleTag(null);
            dishsBeforMap.get(item).setSaleFlag(false);
            dishsBeforMap.get(item).setCutPriceFlag(false);
            dishsBeforMap.get(item).getSaleTypeList().clear();
        }
        cashierShoppingCar.setDishList(dishsBefor);
    }

    /**
     * 拆单
     */
    public ShoppingCar separateDish(ShoppingCar cashierShoppingCar, SeparateDishDTO separateDishDTO) {
        // Like packDish, wholePack, editDishPrice, editSizeAndFlavor and editSide, this only
        // delegates to ShopCarCommonEditService and recalculates, with no stock check.
        cashierShCarCommonEditService.separateDish(cashierShoppingCar, separateDishDTO);
        return cashierShCarPriceService.calcPrice(cashierShoppingCar);
    }

    /**
     * 打包
     */
    public ShoppingCar packDish(ShoppingCar cashierShoppingCar, PackDishDTO packDishDTO) {
        cashierShCarCommonEditService.packDish(cashierShoppingCar, packDishDTO);
        return cashierShCarPriceService.calcPrice(cashierShoppingCar);
    }

    /**
     * 整单打包
     */
    public ShoppingCar wholePack(ShoppingCar cashierShoppingCar, WholePackDTO wholePackDTO) {
        cashierShCarCommonEditService.wholePack(cashierShoppingCar, wholePackDTO);
        return cashierShCarPriceService.calcPrice(cashierShoppingCar);
    }

    /**
     * 菜品改价
     */
    public ShoppingCar editDishPrice(ShoppingCar cashierShoppingCar, EditDishPriceDTO editDishPriceDTO) {
        cashierShCarCommonEditService.editDishPrice(cashierShoppingCar, editDishPriceDTO);
        return cashierShCarPriceService.calcPrice(cashierShoppingCar);
    }

    /**
     * 规格加料
     */
    public ShoppingCar editSizeAndFlavor(ShoppingCar cashierShoppingCar, EditSizeAndFlavorDTO editSizeAndFlavorDTO) {
        cashierShCarCommonEditService.editSizeAndFlavor(cashierShoppingCar, editSizeAndFlavorDTO);
        return cashierShCarPriceService.calcPrice(cashierShoppingCar);
    }

    /**
     * 退菜
     */
    public ShoppingCar refundDish(ShoppingCar cashierShoppingCar, RefundDishDTO refundDishDTO) {
        // Refunds need a stored order, so a car without orderPriKey is refused before anything is
        // read.
        if (cashierShoppingCar.getOrderPriKey() == null) {
            throw new LocalDishException("购物车未下单，无法退菜");
        }
        // The shop id in the login info is a string and goes through Integer.parseInt, as in every
        // method here that reads it.
        int syjShopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());
        CateringOrderEntity cateringOrder = db.orderDao().selectById(cashierShoppingCar.getOrderPriKey(), syjShopId);
        if (cateringOrder == null) {
            throw new LocalDishException("订单不存在");
        }
        // Refunds are accepted only for orders in INIT or REVERSING state; any other state throws
        // before the car is touched.
        if (Objects.equals(OrderStateEnum.INIT.getState(), cateringOrder.getOrderState())
                || Objects.equals(OrderStateEnum.REVERSING.getState(), cateringOrder.getOrderState())) {
            List<OrderDishDetail> refundDish = new ArrayList<>();
            // The common edit service fills refundDish with the rows it matched; an empty list
            // means nothing in the request matched the car.
            cashierShCarCommonEditService.refundDish(cashierShoppingCar, refundDishDTO, refundDish);
            if (CollectionUtils.isEmpty(refundDish)) {
                throw new LocalDishException("匹配不到退菜信息");
            }
            cashierShoppingCar = cashierShCarPriceService.calcPrice(cashierShoppingCar);
            // The recalculated car is written straight back to the stored order, so the refund is
            // kept in the database at once.
            updateShopCartOrder(cashierShoppingCar.getOrderPriKey(), cashierShoppingCar, syjShopId);
            return cashierShoppingCar;
        } else {
            throw new LocalDishException("订单状态异常,退菜失败");
        }
    }

    /**
     * 编辑牌号
     */
    public ShoppingCar editTakeNo(ShoppingCar cashierShoppingCar, EditTakeNoDTO editTakeNoDTO) {
        // Take numbers can only be edited while the car has no stored order.
        if (Objects.nonNull(cashierShoppingCar.getOrderPriKey())) {
            throw new LocalDishException("反结账不允许修改餐牌号");
        }

        // A value that is not blank must be digits only with at most four characters: 0123 passes,
        // 12345 and 12a fail, and a value with a leading space fails too because the digit check
        // runs on the untrimmed text.
        if (!StringUtils.isTrimEmpty(editTakeNoDTO.getTakeNo())) {
            if (!TextUtils.isDigitsOnly(editTakeNoDTO.getTakeNo())) {
                throw new LocalDishException("请输入数字餐牌号");
            }
            if (editTakeNoDTO.getTakeNo().length() > 4) {
                throw new LocalDishException("请输入4位餐牌号");
            }
            // takeNoFlag is false when a number was entered and true when it was left blank; the
            // text itself is stored as given in both cases.
            cashierShoppingCar.setTakeNoFlag(Boolean.FALSE);
        } else {
            cashierShoppingCar.setTakeNoFlag(Boolean.TRUE);
        }
        cashierShoppingCar.setTakeNo(editTakeNoDTO.getTakeNo());
        return cashierShoppingCar;
    }

    public ShoppingCar memberLogin(ShoppingCar cashierShoppingCar, String phoneNum, LocalMemberInfoBean cashierMemberBriefInfoBean) {
        // Applies a member looked up by the caller; a null lookup result is refused before the car
        // is touched.
        if (cashierMemberBriefInfoBean == null) {
            throw new LocalDishException("查询不到会员信息");
        }

        cashierShoppingCar.setMemberClass(cashierMemberBriefInfoBean.getMemberLevel());
        cashierShoppingCar.setMemberPhone(phoneNum);
        cashierShoppingCar.setVipPriceFlag(cashierMemberBriefInfoBean.getVipPriceFlag());
        // tempVipPriceFlag keeps a copy of the member's VIP price flag so that
        // cancelFreeOrderInner can put it back after confirmFreeOrder clears vipPriceFlag.
        cashierShoppingCar.setTempVipPriceFlag(cashierShoppingCar.getVipPriceFlag());
        cashierShoppingCar = cashierShCarPriceService.calcPrice(cashierShoppingCar);

        return cashierShoppingCar;
    }

    public ShoppingCar memberLogout(ShoppingCar cashierShoppingCar) {
//        清空会员信息

        cashierShoppingCar.setMemberClass(null);
        // Clears member fields and strips VIP from every row before recalculating;
        // tempVipPriceFlag is reset too, so a later free-order cancel restores false.
        cashierShoppingCar.setMemberPhone(null);
        cashierShoppingCar.setVipPriceFlag(false);
        cashierShoppingCar.setTempVipPriceFlag(false);
        cashierShoppingCar.getDishList().stream().forEach(item -> {
            if (item.getSaleTypeList().contains(SaleTypeEnum.VIP.getCode())) {
                // The cast picks List.remove(Object), removing the code's value instead of
                // treating it as an index; one occurrence is removed per row.
                item.getSaleTypeList().remove((Object) SaleTypeEnum.VIP.getCode());
            }
        });
        cashierShoppingCar = cashierShCarPriceService.calcPrice(cashierShoppingCar);
        return cashierShoppingCar;
    }

    /**
     * 配份
     */
    public ShoppingCar editSide(ShoppingCar cashierShoppingCar, EditSideDTO editSideDTO) {
        // Side dishes are edited by the common edit service and the car recalculated, with no
        // stock check.
        cashierShCarCommonEditService.editSide(cashierShoppingCar, editSideDTO);
        return cashierShCarPriceService.calcPrice(cashierShoppingCar);
    }

    /**
     * 校验沽清
     */
    public void validateStock(List<StockWarnBean> stockWarnDTOList) {
        // Joins every warning text with a newline and throws them as one message. Any non-empty
        // list throws, since each entry adds at least the newline; a null or empty list returns
        // normally.
        StringBuilder sb = new StringBuilder();
        if (CollectionUtils.isNotEmpty(stockWarnDTOList)) {
            for (StockWarnBean item : stockWarnDTOList) {
                sb.append(item.getWarnText()).append("\n");
            }
        }
        if (!StringUtils.isEmpty(sb.toString())) {
            throw new LocalDishException(sb.toString());
        }
    }

    public ShoppingCar selectActivity(String activityId, ShoppingCar cashierShoppingCar) {
        // A null car is returned as is. Choosing an activity while the car is a free order first
        // undoes the free order in memory; nothing is written to the database here.
        if (cashierShoppingCar == null) {
            return cashierShoppingCar;
        }
//        免单时选择优惠
        if (Boolean.TRUE.equals(cashierShoppingCar.getFreeOrderFlag())) {
            cancelFreeOrderInner(cashierShoppingCar);
        }
        cashierShoppingCar.setActivityId(activityId);
        cashierShoppingCar = cashierShCarPriceService.calcPrice(cashierShoppingCar);
        return cashierShoppingCar;
    }

    /**
     * 清空购物车活动信息
     */
    public ShoppingCar clearCashierActivityInfo(ShoppingCar cashierShoppingCar) {
        // Only activityId is cleared here, unlike clearShoppingCar, which also clears
        // activityDesc; a null car gives null.
        if (cashierShoppingCar == null) {
            return null;
        }
        cashierShoppingCar.setActivityId(null);
        cashierShoppingCar = cashierShCarPriceService.calcPrice(cashierShoppingCar);
        return cashierShoppingCar;
    }

    /**
     * Builds an automatic wipe-zero request from the shop settings, or returns null when none
     * applies: auto zeroing turned off, a free order, an unknown setting, or a remainder that is
     * zero or as large as the total.
     */
    public WipeZeroDTO buildAutoZeroDtoByOrderId(Long ordId, ShoppingCar cashierShoppingCar) {
        SyjSettings systemSettings = Repository.getInstance().getSyjSettings();
        // The setting is compared as a plain number first, so the disabled value returns before
        // the enum lookup.
        if (systemSettings.getDropZeroType() == DropZeroTypeEnum.NOT_AUTO_ZERO.getCode()) {
            return null;
        }
        if (Boolean.TRUE.equals(cashierShoppingCar.getFreeOrderFlag())) {
            return null;
        }
        DropZeroTypeEnum byCode = DropZeroTypeEnum.getByCode(systemSettings.getDropZeroType());
        if (byCode == null) {
            LogUtils.i("抹零类型异常，无匹配的枚举，不进行自动抹零", systemSettings.getDropZeroType());
            return null;
        }
        Integer needPayAmount = cashierShoppingCar.getAmount();
        // If the car already has a wipe applied, its zero amount is added back so the remainder is
        // taken from the unwiped total. Example: amount 1230 with zeroAmount 4 gives 1234.
        if (cashierShoppingCar.getZeroFlag()) {
            needPayAmount = needPayAmount + cashierShoppingCar.getZeroAmount();
        }
        Integer zeroAmount = 0;
        // Worked with 1234: AUTO_DROP_FEN gives 4, AUTO_DROP_JIAO gives 34 and AUTO_DROP_YUAN
        // gives 234.
        switch (byCode) {
            case AUTO_DROP_FEN:
                zeroAmount = needPayAmount % 10;
                break;
            case AUTO_DROP_JIAO:
                zeroAmount = needPayAmount % 100;
                break;
            case AUTO_DROP_YUAN:
                zeroAmount = needPayAmount % 1000;
                break;
            default:
                return null;
        }
        // A remainder as large as the total would wipe the whole bill, so no request is built: a
        // total of 8 under AUTO_DROP_FEN gives 8 and returns null.
        if (zeroAmount >= needPayAmount) {
            LogUtils.i("抹零金额：" + zeroAmount + "分不能超过订单金额：" + needPayAmount + "分");
            return null;
        }
        // A round total such as 1230 under AUTO_DROP_FEN gives 0, and no request is built.
        if (zeroAmount == 0) {
            LogUtils.i("抹零金额为0");
            return null;
        }
        WipeZeroDTO wipeZeroDTO = new WipeZeroDTO();
        wipeZeroDTO.setZeroFlag(true);
        wipeZeroDTO.setZeroAmount(zeroAmount);
        // The order id given by the caller goes into shopCarId, which wipeZero later passes to
        // getOrderDetail.
        wipeZeroDTO.setShopCarId(ordId);
        return wipeZeroDTO;
    }

    /**
     * 抹零
     */
    public OrderDetail wipeZero(WipeZeroDTO wipeZeroDTO, ShoppingCar cashierShoppingCar) {
        // Applies or removes a wipe and returns fresh order details; the stored order is rewritten
        // only when the car already has one.
        int syjShopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());

        // The zero amount must be below the car's current amount, checked before the free-order
        // test and before recalculation. Example: amount 1234 accepts 4 but refuses 1234.
        if (wipeZeroDTO.getZeroAmount() >= cashierShoppingCar.getAmount()) {
            throw new LocalDishException("抹零金额不能超过订单金额");
        }
        if (Boolean.TRUE.equals(cashierShoppingCar.getFreeOrderFlag())) {
            throw new LocalDishException("当前是免单，不允许进行抹零");
        }
        cashierShoppingCar.setZeroFlag(wipeZeroDTO.getZeroFlag());
        // With zeroFlag false the zero amount is set to null, which is how an applied wipe is
        // removed.
        cashierShoppingCar.setZeroAmount(wipeZeroDTO.getZeroFlag() ? wipeZeroDTO.getZeroAmount() : null);
        cashierShoppingCar = cashierShCarPriceService.calcPrice(cashierShoppingCar);
        if (cashierShoppingCar.getOrderPriKey() != null) {
            updateShopCartOrder(cashierShoppingCar.getOrderPriKey(), cashierShoppingCar, syjShopId);
        }
        // If the request carries no shopCarId, getOrderDetail falls back to the car's orderPriKey,
        // and to the car alone when that is null too.
        return getOrderDetail(wipeZeroDTO.getShopCarId(), cashierShoppingCar);
    }

    /**
     * 创建订单
     */
    public OrderDetail createOrder(ShoppingCar cashierShoppingCar, CreateOrderDTO createOrderDTO) {
        // Validates the payment, stores the order if the car has none yet, records the payment
        // and, in quick-pay mode, may finish the order. A free order skips the amount check and
        // the payment; otherwise payAmount must be above 0, and custom charge-account payments
        // need an account name.
        if (!Boolean.TRUE.equals(createOrderDTO.isFreeOrderFlag()) && createOrderDTO.getPayAmount() <= 0) {
            throw new LocalDishException("支付金额不能为0或者小于0!");
        }
        if (Objects.equals(createOrderDTO.getPayType(), PaymentTypeEnum.CUSTOM_CHARGE_ACCOUNT.getValue()) && StringUtils.isEmpty(createOrderDTO.getChargeAccountName())) {
            throw new LocalDishException("使用自定义记账,记账名称不能为空");
        }
        int syjShopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());
        cashierShoppingCar.setCalcSourceType(CalcSourceTypeEnum.CASHIER_PAY.getCode());
        cashierShoppingCar = cashierShCarPriceService.calcPrice(cashierShoppingCar);
        // Stock warnings stop the order before anything is stored or paid.
        validateStock(cashierShoppingCar.getStockWarnDTOList());
        List<OrderDishDetail> dishList = cashierShoppingCar.getDishList();
        // Collects rows whose alreadyOrderFlag is false; this has to run before handleShopCar sets
        // every flag to true, or the list would always be empty.
        List<OrderDishDetail> alreadyOrder = dishList.stream().filter(item -> !item.getAlreadyOrderFlag()).collect(Collectors.toList());
        handleShopCar(cashierShoppingCar);
        Long ordId;
        if (cashierShoppingCar.getOrderPriKey() != null) {
            // With an existing order the stored copy is rewritten only when new rows were added;
            // otherwise the stored dish info stays as it was.
            ordId = cashierShoppingCar.getOrderPriKey();
            if (CollectionUtils.isNotEmpty(alreadyOrder)) {
                updateShopCartOrder(cashierShoppingCar.getOrderPriKey(), cashierShoppingCar, syjShopId);
            }
        } else {
            // buildCateringOrder also writes the new id into the car's orderPriKey; the order is
            // stored in INIT state with the current time as its payment time.
            CateringOrderEntity cateringOrder = buildCateringOrder(cashierShoppingCar, syjShopId);
            cateringOrder.setOrderState(OrderStateEnum.INIT.getState());
            cateringOrder.setPayTime(DateUtil.getStringDate());
            ordId = cateringOrder.getId();
            cateringOrder.setOfflineFlag(true);
            db.orderDao().insertCateringOrder(cateringOrder);
        }

        // Free orders return here, before any payment and before quick pay; confirmFreeOrder uses
        // this path to store the order and then finishes it itself.
        if (Boolean.TRUE.equals(createOrderDTO.isFreeOrderFlag())) {
            LogUtils.e("免单快餐下单，不需要进行支付，shopId={}，ordId={}", syjShopId, ordId);
            return getOrderDetail(ordId, cashierShoppingCar);
        } else {
            cashierOrderPay(ordId, createOrderDTO, cashierShoppingCar);
        }
        // Quick pay finishes the order at once only when the details list a single payment that
        // succeeded, has an odd orderType and covers the amount; a split payment, a pending or
        // even-typed one, or an underpayment returns the details and leaves the order open.
        if (createOrderDTO.isQuickPayFlag()) {
            OrderDetail orderDetail = getOrderDetail(ordId, cashierShoppingCar);
            List<PayInfo> payInfoList = orderDetail.getPayInfoList();
            if (payInfoList.size() > 1) {
                return orderDetail;
            } else {
                int paymentState = payInfoList.get(0).getPaymentState();
                int type = payInfoList.get(0).getOrderType();
                if (paymentState != PaymentStateEnum.SUCCESS.getValue() || type % 2 == 0) {
                    return orderDetail;
                }
                Integer payAmount = payInfoList.get(0).getPayAmount();
                Integer amount = orderDetail.getAmount();

                if (payAmount < amount) {
                    return orderDetail;
                }
                if (payAmount > amount) {
                    // 多付的金额以现金找零
                    CashierOrderPayReq cashierOrderPayReq = new CashierOrderPayReq();
                    // The surplus is paid back as an offline cash change payment. Example: amount
                    // 1800 paid with 2000 records change of 200.
                    cashierOrderPayReq.setShopId(syjShopId);
                    cashierOrderPayReq.setQrCodeNo(null);
                    cashierOrderPayReq.setOrderType(PaymentOrderTypeEnum.CHANGE.getValue());
                    cashierOrderPayReq.setPaymentType(PaymentTypeEnum.OFFLINE_CASH.getValue());
                    cashierOrderPayReq.setAmount(payAmount - amount);
                    cashierOrderPayReq.setOrdId(ordId);
                    cashierOrderPayReq.setReason(null);
                    cashierOrderPayReq.setDevice(Build.SERIAL);
                    cashierOrderPayReq.setUserName(Repository.getInstance().getLoginInfo().getUserName());
                    cashierOrderPayReq.setUserAccount(Repository.getInstance().getUserAccount());
                    orderPayService.createCashierPay(cashierOrderPayReq);
                }

                // Finishing prints a ticket and is not a reverse checkout; details are read again
                // afterwards so they include the change payment and the order's new state.
                FinishOrderDTO finishOrderDTO = new FinishOrderDTO();
                finishOrderDTO.setPrintFlag(true);
                finishOrderDTO.setReverseFlag(false);
                finishOrderDTO.setOrdId(ordId);
                finishOrder(cashierShoppingCar, finishOrderDTO);
                orderDetail = getOrderDetail(ordId, cashierShoppingCar);
                return orderDetail;
            }
        } else {
            return getOrderDetail(ordId, cashierShoppingCar);
        }

    }

    /**
     * Marks every row as ordered; callers must collect any rows not yet ordered before calling it.
     */
    private void handleShopCar(ShoppingCar cashierShoppingCar) {
        if (CollectionUtils.isNotEmpty(cashierShoppingCar.getDishList())) {
            for (OrderDishDetail orderDishDetail : cashierShoppingCar.getDishList()) {
                orderDishDetail.setAlreadyOrderFlag(true);
            }
        }
    }

    /**
     * 更新订单信息
     */
    public void updateShopCartOrder(Long shopCarId, ShoppingCar cashierShoppingCar, int syjShopId) {
        // The order must already exist for this shop, since the loaded entity is used directly.
        // The whole car is serialized with Gson into dishInfo, so the stored order mirrors the car
        // passed in.
        CateringOrderEntity cateringOrder = db.orderDao().selectById(shopCarId, syjShopId);
        cateringOrder.setId(shopCarId);
        cateringOrder.setShopId(syjShopId);
        cateringOrder.setDishInfo(GsonUtils.toJson(cashierShoppingCar));
        // The stored amount is the car's amount, else its original amount, else 0. Example: amount
        // null and originalAmount 2500 stores 2500.
        if (cashierShoppingCar.getAmount() != null) {
            cateringOrder.setAmount(Math.toIntExact(cashierShoppingCar.getAmount()));
        } else {
            long orderTotal = cashierShoppingCar.getOriginalAmount() == null ? 0 : cashierShoppingCar.getOriginalAmount();
            cateringOrder.setAmount(Math.toIntExact(orderTotal));
        }
        cateringOrder.setCashier(Repository.getInstance().getUserAccount());
        cateringOrder.setUpdateTime(DateUtil.getStringDate());
        cateringOrder.setOfflineFlag(true);
        db.orderDao().updateOrder(cateringOrder);
    }

    /**
     * Builds, but does not insert, a new order entity for the car; callers set the state and
     * insert it. It also sets the car's orderPriKey to the new id before serializing, so the
     * stored dishInfo carries that key, which popOrderToCar later clears.
     */
    private CateringOrderEntity buildCateringOrder(ShoppingCar cashierShoppingCar, int syjShopId) {
        String userAccount = Repository.getInstance().getUserAccount();
        String userName = Repository.getInstance().getLoginInfo().getUserName();
        String merchantId = Repository.getInstance().getLoginInfo().getMerchantId();
        Long ordId = ShopCarUtil.INSTANCE.newOrderId();
        CateringOrderEntity cateringOrder = new CateringOrderEntity();
        cateringOrder.setId(ordId);
        cateringOrder.setMerchantId(merchantId);
        cateringOrder.setShopId(syjShopId);
        cateringOrder.setOpenId("");
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setOperator(userAccount);
        orderInfo.setOperatorName(userName);
        cateringOrder.setOrderInfo(JSON.toJSONString(orderInfo));
        cateringOrder.setTakeNo(cashierShoppingCar.getTakeNo());
        if (!StringUtils.isEmpty(cashierShoppingCar.getMemberPhone())) {
            // substring(7) keeps the characters from index 7 on, which for an 11-digit phone is
            // the last four, so the phone needs at least 7 characters; the full number goes into
            // mobile through SecretManager.encode.
            cateringOrder.setPhoneLast4(cashierShoppingCar.getMemberPhone().substring(7));
            cateringOrder.setMobile(SecretManager.INSTANCE.encode(cashierShoppingCar.getMemberPhone()));
        }
        cateringOrder.setCashier(userAccount);
        if (cashierShoppingCar.getAmount() != null) {
            cateringOrder.setAmount(cashierShoppingCar.getAmount());
        } else {
            int orderTotal = Objects.nonNull(cashierShoppingCar.getOriginalAmount()) ? cashierShoppingCar.getOriginalAmount() : 0;
            cateringOrder.setAmount(orderTotal);
        }
        cashierShoppingCar.setOrderPriKey(ordId);
        cateringOrder.setDishInfo(GsonUtils.toJson(cashierShoppingCar));
        // Every order built here is tagged CASHIER_FAST, both placed orders and saved temp orders.
        cateringOrder.setSourceType(SourceType.CASHIER_FAST.getValue());
        cateringOrder.setCreateTime(DateUtil.getStringDate());
        cateringOrder.setUpdateTime(DateUtil.getStringDate());
        return cateringOrder;
    }

    /**
     * 订单支付
     */
    private void cashierOrderPay(Long ordId, CreateOrderDTO createOrderDTO, ShoppingCar cashierShoppingCar) {
        // Builds and submits a CASHIER_PAY request with the pay type, amount, charge account and
        // credentials from the create request, plus the device serial and the logged-in user; the
        // outcome is read back later through getOrderDetail.
        int syjShopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());
        CashierOrderPayReq cashierOrderPayReq = new CashierOrderPayReq();
        cashierOrderPayReq.setShopId(syjShopId);
        cashierOrderPayReq.setQrCodeNo(null);
        cashierOrderPayReq.setOrderType(PaymentOrderTypeEnum.CASHIER_PAY.getValue());
        cashierOrderPayReq.setPaymentType(createOrderDTO.getPayType());
        cashierOrderPayReq.setChargeAccountName(createOrderDTO.getChargeAccountName());
        cashierOrderPayReq.setOrdId(ordId);
        cashierOrderPayReq.setPrintTicket(createOrderDTO.getPrintTicket());
        cashierOrderPayReq.setReason(null);
        cashierOrderPayReq.setAuthCode(createOrderDTO.getAuthCode());
        cashierOrderPayReq.setPassword(createOrderDTO.getPassword());
        cashierOrderPayReq.setDevice(Build.SERIAL);
        cashierOrderPayReq.setUserName(Repository.getInstance().getLoginInfo().getUserName());
        cashierOrderPayReq.setUserAccount(Repository.getInstance().getUserAccount());
        cashierOrderPayReq.setAmount(createOrderDTO.getPayAmount());
        orderPayService.createCashierPay(cashierOrderPayReq);
    }

    /**
     * 获取订单详情
     */
    public OrderDetail getOrderDetail(Long shopCarId, ShoppingCar cashierShoppingCar) {
        // Combines the car's amounts with the stored payments to work out what is still owed.
        int syjShopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());
        Integer paidAmount = 0;
        Integer changeAmount = 0;
        // Without an id the car's own orderPriKey is tried; with neither, nothing is stored yet,
        // so the remainder is just the car's amount. Example: an unsaved car with amount 1800
        // reports 1800 owed.
        if (shopCarId == null) {
            if (cashierShoppingCar.getOrderPriKey() != null) {
                return getOrderDetail(cashierShoppingCar.getOrderPriKey(), cashierShoppingCar);
            }
            OrderDetail orderDetail = new OrderDetail();
            copyShopCarToOrderDetail(cashierShoppingCar, orderDetail);
            orderDetail.setRemainAmount(cashierShoppingCar.getAmount());
            LogUtils.d("orderDetail", orderDetail);
            return orderDetail;
        }
        // Amounts always come from the car passed in; only the order state and the payments come
        // from the database.
        CateringOrderEntity cateringOrder = db.orderDao().selectById(shopCarId, syjShopId);
        LogUtils.d("cateringOrder", cateringOrder);
        OrderDetail orderDetail = new OrderDetail();
        copyShopCarToOrderDetail(cashierShoppingCar, orderDetail);
        orderDetail.setOrderState(cateringOrder.getOrderState());

        List<OrderRefundablePayment> paymentList = orderPayService.selectSuccessOrProcessingPayments(cateringOrder.getId(), syjShopId);
        List<OrderRefundablePayment> cashierPayment = orderPayService.getChangePayment(cateringOrder.getId(), syjShopId);
        // Change payments are appended to the listed payments only when there is at least one
        // success or processing payment.
        if (CollectionUtils.isNotEmpty(paymentList)) {
            paymentList.addAll(cashierPayment);
            for (OrderRefundablePayment nowPayment : paymentList) {
                // Paid counts successful payments with an odd orderType, net of anything refunded
                // on them. Example: 2000 paid with 500 refunded adds 1500.
                if (nowPayment.getPaymentState() == OrderStateEnum.SUCCESS.getState() && nowPayment.getOrderType() % 2 == 1) {
                    paidAmount += nowPayment.getAmount() - (Objects.nonNull(nowPayment.getRefunded()) ? nowPayment.getRefunded() : 0);
                }
                // Only payments with nothing refunded appear in payInfoList. A null refunded
                // counts as 0 here too.
                if (Objects.isNull(nowPayment.getRefunded()) || nowPayment.getRefunded() == 0) {
                    PayInfo payInfo = new PayInfo();
                    payInfo.setId(String.valueOf(nowPayment.getId()));
                    payInfo.setOrderType(nowPayment.getOrderType());
                    payInfo.setPaymentState(nowPayment.getPaymentState());
                    payInfo.setOrdId(String.valueOf(nowPayment.getOrdId()));
                    PaymentTypeEnum paymentTypeEnum = PaymentTypeEnum.of(nowPayment.getPaymentType());
                    String payType = paymentTypeEnum.getDescription();
                    // Custom charge-account payments show the account name after the type
                    // description, joined by a hyphen.
                    if (Objects.equals(nowPayment.getPaymentType(), PaymentTypeEnum.CUSTOM_CHARGE_ACCOUNT.getValue())) {
                        payType = payType + "-" + nowPayment.getChargeAccountName();
                    }
                    payInfo.setPayType(payType);
                    payInfo.setPayAmount(nowPayment.getAmount());
                    // Only recharge payments get balance, gift amount, real amount and create
                    // time; for them the first three values must be present.
                    if (nowPayment.getPaymentType() == PaymentTypeEnum.RECHARGE.getValue()) {
                        payInfo.setBalance(nowPayment.getBalance().intValue());
                        payInfo.setGiftAmount(nowPayment.getGiftAmount().intValue());
                        payInfo.setRealAmount(nowPayment.getRealAmount().intValue());
                        payInfo.setCreateTime(nowPayment.getCreateTime());
                    }
                    payInfo.setCouponType(1);
                    orderDetail.getPayInfoList().add(payInfo);
                }
            }
        }
        // The change amount sums every change payment, whatever its state.
        if (CollectionUtils.isNotEmpty(cashierPayment)) {
            for (OrderRefundablePayment cashierBackPayment : cashierPayment) {
                changeAmount += cashierBackPayment.getAmount();
            }
        }
        // Owed is amount minus paid plus change, with a null car amount counted as 0. Example:
        // amount 1800 and a 2000 payment with no change yet gives -200; after 200 of change it
        // gives 0.
        orderDetail.setRemainAmount((Objects.nonNull(cashierShoppingCar.getAmount()) ? cashierShoppingCar.getAmount() : 0) - paidAmount + changeAmount);
        LogUtils.d("orderDetail", orderDetail);
        return orderDetail;
    }

    private void copyShopCarToOrderDetail(ShoppingCar cashierShoppingCar, OrderDetail orderDetail) {
        // Copies totals, wipe and manual discount summaries; payInfoList is filled separately by
        // getOrderDetail.
        orderDetail.setOriginalAmount(cashierShoppingCar.getOriginalAmount());
        orderDetail.setZeroFlag(cashierShoppingCar.getZeroFlag());
        orderDetail.setZeroAmount(cashierShoppingCar.getZeroAmount());
        orderDetail.setAmount(cashierShoppingCar.getAmount());
        orderDetail.setSalePriceSum(cashierShoppingCar.getSalePriceSum());
        orderDetail.setVipSalePriceSum(cashierShoppingCar.getVipSalePriceSum());
        orderDetail.setActivitySalePriceSum(cashierShoppingCar.getActivitySalePriceSum());
        orderDetail.setGiveSalePriceSum(cashierShoppingCar.getGiveSalePriceSum());
        orderDetail.setManualDiscountList(cashierShoppingCar.getManualDiscountList());
        orderDetail.setManualReduceList(cashierShoppingCar.getManualReduceList());
    }

    /**
     * finishOrder 结账
     */
    public void finishOrder(ShoppingCar cashierShoppingCar, FinishOrderDTO finishOrderDTO) {
        // Finishes an order through OrderPayService when it is in INIT or REVERSING state.
        int syjShopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());
        // A missing ordId in the request is filled from the car, and the request object keeps that
        // value after the call.
        if (finishOrderDTO.getOrdId() == null) {
            finishOrderDTO.setOrdId(cashierShoppingCar.getOrderPriKey());
        }
        CateringOrderEntity cateringOrder = db.orderDao().selectById(finishOrderDTO.getOrdId(), syjShopId);
        if (Objects.isNull(cateringOrder)) {
            throw new LocalDishException("订单不存在");
        }
        if (Objects.equals(OrderStateEnum.INIT.getState(), cateringOrder.getOrderState())
                || Objects.equals(OrderStateEnum.REVERSING.getState(), cateringOrder.getOrderState())) {
            orderPayService.finishOrder(finishOrderDTO, cashierShoppingCar);
            if (cateringOrder.getSourceType() == SourceType.CASHIER_FAST.getValue()
                    || cateringOrder.getSourceType() == SourceType.CASHIER_CATERING.getValue()
            ) {
                if (Objects.equals(OrderStateEnum.REVERSING.getState(), cateringOrder.getOrderState())) {

                }
            }
        } else {
            // For any other state the current fast shop car is cleared before the error is raised.
            ShopCarUtil.INSTANCE.clearCurrentFastShopCar();
            throw new LocalDishException("结账失败，订单已被处理");
        }
    }

    /**
     * 找零
     */
    public OrderDetail changePay(ChangePayDTO changePayDTO, ShoppingCar cashierShoppingCar) {
        // Records a cash change payment whose amount must equal, in absolute value, what
        // getOrderDetail says is owed.
        int syjShopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());
        if (changePayDTO.getShopCarId() == null) {
            changePayDTO.setShopCarId(cashierShoppingCar.getOrderPriKey());
        }
        CateringOrderEntity cateringOrder = db.orderDao().selectById(changePayDTO.getShopCarId(), syjShopId);
        if (Objects.isNull(cateringOrder)) {
            throw new LocalDishException("当前订单信息为空");
        }
        OrderDetail orderDetail1 = getOrderDetail(changePayDTO.getShopCarId(), cashierShoppingCar);
        // 取剩余金额的绝对值和找零金额比较
        int currentRemainAmount = Math.abs(orderDetail1.getRemainAmount());
        // Example: a remainder of -200 requires changeAmount 200; 150 or 250 is refused before any
        // payment is made.
        if (!Objects.equals(currentRemainAmount, changePayDTO.getChangeAmount())) {
            throw new LocalDishException("找零金额与剩余金额不一致!");
        }
        CashierOrderPayReq cashierOrderPayReq = new CashierOrderPayReq();
        cashierOrderPayReq.setShopId(syjShopId);
        cashierOrderPayReq.setQrCodeNo(null);
        cashierOrderPayReq.setOrderType(PaymentOrderTypeEnum.CHANGE.getValue());
        cashierOrderPayReq.setPaymentType(PaymentTypeEnum.OFFLINE_CASH.getValue());
        cashierOrderPayReq.setAmount(changePayDTO.getChangeAmount());
        cashierOrderPayReq.setOrdId(changePayDTO.getShopCarId());
        cashierOrderPayReq.setReason(null);
        cashierOrderPayReq.setDevice(Build.SERIAL);
        cashierOrderPayReq.setUserName(Repository.getInstance().getLoginInfo().getUserName());
        cashierOrderPayReq.setUserAccount(Repository.getInstance().getUserAccount());
        orderPayService.createCashierPay(cashierOrderPayReq);
        List<OrderDishDetail> dishList = cashierShoppingCar.getDishList();
        // New rows are written to the stored order only if some row was not yet flagged as
        // ordered; they are flagged first so the stored copy records them as ordered.
        List<OrderDishDetail> alreadyOrder = dishList.stream().filter(item -> !item.getAlreadyOrderFlag()).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(alreadyOrder)) {
            handleShopCar(cashierShoppingCar);
            updateShopCartOrder(changePayDTO.getShopCarId(), cashierShoppingCar, syjShopId);
        }
        return getOrderDetail(changePayDTO.getShopCarId(), cashierShoppingCar);
    }

    /**
     * 撤销支付
     */
    public OrderDetail revokePay(PayInfo payInfo, ShoppingCar cashierShoppingCar) {
        // Submits a CASHIER_REVERSE_REFUND for the whole payAmount of a listed payment; payInfo's
        // id and ordId are strings and must parse as longs.
        int syjShopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());
        CashierOrderPayReq cashierOrderPayReq = new CashierOrderPayReq();
        cashierOrderPayReq.setShopId(syjShopId);
        cashierOrderPayReq.setQrCodeNo(null);
        cashierOrderPayReq.setOrderType(PaymentOrderTypeEnum.CASHIER_REVERSE_REFUND.getValue());
        cashierOrderPayReq.setAmount(payInfo.getPayAmount());
        cashierOrderPayReq.setPaymentId(Long.parseLong(payInfo.getId()));
        cashierOrderPayReq.setOrdId(Long.parseLong(payInfo.getOrdId()));
        cashierOrderPayReq.setReason(null);
        cashierOrderPayReq.setDevice(Build.SERIAL);
        cashierOrderPayReq.setUserName(Repository.getInstance().getLoginInfo().getUserName());
        cashierOrderPayReq.setUserAccount(Repository.getInstance().getUserAccount());
        orderPayService.createCashierPay(cashierOrderPayReq);
        return getOrderDetail(Long.parseLong(payInfo.getOrdId()), cashierShoppingCar);
    }

    /**
     * 保存存单
     */
    public void saveTempOrder(ShoppingCar cashierShoppingCar) {
        // Only a car with no stored order and no logged-in member can be saved.
        if (cashierShoppingCar.getOrderPriKey() != null) {
            throw new LocalDishException("已下单订单不能存单！");
        }

        if (!StringUtils.isEmpty(cashierShoppingCar.getMemberPhone())) {
            throw new LocalDishException("会员登录不能存单！");
        }

        int tempOrderNum = getTempOrderNum();
        // At most 50 saved orders per shop: with 49 saved a new one is allowed, with 50 it is
        // refused. The saved order is stored in DEPOSIT state, and the car passed in now has
        // orderPriKey set to its id.
        if (tempOrderNum < 50) {
            CateringOrderEntity cateringOrder = buildCateringOrder(cashierShoppingCar, Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId()));
            cateringOrder.setOrderState(OrderStateEnum.DEPOSIT.getState());
            db.orderDao().insertCateringOrder(cateringOrder);
        } else {
            throw new LocalDishException("当前存单数量超过50");
        }
    }

    /**
     * 获取存单数量
     */
    public int getTempOrderNum() {
        // Counted by the DAO for the current shop; saveTempOrder compares this with 50.
        int syjShopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());
        return db.orderDao().countTempOrder(syjShopId);
    }

    /**
     * 获取存单列表
     */
    public List<TempOrder> getTempOrderList() {
        int syjShopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());
        List<CateringOrderEntity> cateringTempOrderList = db.orderDao().getTempOrderList(syjShopId);
        List<TempOrder> cashierTempOrderList = new ArrayList<>();
        if (CollectionUtils.isEmpty(cateringTempOrderList)) {
            return cashierTempOrderList;
        }
        for (CateringOrderEntity cateringTempOrder : cateringTempOrderList) {
            // Each saved order's dishInfo is parsed back into a ShoppingCar just to list its rows'
            // name, count, size and total price.
            ShoppingCar tempShoppingCar = GsonUtils.fromJson(cateringTempOrder.getDishInfo(), ShoppingCar.class);
            TempOrder cashierTempOrder = new TempOrder();
            List<TempOrderDish> tempOrderDishList = new ArrayList<>();
            for (OrderDishDetail item : tempShoppingCar.getDishList()) {
                TempOrderDish tempOrderDish = new TempOrderDish();
                tempOrderDish.setDishName(item.getDishName());
                tempOrderDish.setCount(item.getCount());
                tempOrderDish.setSizeName(item.getSizeName());
                tempOrderDish.setSaleTotalPrice(item.getTotalPrice());
                tempOrderDishList.add(tempOrderDish);
            }
            cashierTempOrder.setDishList(tempOrderDishList);
            cashierTempOrder.setOrdId(String.valueOf(cateringTempOrder.getId()));
            cashierTempOrder.setAmount(cateringTempOrder.getAmount());
            // The save time listed is the order's create time.
            cashierTempOrder.setSaveTime(cateringTempOrder.getCreateTime());
            cashierTempOrderList.add(cashierTempOrder);
        }
        return cashierTempOrderList;
    }

    /**
     * 删除存单
     */
    public void delTempOrder(long orderId) {
        // Deletes the order row by id alone; popOrderToCar uses this to remove a saved order once
        // it is loaded.
        db.orderDao().deleteOrderById(orderId);
    }

    /**
     * 弹单
     */
    public ShoppingCar popOrderToCar(long orderId) {
        // Loads a saved order back into a car and removes it from storage, so it exists only in
        // memory until it is saved or ordered again.
        int syjShopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());
        CateringOrderEntity cateringOrder = db.orderDao().selectById(orderId, syjShopId);
        if (Objects.isNull(cateringOrder)) {
            throw new LocalDishException("当前存单信息为空");
        }
        ShoppingCar cashierShoppingCar = GsonUtils.fromJson(cateringOrder.getDishInfo(), ShoppingCar.class);
        // buildCateringOrder wrote the saved order's id into orderPriKey; clearing it makes the
        // car count as never ordered, which saveTempOrder and createOrder both test.
        cashierShoppingCar.setOrderPriKey(null);
        delTempOrder(orderId);
        return cashierShoppingCar;
    }

    public void deleteOrderAndPayment(Long orderId) {
        // A null id is ignored; otherwise the order row and then its payments are deleted by order
        // id.
        if (orderId == null) {
            return;
        }
        db.orderDao().deleteOrderById(orderId);
        db.paymentDao().deleteByOrderId(orderId);
    }

    public FreeOrderConflictBean checkFreeOrder(ShoppingCar cashierShoppingCar) {
        // Lists what a free order would cancel instead of throwing for it; only an empty car or a
        // payment problem throws. The names cover the selected activity, a wipe, member savings, a
        // whole-order reduction or discount, and each row's manual discount, reduction or gift.
        ArrayList<String> freeOrderErrorMsg = new ArrayList<>();
        if (CollectionUtils.isEmpty(cashierShoppingCar.getDishList())) {
            throw new LocalDishException("菜品为空，请先添加菜品");
        }
//        校验支付相关
        checkPaymentForFreeOrder(cashierShoppingCar);
//        校验活动
        if (cashierShoppingCar.getActivityId() != null) {
            // The activity id is stored as a string and parsed as an int; an unknown id or a blank
            // activity name adds nothing.
            CashierSaleActivityEntity cashierSaleActivityEntity = db.cashierSaleActivityDao().getSaleActivityById(Integer.parseInt(cashierShoppingCar.getActivityId()));
            if (cashierSaleActivityEntity != null && !TextUtils.isEmpty(cashierSaleActivityEntity.getActivityName())) {
                freeOrderErrorMsg.add(cashierSaleActivityEntity.getActivityName());
            }
        }
//        校验抹零
        if (cashierShoppingCar.getZeroFlag()) {
            freeOrderErrorMsg.add("抹零");
        }
//        校验会员
        if (Objects.nonNull(cashierShoppingCar.getVipSalePriceSum()) && cashierShoppingCar.getVipSalePriceSum() > 0) {
            // Member savings count only when vipSalePriceSum is above 0.
            freeOrderErrorMsg.add("会员优惠");
        }
//        校验整单优惠
        if (Objects.equals(cashierShoppingCar.getOverallActivityType(), OverallActivityEnum.REDUCTION.getType())) {
            freeOrderErrorMsg.add("整单减免");
        }
        if (Objects.equals(cashierShoppingCar.getOverallActivityType(), OverallActivityEnum.DISCOUNT.getType())) {
            freeOrderErrorMsg.add("整单打折");
        }
//        校验菜品
        for (OrderDishDetail cashierOrderDishDetail : cashierShoppingCar.getDishList()) {
            // Each row adds at most one name, checked in the order discount, reduction, gift;
            // names are not merged, so two discounted rows add the discount name twice.
            List<Integer> saleTypeList = cashierOrderDishDetail.getSaleTypeList();
            if (CollectionUtils.isEmpty(saleTypeList)) {
                continue;
            }
            if (saleTypeList.contains(SaleTypeEnum.DISCOUNT.getCode())) {
                freeOrderErrorMsg.add(SaleTypeEnum.DISCOUNT.getDesc());
            } else if (saleTypeList.contains(SaleTypeEnum.REDUCE.getCode())) {
                freeOrderErrorMsg.add(SaleTypeEnum.REDUCE.getDesc());
            } else if (saleTypeList.contains(SaleTypeEnum.GIVE_DISH.getCode())) {
                freeOrderErrorMsg.add(SaleTypeEnum.GIVE_DISH.getDesc());
            }
        }

        return new FreeOrderConflictBean(freeOrderErrorMsg);
    }

    public void confirmFreeOrder(ShoppingCar cashierShoppingCar, String freeOrderReason, FinishOrderDTO finishOrderDTO) {
        // Turns the car into a free order and finishes it, placing the order first when needed.
        // Every discount is stripped, each row gets only FREE_ORDER, and the operator and reason
        // are recorded before recalculating.
        int syjShopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());
        if (CollectionUtils.isEmpty(cashierShoppingCar.getDishList())) {
            throw new LocalDishException("菜品为空，请先添加菜品");
        }

        // Payment checks come first, before the car is changed.
        checkPaymentForFreeOrder(cashierShoppingCar);

        cashierShoppingCar.setActivityId(null);
        cashierShoppingCar.setActivityDesc(null);
        cashierShoppingCar.setZeroFlag(false);
        cashierShoppingCar.setZeroAmount(null);
        cashierShoppingCar.setVipPriceFlag(false);
        // vipPriceFlag is cleared but tempVipPriceFlag is kept, so cancelFreeOrderInner can
        // restore the member price later.
        cashierShoppingCar.setVipDiscountFlag(false);
//        整单优惠
        cashierShoppingCar.setOverallActivityAmount(null);
        cashierShoppingCar.setOverallActivityValue(null);
        cashierShoppingCar.setOverallActivityType(null);
        cashierShoppingCar.setOverallActivityReason(null);
//        菜品
        for (OrderDishDetail serMeaMoney : cashierShoppingCar.getDishList()) {
            // A fresh list is set on each row before FREE_ORDER is added, so no earlier sale type
            // survives on any row.
            serMeaMoney.setSaleValue(null);
            serMeaMoney.setSaleTypeList(new ArrayList<>());
            serMeaMoney.setSaleTag(null);
            serMeaMoney.setSaleFlag(false);
            serMeaMoney.getSaleTypeList().add(SaleTypeEnum.FREE_ORDER.getCode());
        }
        cashierShoppingCar.setFreeOrderFlag(true);
        cashierShoppingCar.setFreeOrderOperator(Repository.getInstance().getUserName());
        cashierShoppingCar.setFreeOrderReason(freeOrderReason);
//        原价作为免单金额
        cashierShoppingCar.setFreeOrderSalePriceSum(cashierShoppingCar.getOriginalAmount());
//        重跑信息
        cashierShoppingCar = cashierShCarPriceService.calcPrice(cashierShoppingCar);
//        若未下单，则先下单
        Long ordId = cashierShoppingCar.getOrderPriKey();
        List<OrderDishDetail> dishList = cashierShoppingCar.getDishList();
        // Rows not yet flagged as ordered are collected here, before createOrder flags them all.
        List<OrderDishDetail> alreadyOrder = dishList.stream().filter(item -> !item.getAlreadyOrderFlag()).collect(Collectors.toList());
        if (ordId != null) {
            CateringOrderEntity cateringOrder = db.orderDao().selectById(ordId, syjShopId);
            // An existing order must be in INIT or REVERSING state; it is then rewritten with the
            // free-order car.
            if (!Objects.equals(OrderStateEnum.INIT.getState(), cateringOrder.getOrderState())
                    && !Objects.equals(OrderStateEnum.REVERSING.getState(), cateringOrder.getOrderState())) {
                LogUtils.e("订单状态不正确，无法进行免单，请检查订单状态，shopId={}, ordId={}", cashierShoppingCar.getOrderPriKey(), ordId);
                throw new LocalDishException("订单状态不正确，无法进行免单，请检查订单状态");
            }
            updateShopCartOrder(cashierShoppingCar.getOrderPriKey(), cashierShoppingCar, syjShopId);
        }
        if (ordId == null || CollectionUtils.isNotEmpty(alreadyOrder)) {
            LogUtils.e("未下单，或者有未下单菜品，先去下单 shopId={}, ordId={}, sourceType={}", cashierShoppingCar.getOrderPriKey(), ordId, cashierShoppingCar.getSourceType());
            // Cars from CASHIER_TABLE stop here without placing or finishing the order; other
            // sources go through createOrder's free path.
            if (cashierShoppingCar.getSourceType() == SourceType.CASHIER_TABLE.getValue()) {
                return;
            }
            try {
                // A car without an order gets one created; with a key, createOrder rewrites the
                // stored order when new rows exist. Either way createOrder returns after storing,
                // with no payment made.
                if (cashierShoppingCar.getOrderPriKey() == null) {
                    cashierShoppingCar.setCalcSourceType(CalcSourceTypeEnum.CASHIER_PAY.getCode());
                    cashierShoppingCar = cashierShCarPriceService.calcPrice(cashierShoppingCar);
                    CreateOrderDTO createOrderDTO = new CreateOrderDTO();
                    createOrderDTO.setFreeOrderFlag(true);
                    createOrder(cashierShoppingCar, createOrderDTO);
                } else {
                    CreateOrderDTO createOrderDTO = new CreateOrderDTO();
                    createOrderDTO.setShopCarId(cashierShoppingCar.getOrderPriKey());
                    createOrderDTO.setFreeOrderFlag(true);
                    createOrder(cashierShoppingCar, createOrderDTO);
                }
            } catch (LocalDishException e) {
                LogUtils.e("免单失败 shopId={}, ordId={}", cashierShoppingCar.getOrderPriKey(), ordId);
                // Errors from placing the order are rethrown as a new LocalDishException whose
                // message starts with the free-order failure text.
                throw new LocalDishException(String.format("免单失败，%s", e.getMessage()));
            }
        }

        try {
            // If finishOrderDTO carries no ordId, finishOrder takes the car's orderPriKey, which
            // createOrder set when the order was new.
            finishOrder(cashierShoppingCar, finishOrderDTO);
        } catch (LocalDishException e) {
            LogUtils.e("结账失败 shopId={}, ordId={}", cashierShoppingCar.getOrderPriKey(), ordId);
            throw new LocalDishException(String.format("结账失败，%s", e.getMessage()));
        }
    }

    public ShoppingCar cancelFreeOrder(ShoppingCar cashierShoppingCar) {
        int syjShopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());
        // Only an explicit FALSE returns early; a null freeOrderFlag goes through the cancel. The
        // undone car is recalculated and written back when it has a stored order.
        if (Boolean.FALSE.equals(cashierShoppingCar.getFreeOrderFlag())) {
            LogUtils.e("当前不是免单状态，不需要进行处理，直接返回 shopId={}", cashierShoppingCar.getShopId());
            return cashierShoppingCar;
        }
        cancelFreeOrderInner(cashierShoppingCar);
//        重跑信息
        cashierShoppingCar = cashierShCarPriceService.calcPrice(cashierShoppingCar);
        if (cashierShoppingCar.getOrderPriKey() != null) {
            updateShopCartOrder(cashierShoppingCar.getOrderPriKey(), cashierShoppingCar, syjShopId);
        }
        return cashierShoppingCar;
    }

    private void checkPaymentForFreeOrder(ShoppingCar cashierShoppingCar) {
        // Blocks a free order while the stored order has a payment in INIT state or a nonzero net
        // of successful payments; a car with no order key, or with no such payments, passes.
        int syjShopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());
//        校验支付
        if (cashierShoppingCar.getOrderPriKey() != null) {
            List<CateringPaymentEntity> cateringPaymentList = db.paymentDao().selectProcessAndFinishByOrdId(syjShopId, cashierShoppingCar.getOrderPriKey());
            if (CollectionUtils.isEmpty(cateringPaymentList)) {
                return;
            }
            if (CollectionUtils.isNotEmpty(cateringPaymentList.stream().filter(cateringPaymentEntity -> cateringPaymentEntity.getPaymentState() == PaymentStateEnum.INIT.getValue())
                    .collect(Collectors.toList()))) {
                LogUtils.e("当前订单有未完成的支付/退款记录，不能进行免单操作，shopId={}, ordId={}", syjShopId, cashierShoppingCar.getOrderPriKey());
                throw new LocalDishException("当前订单有未完成的支付/退款记录，不能进行免单操作");
            }

            // Net is the odd-orderType amounts minus the even ones among successful payments.
            // Example: 2000 in and 200 out nets 1800 and is refused; 1800 in and 1800 out nets 0
            // and passes.
            int realAmount = 0;
            List<CateringPaymentEntity> cateringPayments = cateringPaymentList.stream()
                    .filter(cateringPaymentEntity ->
                            cateringPaymentEntity.getPaymentState() == PaymentStateEnum.SUCCESS.getValue())
                    .collect(Collectors.toList());
            for (CateringPaymentEntity cateringPayment : cateringPayments) {
                if (cateringPayment.getOrderType() % 2 == 1) {
                    realAmount += cateringPayment.getAmount();
                } else {
                    realAmount -= cateringPayment.getAmount();
                }
            }
            if (realAmount != 0) {
                LogUtils.e("当前订单已经进行过支付，如需操作免单，请先撤销支付或者退款，shopId={}, ordId={}", syjShopId, cashierShoppingCar.getOrderPriKey());
                throw new LocalDishException("当前订单已经进行过支付，如需操作免单，请先撤销支付或者退款");
            }
        }
    }

    private void cancelFreeOrderInner(ShoppingCar cashierShoppingCar) {
        // Clears every row's sale value, types, tag and flag, not only the FREE_ORDER mark, then
        // clears the free-order fields. Nothing is recalculated or stored here; cancelFreeOrder
        // and selectActivity recalculate afterwards.
        com.ixdevo.fushi.util.LogUtils.INSTANCE.debugInfo("进行免单取消操作 shopId={}", "" + cashierShoppingCar.getShopId());
        for (OrderDishDetail serMeaMoney : cashierShoppingCar.getDishList()) {
            serMeaMoney.setSaleValue(null);
            serMeaMoney.setSaleTypeList(new ArrayList<>());
            serMeaMoney.setSaleTag(null);
            serMeaMoney.setSaleFlag(false);
        }
        cashierShoppingCar.setFreeOrderFlag(false);
        cashierShoppingCar.setFreeOrderOperator(null);
        cashierShoppingCar.setFreeOrderReason(null);
        cashierShoppingCar.setFreeOrderSalePriceSum(null);
        // Restores the member price flag from tempVipPriceFlag, which memberLogin and memberLogout
        // set and confirmFreeOrder leaves alone.
        cashierShoppingCar.setVipPriceFlag(cashierShoppingCar.getTempVipPriceFlag());
    }
}
