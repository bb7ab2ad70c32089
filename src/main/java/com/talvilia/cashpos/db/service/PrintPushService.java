/*
 * Turns a locally stored catering order into an OrderDetail ticket and hands it to
 * OrderPrintPushService.pushV2 for printing. Both public entry points load or receive a
 * CateringOrderEntity and call buildCashierOrderDetail. That method merges the order row, its
 * payment rows from the payment DAO, the current login info and the shopping-car JSON in the
 * order's dish info. It then fills the dish lines through buildCashierOrderDishDetail, which calls
 * buildOrderDishDetail for set-meal components. Each entry point then adds the ticket type, source
 * and device serial before pushing.
 */
package com.talvilia.cashpos.db.service;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talvilia.cashpos.data.model.bean.LoginInfo;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SaleTypeEnum;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderSetInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShopCarTable;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;
import com.talvilia.cashpos.data.model.bean.print.TicketTypeEnum;
import com.talvilia.cashpos.data.model.bean.service.DishUnitEnum;
import com.talvilia.cashpos.data.model.bean.service.MakeLabelEnum;
import com.talvilia.cashpos.data.model.bean.service.PackTypeEnum;
import com.talvilia.cashpos.data.model.bean.service.PaymentOrderTypeEnum;
import com.talvilia.cashpos.data.model.bean.service.PaymentStateEnum;
import com.talvilia.cashpos.data.model.bean.ticket.CashierOrderReq;
import com.talvilia.cashpos.data.model.bean.ticket.OrderDetail;
import com.talvilia.cashpos.data.model.bean.ticket.OrderRefundablePayment;
import com.talvilia.cashpos.data.model.bean.ticket.OrderStateEnum;
import com.talvilia.cashpos.data.model.bean.ticket.PrintOrderTypeEnum;
import com.talvilia.cashpos.db.entity.CateringOrderEntity;
import com.talvilia.cashpos.db.entity.CateringPaymentEntity;
import com.talvilia.cashpos.repository.Repository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Singleton wrapper around the inherited db; it keeps no per-order state, so every call builds a
 * fresh OrderDetail.
 */
public class PrintPushService extends BaseLocalService {

    /**
     * Captured once in the private constructor, so every push goes through the same
     * OrderPrintPushService instance.
     */
    private OrderPrintPushService orderPrintPushService;

    private PrintPushService(){
        orderPrintPushService = OrderPrintPushService.getInstance();
    }


    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialisation makes that creation happen once even under concurrent calls.
     */
    private static class SingletonInstance {
        private static final PrintPushService INSTANCE = new PrintPushService();
    }
    public static PrintPushService getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * Prints a ticket on request, optionally for only some dishes. If no order matches the
     * request's order id in the logged-in shop, it logs, shows a toast and returns without
     * pushing.
     */
    public void cashierPrintTicketV2(CashierOrderReq req) {
        LogUtils.d("查找req"+req.toString());
        // The login shop id is stored as a string and parsed here; a non-numeric value throws
        // NumberFormatException before any lookup.
        int shopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());
        LogUtils.d("allOrder"+db.orderDao().getAllOrder().size());
        CateringOrderEntity orderEntity = db.orderDao().selectById(req.getOrderId(),shopId);
        if(orderEntity == null){
            LogUtils.e("当前订单不存在");
            ToastUtils.showLong("当前订单不存在");
            return;
        }
        // The ticket type is expected as "printType-ticketType", e.g. "2-5" gives printType 2 and
        // ticketType 5; a value without "-" throws ArrayIndexOutOfBoundsException at index 1.
        String[] ticketTypeArr = req.getTicketType().split("-");
        TicketTypeEnum.Companion.getByTicketTypeAndPrintType(Integer.parseInt(ticketTypeArr[1]), Integer.parseInt(ticketTypeArr[0]));
        LogUtils.d("组装order before->"+orderEntity.getDishInfo());
        // 1.订单+payment -> orderDetail -> push
        OrderDetail orderDetail = this.buildCashierOrderDetail(orderEntity, req.getDishList());
        LogUtils.d("组装order after->"+orderDetail.getDishList().size());
        // Overrides the shop id copied from the entity with the logged-in shop id parsed above.
        orderDetail.setShopId(shopId);
        orderDetail.setPrintType(Integer.parseInt(ticketTypeArr[0]));
        orderDetail.setTicketType(Integer.parseInt(ticketTypeArr[1]));
        // Unset request fields fall back to defaults: ticket source 1, redo true and an empty old
        // table number.
        orderDetail.setTicketSource(Objects.nonNull(req.getTicketSource()) ? req.getTicketSource() : 1);
        orderDetail.setRedo(Objects.nonNull(req.getRedo()) ? req.getRedo() : true);
        orderDetail.setOldTableNo(!TextUtils.isEmpty(req.getOldTableNo()) ? req.getOldTableNo() : "");
        orderDetail.setSyjDeviceId(Build.SERIAL);
        LogUtils.d("orderDetail->"+orderDetail.toString());
        // Only a failure inside pushV2 is caught and logged; exceptions thrown while building the
        // detail propagate to the caller.
        try {
            orderPrintPushService.pushV2(orderDetail);
        } catch (Exception e) {
            LogUtils.e("调用pushCashierTicketV2接口发生异常，执行异步推送打印，订单id:{}", orderEntity.getId(), e);
        }
    }

    /**
     * 推送码上餐厅小票到打印端
     */
    public void pushCashierTicketV2(CateringOrderEntity orderEntity, TicketTypeEnum ticketTypeEnum) {
        // Passing null as the filter keeps every dish in the car with its stored count.
        OrderDetail orderDetail = this.buildCashierOrderDetail(orderEntity, null);
        LogUtils.d("推送码上餐厅小票枚举={}; orderDetail={}", JSON.toJSONString(ticketTypeEnum),
                JSON.toJSONString(orderDetail));
        // With a null enum the ticket and print types stay at OrderDetail's defaults; the push
        // still happens with voice enabled and source 1.
        if(ticketTypeEnum != null){
            orderDetail.setTicketType(ticketTypeEnum.getType());
            orderDetail.setPrintType(ticketTypeEnum.getCategory());
        }
        orderDetail.setTicketSource(1);
        orderDetail.setNeedVoice(true);
        orderDetail.setSyjDeviceId(Build.SERIAL);
        try {
            orderPrintPushService.pushV2(orderDetail);
        } catch (Exception e) {
            LogUtils.e("调用pushCashierTicketV2接口发生异常，执行异步推送打印，订单id:{}",
                    orderEntity.getId(), e);
        }
    }


    /**
     * 组装收款机订单信息
     */
    private OrderDetail buildCashierOrderDetail(CateringOrderEntity orderEntity, List<CashierOrderReq.Dish> dishFilterList) {
        // Later steps overwrite earlier ones: amount is first the entity amount and is replaced by
        // the car amount when that is present.
        OrderDetail orderDetail = new OrderDetail();
        orderDetail.setReversedFlag(orderEntity.isReversedFlag());
        orderDetail.setPayType(orderEntity.getPayType());
        orderDetail.setAmount((long) orderEntity.getAmount());
        orderDetail.setOrderNo(String.valueOf(orderEntity.getId()));
        orderDetail.setPayFlowNo(orderEntity.getChannelOrderId());//外部、第三方交易流水号
        LogUtils.d("payTime-->>"+orderEntity.getPayTime());
        orderDetail.setPayTime(orderEntity.getPayTime());
        orderDetail.setShopId(orderEntity.getShopId());
        orderDetail.setCateringType(orderEntity.getCateringType());
        orderDetail.setSourceType(orderEntity.getSourceType());

        // The print order type is derived from the entity's eat type, and the raw eat type is also
        // copied later at the dish step.
        PrintOrderTypeEnum printOrderTypeEnum = PrintOrderTypeEnum.getEatType(orderEntity.getEatType());
        orderDetail.setOrderType(printOrderTypeEnum.getType());

        List<CateringPaymentEntity> orderPaymentList = db.paymentDao().selectOrderPaymentByOrdId(
                orderEntity.getShopId(), orderEntity.getId());

        // 退款信息
        if(OrderStateEnum.REFUND_FINISH.matches(orderEntity.getOrderState())){
            orderDetail.setRefund(OrderStateEnum.REFUND_FINISH.matches(orderEntity.getOrderState()));
            orderDetail.setRefundAmount(orderEntity.getAmount());
            for(CateringPaymentEntity cateringPaymentEntity :  orderPaymentList){
                if(PaymentOrderTypeEnum.CASHIER_REFUND.getValue() == cateringPaymentEntity.getOrderType()){
                    orderDetail.setRefundReamrk(JSON.parseObject(cateringPaymentEntity.getExtInfo()).getString("reason"));
                }
            }
        }

        // Only INIT or SUCCESS payments are kept. Inserting each at index 0 reverses DAO order:
        // rows A, B, C become C, B, A.
        for (CateringPaymentEntity paymentEntity : orderPaymentList) {
            // 只保留初始化或支付成功的支付单
            if(!(PaymentStateEnum.INIT.getValue() == paymentEntity.getPaymentState() ||
                    (PaymentStateEnum.SUCCESS.getValue() == paymentEntity.getPaymentState() ))){
                continue;
            }
            orderDetail.getPayInfoList().add(0,OrderRefundablePayment.ofPayment(paymentEntity));
        }

        // Among payments with an even order type that carry a reference pay id, the highest seq is
        // found and every payment with that seq is removed. For example, with seqs 1 and 3
        // qualifying, maxNo is 3 and seq 3 is dropped. If none qualifies, maxNo stays 0 and any
        // payment with seq 0 is dropped.
        if(OrderStateEnum.REFUND_FINISH.matches(orderEntity.getOrderState())){
            // 去掉带关联支付的最大序号支付单
            int maxNo = 0;
            for(OrderRefundablePayment orderRefundablePayment : orderDetail.getPayInfoList()){
                if(orderRefundablePayment.getOrderType() % 2 == 0){
                    if(orderRefundablePayment.getReferenceInfo() != null && orderRefundablePayment.getReferenceInfo().getPayId() != null){
                        maxNo = Math.max(maxNo,orderRefundablePayment.getSeq());
                    }
                }
            }
            List<OrderRefundablePayment> finalOrderRefundablePayments = new ArrayList<>();
            for(OrderRefundablePayment orderRefundablePayment : orderDetail.getPayInfoList()){
                if(orderRefundablePayment.getSeq() != maxNo){
                    finalOrderRefundablePayments.add(orderRefundablePayment);
                }
            }
            orderDetail.setPayInfoList(finalOrderRefundablePayments);
        }


        if(OrderStateEnum.FREE_PAY.matches(orderEntity.getOrderState())){
            orderDetail.setFree(true);
        }

        // The operator name is read only when order info is non-empty; otherwise the operator
        // stays unset.
        if (!TextUtils.isEmpty(orderEntity.getOrderInfo())) {
            JSONObject orderInfoObj = JSON.parseObject(orderEntity.getOrderInfo());
            orderDetail.setOperator(orderInfoObj.getString("operatorName"));
        }
        // Printer, cashier and shop name all come from the current login, not from the stored
        // order.
        orderDetail.setPrintUser(Repository.getInstance().getLoginInfo().getUserName());
        LoginInfo loginInfo = Repository.getInstance().getLoginInfo();
        orderDetail.setShopName(loginInfo.getShopName());
        orderDetail.setCashier(loginInfo.getUserName());

        ShoppingCar shoppingCar;
        LogUtils.d("order.getDishInfo()--->"+orderEntity.getDishInfo());
        // The car is parsed with Gson from the entity's dish info JSON; the following calls
        // dereference it.
        shoppingCar = GsonUtils.fromJson(orderEntity.getDishInfo(), ShoppingCar.class);
        LogUtils.d("ShoppingCar->"+shoppingCar.toString());
        orderDetail.setMealCardNo(orderEntity.getTakeNo());
        orderDetail.setFlowNo(shoppingCar.getFlowNo());
        orderDetail.setTakeNo(shoppingCar.getTakeNo());
        // Multiple tables are joined with "、" and their actual head counts summed. Tables T1 (2
        // people) and T2 (3 people) append "T1、T2、"; the substring drops the final separator,
        // giving "T1、T2" and 5 diners. Without a table list the single table number is used and
        // diners stay unset.
        if(!CollectionUtils.isEmpty(shoppingCar.getTableList())){
            StringBuilder tableStr = new StringBuilder();
            Integer dinners = 0;
            for(ShopCarTable shopCarTable : shoppingCar.getTableList()){
                tableStr.append(shopCarTable.getTableNo()).append("、");
                dinners = dinners + shopCarTable.getActualHumanCount();
            }
            orderDetail.setTableNo(tableStr.substring(0,tableStr.length() - 1));
            orderDetail.setDinners(dinners);
        }else{
            orderDetail.setTableNo(shoppingCar.getTableNo());
        }
        // Null union or share flags become false; the car's seq is copied only when either flag is
        // true.
        orderDetail.setUnionFlag(Objects.nonNull(shoppingCar.getUnionFlag()) ? shoppingCar.getUnionFlag() : false);
        orderDetail.setShareFlag(Objects.nonNull(shoppingCar.getShareFlag()) ? shoppingCar.getShareFlag() : false);
        if(orderDetail.isShareFlag() || orderDetail.isUnionFlag()) {
            orderDetail.setSeq(shoppingCar.getSeq());
        }
        // Whole-order remarks are concatenated with no separator, e.g. "no ice" and "less salt"
        // give "no icless salt" style joins, starting from an empty string.
        List<RemarkInfo> wholeRemarkInfo = shoppingCar.getWholeRemarkInfoList();
        orderDetail.setRemark("");
        for(RemarkInfo remarkInfo :wholeRemarkInfo){
            orderDetail.setRemark(orderDetail.getRemark() + remarkInfo.getContent());
        }
        // These amounts go through intValue before widening to long, so any fractional part is
        // dropped, e.g. 12.7 becomes 12. Manual discount uses longValue directly.
        if(shoppingCar.getZeroAmount() != null){
            orderDetail.setWipeZero((long) shoppingCar.getZeroAmount().intValue());
        }

        if(shoppingCar.getSalePriceSum() != null){
            orderDetail.setDiscountAmount((long) shoppingCar.getSalePriceSum().intValue());
        }

        if(shoppingCar.getOriginalAmount() != null){
            orderDetail.setOriginalAmount((long) shoppingCar.getOriginalAmount().intValue());
        }

        if (shoppingCar.getManualDiscountSalePriceSum() != null) {
            orderDetail.setManualZero(shoppingCar.getManualDiscountSalePriceSum().longValue());
        }

        if(shoppingCar.getAmount() != null){
            orderDetail.setAmount(shoppingCar.getAmount().longValue());
        }
        if(shoppingCar.getMemberPhone() != null){
            orderDetail.setVipName(shoppingCar.getMemberPhone());
        }
        // Service amount stays null when the car has no service fee, which selects the branch
        // below.
        orderDetail.setServiceAmount(shoppingCar.getServiceFeePriceSum() != null ? Long.valueOf(shoppingCar.getServiceFeePriceSum().longValue()) : null);
        orderDetail.setSecondOrderFlag(shoppingCar.getSecondOrderFlag());
        // 菜品
        List<OrderDetail.Dish> dishList = buildCashierOrderDishDetail(orderDetail,shoppingCar.getDishList(),dishFilterList);
        orderDetail.setDishList(dishList);
        orderDetail.setEatType(orderEntity.getEatType());
        //判断是全部菜品都打包还是部分菜品打包
        if(!dishList.isEmpty()){
            List<OrderDetail.Dish> packList = dishList.stream().filter(i -> i.getPackFlag()).collect(Collectors.toList());
            if (packList.size()>0 && packList.size()<dishList.size()) {
                orderDetail.setPackType(PackTypeEnum.PART_PACK.getCode());
            }else if (packList.size() == dishList.size()){
                orderDetail.setPackType(PackTypeEnum.ALL_PACK.getCode());
            }
        }

        orderDetail.setDetailInfo(orderEntity.getDetailInfo());

        // Dish total is the original amount minus service, e.g. 5000 - 300 = 4700; without a
        // service fee it is the original amount.
        if( orderDetail.getServiceAmount() != null){
            orderDetail.setDishTotalPrices(orderDetail.getOriginalAmount() - orderDetail.getServiceAmount());
        }else {
            orderDetail.setDishTotalPrices(orderDetail.getOriginalAmount());
        }


        orderDetail.setFreeOrderFlag(orderEntity.getFreeOrderFlag());
        orderDetail.setFreeOrderSalePriceSum(orderEntity.getFreeOrderSalePriceSum());

        return orderDetail;
    }

    /**
     * 组装收款机订单菜品详情
     */
    private List<OrderDetail.Dish> buildCashierOrderDishDetail(OrderDetail orderDetail,
                                                               List<OrderDishDetail> orderDishDetailList,
                                                               List<CashierOrderReq.Dish>  dishFilterList) {
        Integer count;
        List<OrderDetail.Dish> dishList = new ArrayList<>();
        for (OrderDishDetail orderDishDetail : orderDishDetailList) {
            // When an entry matches, its non-null count replaces the car count; with several
            // matches the last one wins.
            count = orderDishDetail.getCount();
            if (dishFilterList != null && dishFilterList.size() > 0) {
                boolean flag = false;
                for (CashierOrderReq.Dish dish : dishFilterList) {
                    if (dish.getId().toString().equals(orderDishDetail.getDishId())
                            || dish.getId().toString().equals(orderDishDetail.getId())
                    ) {
                        if (dish.getCount() != null) {
                            count = dish.getCount();
                        }
                        flag = true;
                    }
                }
                if (!flag) {
                    LogUtils.e("未添加");
                    continue;
                }
            }
            // Dishes are created through the detail's own dish() factory and are only added to the
            // returned list, not to the detail.
            OrderDetail.Dish dish = orderDetail.dish();
            dish.setCount(count);
            // The dish id string must be numeric; Long.parseLong throws otherwise.
            dish.setId(Long.parseLong(orderDishDetail.getDishId()));
            dish.setCategoeyNo(String.valueOf(orderDishDetail.getCategoryId()));
            dish.setDishOriginalAmount((long) orderDishDetail.getOriginalTotalPrice());
            dish.setDishAmount((long) orderDishDetail.getTotalPrice());

            dish.setDishName(orderDishDetail.getDishName());

            // Size is set only when multiSize is exactly TRUE; null or false gives an empty size.
            dish.setSize(Objects.equals(Boolean.TRUE,orderDishDetail.isMultiSize()) ? orderDishDetail.getSizeName() : "");

            dish.setDishType(orderDishDetail.getType());
            dish.setOpenId(orderDishDetail.getOpenId());
            dish.setPackFlag(orderDishDetail.getPackFlag());
            dish.setExitFlag(orderDishDetail.getExitFlag());
            // 赠菜标识
            dish.setGiveFlag(orderDishDetail.getSaleTypeList().contains(SaleTypeEnum.GIVE_DISH.getCode()));
            dish.setWeighDishFlag(orderDishDetail.getWeighDishFlag());
            // Weighed dishes take their multiple from the unit-name enum lookup and print the
            // total price as the tag price. Other dishes print the single price.
            if (Boolean.TRUE.equals(orderDishDetail.getWeighDishFlag())) {
                //称重菜品
                dish.setMultiple(DishUnitEnum.getDishUnitEnumByUnitName(orderDishDetail.getUnitName()).getMultiple());
                dish.setTagSinglePrice(orderDishDetail.getTotalPrice());
            } else {
                dish.setTagSinglePrice(orderDishDetail.getSinglePrice());
            }
            dish.setUnitName(orderDishDetail.getUnitName());
            dish.setTempDishFlag(orderDishDetail.getTempDishFlag()); // 即点菜品标识
            dish.setStallIdList(orderDishDetail.getStallIdList());
            // Wait flag is set true only when the make label equals WAIT; otherwise it is left as
            // the factory created it.
            if (Objects.nonNull(orderDishDetail.getDishMake()) && orderDishDetail.getDishMake().equals(MakeLabelEnum.WAIT.getCode())) {
                dish.setWaitFlag(Boolean.TRUE);
            }

            // Dish remarks are comma-joined: "less salt" and "no ice" give "less salt,no ice".
            if(!CollectionUtils.isEmpty(orderDishDetail.getRemarkInfoList())){
                dish.setDishRemark("");
                String str = "";
                for(RemarkInfo remarkInfo:orderDishDetail.getRemarkInfoList()){
                    dish.setDishRemark(dish.getDishRemark()  + str + remarkInfo.getContent());
                    str = ",";
                }
            }

            if(!CollectionUtils.isEmpty(orderDishDetail.getFlavorDetailList())){
                List<String> flavors = new ArrayList<>();
                orderDishDetail.getFlavorDetailList().forEach(dishFlavor -> flavors.add(dishFlavor.getDetailName()));
                dish.setFlavor(flavors);
            }

            // Each side becomes a ticket side built from its name, total price and count.
            if (!CollectionUtils.isEmpty(orderDishDetail.getSideList())) {
                List<OrderDetail.Side> sides = orderDishDetail.getSideList()
                        .stream()
                        .map(side -> orderDetail.side(side.getSideName(), Long.valueOf(side.getSideTotalPrice()), side.getCount()))
                        .collect(Collectors.toList());
                dish.setSide(sides);
            }

            if(orderDishDetail.getBoxInfo() != null){
                dish.setBoxName(orderDishDetail.getBoxInfo().getBoxName());
                dish.setBoxCount(orderDishDetail.getBoxInfo().getCount());
            }

            // Set-meal components become nested dish lines via buildOrderDishDetail.
            if( !CollectionUtils.isEmpty(orderDishDetail.getMealSetInfoList())){
                dish.setMealSetDetail(buildOrderDishDetail(orderDetail, orderDishDetail.getMealSetInfoList()));
            }
            dishList.add(dish);
            LogUtils.d("已添加");

        }

        return dishList;
    }


    /**
     * Builds ticket lines for set-meal components. It copies id, name, size, flavors, sides,
     * remarks and box info, but no prices, pack, give or weigh flags. Null entries are skipped
     * with a log, so the result can be shorter than the input.
     */
    private List<OrderDetail.Dish> buildOrderDishDetail(OrderDetail orderDetail,List<OrderSetInfo> orderDishDetailList) {
        List<OrderDetail.Dish> dishList = new ArrayList<>();
        for (OrderSetInfo orderSetInfo : orderDishDetailList) {
            if(orderSetInfo == null){
                LogUtils.d("orderDishItem-->null");
                continue;
            }
            LogUtils.d("orderDishItem-->"+orderSetInfo.toString());
            OrderDetail.Dish dish = orderDetail.dish();
            dish.setCount(orderSetInfo.getCount());
            // As with top-level dishes, a non-numeric component dishId throws
            // NumberFormatException.
            dish.setId(Long.parseLong(orderSetInfo.getDishId()));
            dish.setCategoeyNo(String.valueOf(orderSetInfo.getCategoryId()));
            dish.setDishName(orderSetInfo.getDishName());
            dish.setSize(Objects.equals(Boolean.TRUE,orderSetInfo.isMultiSize()) ? orderSetInfo.getSizeName() : "");
            if(!CollectionUtils.isEmpty(orderSetInfo.getFlavorDetailList())){
                List<String> flavors = new ArrayList<>();
                orderSetInfo.getFlavorDetailList().forEach(dishFlavor -> flavors.add(dishFlavor.getDetailName()));
                dish.setFlavor(flavors);
            }

            if (!CollectionUtils.isEmpty(orderSetInfo.getSideList())) {
                List<OrderDetail.Side> sides = orderSetInfo.getSideList()
                        .stream()
                        .map(side -> orderDetail.side(side.getSideName(), Long.valueOf(side.getSideTotalPrice()), side.getCount()))
                        .collect(Collectors.toList());
                dish.setSide(sides);
            }

            if(!CollectionUtils.isEmpty(orderSetInfo.getRemarkInfoList())){
                dish.setDishRemark("");
                String str = "";
                // Component remarks use the same comma joining as top-level dishes.
                for(RemarkInfo remarkInfo : orderSetInfo.getRemarkInfoList()){
                    dish.setDishRemark(dish.getDishRemark() + str + remarkInfo.getContent());
                    str = ",";
                }
            }
            if(orderSetInfo.getBoxInfo() != null){
                dish.setBoxName(orderSetInfo.getBoxInfo().getBoxName());
                dish.setBoxCount(orderSetInfo.getBoxInfo().getCount());
            }

            dishList.add(dish);
        }

        return dishList;
    }

}
