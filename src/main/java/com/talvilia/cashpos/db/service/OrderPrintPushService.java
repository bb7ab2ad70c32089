/*
 * Turns a cashier order into print jobs for each usable stall on this register. pushV2 fetches the
 * stall list. For each stall with a cashier-sourced ticket, it picks the ticket's print categories
 * and sends each one to the tag, cash or kitchen builder that matches the stall type. Those
 * builders apply the stall's settings for ticket types, order sources, tables, dishes and bound
 * register, then emit one SyjPrinterTask per stall printer. The TicketDetail passed in is shared
 * and changed along the way: zero-count sides are removed, and when no print type is set, print
 * type and ticket type are set temporarily for each default type.
 */
package com.talvilia.cashpos.db.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvilia.cashpos.app.App;
import com.talvilia.cashpos.data.model.bean.Tasks;
import com.talvilia.cashpos.data.model.bean.print.TicketTypeEnum;
import com.talvilia.cashpos.data.model.bean.service.PackTypeEnum;
import com.talvilia.cashpos.data.model.bean.service.SourceType;
import com.talvilia.cashpos.data.model.bean.ticket.CateringTypeEnum;
import com.talvilia.cashpos.data.model.bean.ticket.OrderDetail;
import com.talvilia.cashpos.data.model.bean.ticket.PrintType;
import com.talvilia.cashpos.data.model.bean.ticket.StallInfo;
import com.talvilia.cashpos.data.model.bean.ticket.SyjPrinter;
import com.talvilia.cashpos.data.model.bean.ticket.SyjPrinterTask;
import com.talvilia.cashpos.data.model.bean.ticket.TicketDetail;
import com.talvilia.cashpos.print.CashReceipt;
import com.talvilia.cashpos.print.KitchenReceipt;
import com.talvilia.cashpos.print.OrderDetailInfo;
import com.talvilia.cashpos.print.PrintData;
import com.talvilia.cashpos.print.PrintTaskManager;
import com.talvilia.cashpos.print.TagReceipt;
import com.talvilia.cashpos.print.WaimaiOrderDetailInfo;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.util.DateUtil;
import com.talvilia.cashpos.util.service.CollectionUtil;
import com.talvilia.cashpos.util.service.TicketTypeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.stream.Collectors;

/**
 * Holds no state apart from the single instance; all per-order data travels through method
 * arguments and the shared result list.
 */
public class OrderPrintPushService {

    /**
     * Private, so the holder class below is the only place an instance is made.
     */
    private  OrderPrintPushService() {

    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which happens
     * on the first getInstance call, and JVM class initialization runs that creation once.
     */
    private static class SingletonInstance {
        private static final OrderPrintPushService INSTANCE = new OrderPrintPushService();
    }

    public static OrderPrintPushService getInstance() {
        return OrderPrintPushService.SingletonInstance.INSTANCE;
    }

    /**
     * 生成打印任务并交给打印任务管理器。
     */
    public Tasks pushV2(TicketDetail ticketDetail) {
        //查找对应pos机打印模式下的档口信息
        List<StallInfo> deviceList = Repository.getInstance().getStallInfo().getUsefulStallList();

        // The stalls come from the repository's usable-stall list; if it is empty, deviceBindOrder
        // returns no tasks and nothing is queued.
        LogUtils.d("获取到收银机有效档口列表：{}", JSON.toJSONString(deviceList));
        //生成打印任务
        List<SyjPrinterTask> syjPrinterTasks = deviceBindOrder(deviceList, ticketDetail);
        // The task list is queued with the manager before this method returns, and it can be empty
        // when no stall accepted the ticket.
        LogUtils.d("需要打印的任务详情：{}" ,JSON.toJSONString(syjPrinterTasks));

        //将任务加入打印任务管理器
        PrintTaskManager.Companion.getInstance(App.instance).addSyjPrinterTasks(syjPrinterTasks);
        // The returned Tasks holds an empty printer-task id list in both branches below; the built
        // tasks reach the printers only through the manager, not through this return value.
        Tasks tasks = new Tasks(new ArrayList<>());
        if (CollectionUtils.isEmpty(syjPrinterTasks)){
            tasks.setPrinterTaskIds(new ArrayList<>());
        }
        return tasks;
    }

    /**
     * Walks the stalls in list order and appends every task to one shared list; only tickets whose
     * source is 1 produce tasks, so any other or null source gives an empty list.
     */
    private List<SyjPrinterTask> deviceBindOrder(List<StallInfo> deviceList, TicketDetail ticketDetail) {

        List<SyjPrinterTask> syjPrinterTasks = new ArrayList<>();
        deviceList.forEach(deviceInfo -> {
            //收银点单
            if (ticketDetail.getTicketSource() != null && ticketDetail.getTicketSource() == 1) {
                LogUtils.d("deviceBindCashierOrder" + ticketDetail.getTicketSource() + "---dishList->" + ticketDetail.toString());
                deviceBindCashierOrder(deviceInfo, ticketDetail, syjPrinterTasks);
            }
        });
        return syjPrinterTasks;
    }

    /**
     * 构建收银点单数据：小票具体的数据，在这里过滤
     */
    private void deviceBindCashierOrder(StallInfo deviceInfo, TicketDetail ticketDetail, List<SyjPrinterTask> syjPrinterTasks) {
        // Side cleanup runs only for OrderDetail tickets and edits the order's own dish objects in
        // place. Because it runs once per stall, later stalls see lists that are already filtered,
        // and repeating the filter changes nothing.
        if (ticketDetail instanceof OrderDetail) {
            OrderDetail orderDetail = (OrderDetail) ticketDetail;
            List<OrderDetail.Dish> dishList = orderDetail.getDishList();
            for (OrderDetail.Dish dish: dishList) {
                LogUtils.d("OrderDetail  --> "+dish.toString());
                // For set meals the sides sit on the member dishes, so those are filtered; a plain
                // dish has its own sides filtered instead. Example: sides with counts 2, 0 and
                // null leave only the one with count 2.
                if (!CollectionUtils.isEmpty(dish.getMealSetDetail())) {
                    for (OrderDetail.Dish d: dish.getMealSetDetail()) {
                        List<OrderDetail.Side> side = d.getSide();
                        if (side != null && !side.isEmpty()) {
                            //过滤掉side为0或者null的加料
                            List<OrderDetail.Side> collect = side.stream().filter(s -> s.getSideCount() != null && s.getSideCount() > 0)
                                    .collect(Collectors.toList());
                            d.setSide(collect);
                        }
                    }
                } else {
                    List<OrderDetail.Side> side = dish.getSide();
                    if (side != null && !side.isEmpty()) {
                        //过滤掉side为0或者null的加料
                        List<OrderDetail.Side> collect = side.stream().filter(s -> s.getSideCount() != null && s.getSideCount() > 0)
                                .collect(Collectors.toList());
                        dish.setSide(collect);
                    }
                }
            }
        }

        // A null print type means no ticket was chosen, so every default type for the order is
        // built in turn; the cast requires an OrderDetail here.
        if (ticketDetail.getPrintType() == null) {
            //属于哪种打印类型
            List<TicketTypeEnum> ticketTypeEnums = TicketTypeEnum.Companion.defaultPrintType((OrderDetail)ticketDetail);
            LogUtils.d("defaultPrintType" + ticketTypeEnums);
            for (TicketTypeEnum typeEnum : ticketTypeEnums) {
                LogUtils.d("TicketTypeEnum" + typeEnum.getTypeName());
                //每一次循环临时赋值
                ticketDetail.setPrintType(typeEnum.getCategory());
                ticketDetail.setTicketType(typeEnum.getType());
                buildCashierParam(deviceInfo, ticketDetail, syjPrinterTasks);
                // Resetting to null is needed because the same ticket goes on to the next stall;
                // without it, the next stall would skip this branch and get only the last default
                // type.
                ticketDetail.setPrintType(null);
                ticketDetail.setTicketType(null);
            }
        } else {
            // With an explicit print type, a single pass is built and the ticket's fields are left
            // as given.
            buildCashierParam(deviceInfo, ticketDetail, syjPrinterTasks);
        }

    }

    /**
     * 构建收银机小票参数
     */
    private void buildCashierParam(StallInfo deviceInfo, TicketDetail ticketDetail, List<SyjPrinterTask> syjPrinterTasks) {
        // A stall receives a ticket only when its stall type equals the ticket's print category;
        // each branch compares both against the same PrintType value and casts to OrderDetail.
        if (ticketDetail.getPrintType() == PrintType.TAG.getType() && deviceInfo.getStallType() == PrintType.TAG.getType()) {
            buildTagParam((OrderDetail) ticketDetail, deviceInfo, syjPrinterTasks);
        }


        if (ticketDetail.getPrintType() == PrintType.CASH.getType() && deviceInfo.getStallType() == PrintType.CASH.getType()) {
            buildCashParam((OrderDetail) ticketDetail, deviceInfo, syjPrinterTasks);
        }

        if (ticketDetail.getPrintType() == PrintType.KITCHEN.getType() && deviceInfo.getStallType() == PrintType.KITCHEN.getType()) {
            buildKitchenParam((OrderDetail) ticketDetail, deviceInfo, syjPrinterTasks);
        }
    }

    /**
     * 构建厨打数据
     */
    private void buildKitchenParam(OrderDetail orderDetail, StallInfo deviceInfo, List<SyjPrinterTask> syjPrinterTasks) {
        LogUtils.d("buildKitchenParam-->" + orderDetail.toString());
        // The print type is checked again here, and the stall's kitchen ticket config must list
        // this ticket type according to TicketTypeUtil.exist; otherwise the stall prints nothing
        // for it.
        if (orderDetail.getPrintType() != PrintType.KITCHEN.getType() || !TicketTypeUtil.exist(deviceInfo.getKitchenTicket(), orderDetail.getTicketType())) {
            LogUtils.e("档口id：{}，不打印该厨打小票类型：{}", deviceInfo.getId(), orderDetail.getTicketType());
            return;
        }
        // For regular catering orders, a refund equal to the order amount skips the kitchen
        // ticket, while partial refunds still print. Example: amount 3000 with refund 3000 is
        // skipped; refund 1000 is not.
        if (orderDetail.getCateringType() == CateringTypeEnum.REGULAR.getCode()) {
            if (orderDetail.isRefurd() && orderDetail.getAmount().equals(orderDetail.getRefundAmount())) {
                return;
            }
        }

        if (!orderTableNoFilter(orderDetail, deviceInfo)) return;

        // Builds this stall's own dish list. Plain dishes pass through orderDishFilter and are
        // kept by reference, while a set meal is kept only if at least one member passes.
        List<OrderDetail.Dish> list = new ArrayList<>();
        for (OrderDetail.Dish dish : orderDetail.getDishList()) {
            if (!CollectionUtils.isEmpty(dish.getMealSetDetail())) {
                List<OrderDetail.Dish> setDetails = new ArrayList<>();
                for (OrderDetail.Dish d: dish.getMealSetDetail()) {
                    if (orderDishFilter(deviceInfo, d)) {
                        setDetails.add(d);
                    }
                }
                if (setDetails.size() > 0) {
                    OrderDetail.Dish filterDish = new OrderDetail.Dish();
                    // The set is deep cloned before its member list is replaced, so the order's
                    // original set keeps all members for other stalls and ticket types.
                    filterDish = dish.deepClone();
                    filterDish.setMealSetDetail(setDetails);
                    list.add(filterDish);
                }
            } else {
                if (orderDishFilter(deviceInfo, dish)) {
                    list.add(dish);
                }
            }
        }

        // An empty list means no dish belongs to this stall, so no kitchen ticket is made.
        if (list.size() == 0) {
            LogUtils.e("过滤掉了所有菜品，不打印厨打，orderNo:{}, 档口id：{}", orderDetail.getOrderNo(), deviceInfo.getId());
            return;
        }

        PrintData printData = new PrintData();
        //设置补打字段，补打时，补打字段为true，正常打印是false
        printData.setRedo(orderDetail.isRedo());

        // The receipt header comes from the order, and the stall's kitchen layout settings (show
        // order, print type, separate type, set meal print type) are copied onto it.
        KitchenReceipt kitchenReceipt = castOrderDetailToKitchen(orderDetail);
        kitchenReceipt.setKitchenShowOrder(deviceInfo.getKitchenShowOrder());
        kitchenReceipt.setKitchenPrintType(deviceInfo.getKitchenPrintType());
        kitchenReceipt.setKitchenSeparateType(deviceInfo.getKitchenSeparateType());
        kitchenReceipt.setMealSetPrintType(deviceInfo.getMealSetPrintType());

        // Only the filtered dishes go on the ticket, not the full order list.
        kitchenReceipt.setDishList(orderDetail.castToDishData(list));
        LogUtils.d("kitchenReceipt.setDishList" + kitchenReceipt.getDishList());
        printData.setKitchenReceipt(kitchenReceipt);
        printData.setCategory(PrintType.KITCHEN.getType());
        printData.setType(orderDetail.getTicketType());
        printData.setShopId(String.valueOf(orderDetail.getShopId()));

        // Unlike tag and cash tickets, kitchen tasks are created for every printer of the stall,
        // with no register match check. The same PrintData object goes to each call;
        // buildSyjPrinterTask sets the printer fields on it and serializes it at once, so each
        // task keeps its own printer details.
        for (SyjPrinter syjPrinter : deviceInfo.getSyjPrinterList()) {
            SyjPrinterTask syjPrinterTask = buildSyjPrinterTask(orderDetail, deviceInfo, syjPrinter, printData);
            syjPrinterTasks.add(syjPrinterTask);
        }
    }

    /**
     * 构建标签数据
     */
    private void buildTagParam(OrderDetail orderDetail, StallInfo deviceInfo, List<SyjPrinterTask> syjPrinterTasks) {
        // Any refund order is skipped for tags, whether the refund is full or partial.
        if (orderDetail.isRefurd()) {
            LogUtils.e("标签小票不打印退款订单orderNo:{}", orderDetail.getOrderNo());
            return;
        }
        // Self-run takeout orders are checked against the TAG_WAIMAI type in the stall's tag
        // config, not against the order's own ticket type.
        if (Objects.equals(orderDetail.getEatType(), EatTypeEnum.WAIMAI_SELF_RUN.getCode())) {
            if (orderDetail.getPrintType() != PrintType.TAG.getType() || !TicketTypeUtil.exist(deviceInfo.getTagTicket(), TicketTypeEnum.TAG_WAIMAI.getType())) {
                LogUtils.e("档口id：{}，不打印该自营外卖标签小票", deviceInfo.getId());
                return;
            }
        } else {
            if (orderDetail.getPrintType() != PrintType.TAG.getType() || !TicketTypeUtil.exist(deviceInfo.getTagTicket(), orderDetail.getTicketType())) {
                LogUtils.e("档口id：{}，不打印该标签小票类型：{}", deviceInfo.getId(), orderDetail.getTicketType());
                return;
            }
        }


        // Same table rule as the other builders: the order's table or tables must be in the
        // stall's table list.
        if (!orderTableNoFilter(orderDetail, deviceInfo)) return;

        List<OrderDetail.Dish> list = new ArrayList<>();
        if (orderDetail.getDishList().size() == 0) {
            LogUtils.e("要打印的标签菜品->0");
        }
        // Dish selection matches the kitchen builder: set meals are cloned with only their passing
        // members, and plain dishes are kept by reference.
        for (OrderDetail.Dish dish : orderDetail.getDishList()) {
            LogUtils.d("要打印的标签菜品->"+dish.getDishName());
            if (!CollectionUtils.isEmpty(dish.getMealSetDetail())) {
                List<OrderDetail.Dish> setDetails = new ArrayList<>();
                for (OrderDetail.Dish d: dish.getMealSetDetail()) {
                    if (orderDishFilter(deviceInfo, d)) {
                        setDetails.add(d);
                    }
                }
                if (setDetails.size() > 0) {
                    OrderDetail.Dish filterDish = new OrderDetail.Dish();
                    filterDish = dish.deepClone();
                    filterDish.setMealSetDetail(setDetails);
                    list.add(filterDish);
                }
            } else {
                if (orderDishFilter(deviceInfo, dish)) {
                    list.add(dish);
                } else {
                    LogUtils.e("菜品未被处理");
                }
            }
        }

        if (list.size() == 0) {
            LogUtils.e("过滤掉了所有菜品，不打印标签，orderNo:{}, 档口id：{}", orderDetail.getOrderNo(), deviceInfo.getId());
            return;
        }

        PrintData printData = new PrintData();
        printData.setRedo(orderDetail.isRedo());

        // Starts from a receipt with fixed defaults; shop name, remark and order time are
        // overwritten only when the order has non-empty values, so empty fields keep the defaults.
        TagReceipt tagReceipt = new TagReceipt(0, "", "", "", "", 15, "", "", "", new ArrayList<>());
        if (!TextUtils.isEmpty(orderDetail.getShopName())) {
            tagReceipt.setShopName(orderDetail.getShopName());
        }
        if (!TextUtils.isEmpty(orderDetail.getRemark())) {
            tagReceipt.setRemark(orderDetail.getRemark());
        }
        if (!TextUtils.isEmpty(orderDetail.getPayTime())) {
            tagReceipt.setOrderTime(orderDetail.getPayTime());
        }
        tagReceipt.setType(orderDetail.getTicketType());
        // The eat type label comes from the EatTypeEnum lookup of the order's eat type.
        tagReceipt.setEatTypeString(EatTypeEnum.getEatTypeEnum(orderDetail.getEatType()).getDesc());
        tagReceipt.setFlowNo(orderDetail.getFlowNo());
        tagReceipt.setTakeNo(orderDetail.getTakeNo());
        tagReceipt.setDishList((ArrayList) (orderDetail.castToDishData(list)));
        printData.setTagReceipt(tagReceipt);
        printData.setCategory(PrintType.TAG.getType());
        printData.setType(orderDetail.getTicketType());
        printData.setShopId(String.valueOf(orderDetail.getShopId()));
        // Each printer is checked with matchSyjDeviceForCashAndTag, so when the order names a
        // register, only printers bound to that register get the tag.
        for (SyjPrinter syjPrinter : deviceInfo.getSyjPrinterList()) {
            if (!matchSyjDeviceForCashAndTag(orderDetail, syjPrinter)) {
                LogUtils.e("标签小票，发起操作的收银机 {} 和目标收银机 {} 不匹配", orderDetail.getSyjDeviceId(), syjPrinter.getSyjDeviceId());
                continue;
            }
            SyjPrinterTask syjPrinterTask = buildSyjPrinterTask(orderDetail, deviceInfo, syjPrinter, printData);
            syjPrinterTasks.add(syjPrinterTask);
        }
    }

    /**
     * 构建收银数据
     */
    private void buildCashParam(OrderDetail orderDetail, StallInfo deviceInfo, List<SyjPrinterTask> syjPrinterTasks) {

        //***************收银打印机*************************//
        //看档口配置【收银】打印哪些订单类型
        if (!stallPrintOrderTypeFilter(orderDetail, deviceInfo)) return;

        // The stall's order source config has already passed; next comes the table rule, and then
        // the stall's cash ticket config must contain this ticket type.
        if (!orderTableNoFilter(orderDetail, deviceInfo)) return;

        if (orderDetail.getPrintType() != PrintType.CASH.getType() || !TicketTypeUtil.exist(deviceInfo.getCashTicket(), orderDetail.getTicketType())) {
            LogUtils.e("档口id：{}，不打印该收银小票类型：{}", deviceInfo.getId(), orderDetail.getTicketType());
            return;
        }


        PrintData printData = new PrintData();
        printData.setRedo(orderDetail.isRedo());

        // The receipt starts with the full dish list, which is replaced below for customer, pre
        // and settle tickets.
        CashReceipt cashReceipt = castOrderDetailToReceipt(orderDetail);
        if (TicketTypeEnum.CASH_CUSTOMER.getType() == orderDetail.getTicketType()
                || TicketTypeEnum.CASH_PRE.getType() == orderDetail.getTicketType()
                || TicketTypeEnum.CASH_SETTLE.getType() == orderDetail.getTicketType()) {
            // The dishes are deep copied through a JSON round trip, so zeroing amounts here does
            // not change the order that other stalls and ticket types still read.
            List<OrderDetail.Dish> list = JSON.parseArray(JSON.toJSONString(orderDetail.getDishList()), OrderDetail.Dish.class);
            for (OrderDetail.Dish dish : list) {
                // Exited dishes stay on the list but show zero original and actual amounts.
                if (dish.getExitFlag()) {
                    dish.setDishOriginalAmount(0L);
                    dish.setDishAmount(0L);
                }
                // Each dish is marked free only when the order is free and a free-order price sum
                // exists.
                if (orderDetail.getFreeOrderFlag()) {
                    if (orderDetail.getFreeOrderSalePriceSum() != null) {
                        dish.setFreeOrderFlag(true);
                    }
                }
            }
            cashReceipt.setDishList(orderDetail.castToDishData(list));
        }
        // The reversed flag is carried only on settle tickets.
        if (TicketTypeEnum.CASH_SETTLE.getType() == orderDetail.getTicketType()) {
            cashReceipt.setReversedFlag(orderDetail.isReversedFlag());
        }
        printData.setCashReceipt(cashReceipt);
        printData.setCategory(PrintType.CASH.getType());
        printData.setType(orderDetail.getTicketType());
        printData.setShopId(String.valueOf(orderDetail.getShopId()));
        // The copy count is read from the stall's cash ticket config: the character at index
        // (length minus ticket type), taken as a digit. Example: config "0120" with ticket type 2
        // gives index 2, character '2', so 2 copies. The ticket type must lie between 1 and the
        // config length, and that character must be a digit.
        String cashTicket = deviceInfo.getCashTicket();
        char retChar = cashTicket.charAt(cashTicket.length() - orderDetail.getTicketType());
        int printCount = retChar - '0';
        //存储小票打印的份数
        printData.setPrintCount(printCount);
        // Printers not bound to the order's register are skipped, unless the order names no
        // register.
        for (SyjPrinter syjPrinter : deviceInfo.getSyjPrinterList()) {
            if (!matchSyjDeviceForCashAndTag(orderDetail, syjPrinter)) {
                LogUtils.e("收银小票，发起操作的收银机 {} 和目标收银机 {} 不匹配", orderDetail.getSyjDeviceId(), syjPrinter.getSyjDeviceId());
                continue;
            }
            SyjPrinterTask syjPrinterTask = buildSyjPrinterTask(orderDetail, deviceInfo, syjPrinter, printData);
            syjPrinterTasks.add(syjPrinterTask);
        }

    }

    /**
     * Copies order fields onto a new CashReceipt. Optional text fields are set only when non-empty
     * and numeric fields only when non-null, so missing values keep the receipt's defaults.
     */
    private CashReceipt castOrderDetailToReceipt(OrderDetail orderDetail) {
        CashReceipt cashReceipt = new CashReceipt();
        cashReceipt.setType(orderDetail.getTicketType());
        if (!TextUtils.isEmpty(orderDetail.getShopName())) {
            cashReceipt.setShopName(orderDetail.getShopName());
        }
        if (!TextUtils.isEmpty(orderDetail.getTableNo())) {
            cashReceipt.setTableNo(orderDetail.getTableNo());
        }

        // Serial, flow and take numbers are printed only for fast cashier and cashier catering
        // sources; the serial number reuses the flow number.
        if (orderDetail.getSourceType() == SourceType.CASHIER_FAST.getValue() || orderDetail.getSourceType() == SourceType.CASHIER_CATERING.getValue()) {
            cashReceipt.setSerialNo(orderDetail.getFlowNo());
            cashReceipt.setFlowNo(orderDetail.getFlowNo());
            cashReceipt.setTakeNo(orderDetail.getTakeNo());
        }
        cashReceipt.setMealCardNo(orderDetail.getMealCardNo());
        cashReceipt.setUnionFlag(orderDetail.isUnionFlag());
        if (orderDetail.getSeq() != null) {
            cashReceipt.setSeq(orderDetail.getSeq());
        }
        cashReceipt.setGuestsNum(String.valueOf(orderDetail.getDinners()));
        cashReceipt.setTypeString(EatTypeEnum.getEatTypeEnum(orderDetail.getEatType()).getDesc());
        cashReceipt.setOrderNo(orderDetail.getOrderNo());
        cashReceipt.setCheckTime(orderDetail.getPayTime());
        if (!TextUtils.isEmpty(orderDetail.getVipName())) {
            cashReceipt.setMember(orderDetail.getVipName());
        }
        cashReceipt.setDishList(orderDetail.castToDishData(orderDetail.getDishList()));
        if (!TextUtils.isEmpty(orderDetail.getRemark())) {
            cashReceipt.setRemark(orderDetail.getRemark());
        }

        // The amount is original minus discount. Example: original 5000 and discount 800 give
        // 4200. With no original amount, the discount is subtracted from whatever amount the
        // receipt already holds.
        if (orderDetail.getOriginalAmount() != null) {
            cashReceipt.setAmount(orderDetail.getOriginalAmount().longValue());
        }
        if (orderDetail.getDiscountAmount() != null) {
            cashReceipt.setAmount(cashReceipt.getAmount() - orderDetail.getDiscountAmount().longValue());
        }

        if (!TextUtils.isEmpty(orderDetail.getPayTime())) {
            cashReceipt.setOrderTime(orderDetail.getPayTime());
        }

        // The dish total excludes the service fee when one is present. Example: original 5000 with
        // service 300 gives 4700; with no service amount, the total is the original 5000.
        if (orderDetail.getServiceAmount() != null) {
            cashReceipt.setDishTotalPrices((double) (orderDetail.getOriginalAmount() - orderDetail.getServiceAmount()));
        } else if (orderDetail.getOriginalAmount() != null) {
            LogUtils.e("orderDetail.getOriginalAmount()!=null -->" + orderDetail.getOriginalAmount());
            cashReceipt.setDishTotalPrices((double) orderDetail.getOriginalAmount());
        } else {
            LogUtils.e("orderDetail.getOriginalAmount() ==null -->" + orderDetail.getOriginalAmount());
        }

        if (orderDetail.getRefundServiceAmount() != null) {
            cashReceipt.setRefundServiceFee((double) orderDetail.getRefundServiceAmount().intValue());
        }

        if (orderDetail.getServiceAmount() != null) {
            cashReceipt.setServiceFee((double) orderDetail.getServiceAmount());
        }
        if (orderDetail.getCashDiscount() != null) {
            cashReceipt.setCashDiscount((double) orderDetail.getCashDiscount().intValue());
        }
        if (orderDetail.getWipeZero() != null) {
            cashReceipt.setNeglectSmallChanges((double) orderDetail.getWipeZero());
        }
        if (orderDetail.getManualZero() != null) {
            cashReceipt.setManualNeglectSmallChanges((double) orderDetail.getManualZero());
        }

        // The payable sum and the total paid both come from the order amount.
        if (orderDetail.getAmount() != null) {
            cashReceipt.setSumPayable((double) orderDetail.getAmount());
        }

        if (orderDetail.getCashAmount() != null) {
            cashReceipt.setPayCashAmount((double) orderDetail.getCashAmount().intValue());
        }
        if (orderDetail.getCashChange() != null) {
            cashReceipt.setCashChange(orderDetail.getCashChange().doubleValue());
        }
        if (orderDetail.getAmount() != null) {
            cashReceipt.setPayAmountToTal(orderDetail.getAmount().doubleValue());
        }

        if (orderDetail.getCashRefundAmount() != null) {
            cashReceipt.setRefundCashAmount(orderDetail.getCashRefundAmount().doubleValue());
        }

        if (orderDetail.getRefundAmount() != null) {
            cashReceipt.setRefundAmount(orderDetail.getRefundAmount().doubleValue());
        }

        if (!TextUtils.isEmpty(orderDetail.getRefundReamrk())) {
            cashReceipt.setRefundReason(orderDetail.getRefundReamrk());
        }
        // Cashier and order-taker names are left off for cashier catering orders.
        if (!Objects.equals(orderDetail.getSourceType(), SourceType.CASHIER_CATERING.getValue())) {
            if (!TextUtils.isEmpty(orderDetail.getCashier())) {
                cashReceipt.setCashier(orderDetail.getCashier());
            }
            if (!TextUtils.isEmpty(orderDetail.getOrderUser())) {
                cashReceipt.setOrderUser(orderDetail.getOrderUser());
            }
        }
        if (!TextUtils.isEmpty(orderDetail.getPrintUser())) {
            cashReceipt.setPrintUser(orderDetail.getPrintUser());
        }
        cashReceipt.setCateringType(orderDetail.getCateringType());

        if (orderDetail.getDiscountAmount() != null) {
            cashReceipt.setDiscountAmount(orderDetail.getDiscountAmount().doubleValue());
        }

        // A null or empty payment list becomes an empty list on the receipt rather than being left
        // unset.
        if (CollectionUtils.isNotEmpty(orderDetail.getPayInfoList())) {
            cashReceipt.setPayInfoList(orderDetail.castToPayment(orderDetail.getPayInfoList()));
        } else {
            cashReceipt.setPayInfoList(new ArrayList<>());
        }

        // Detail info is JSON text parsed here as WaimaiOrderDetailInfo, while the kitchen receipt
        // parses it as OrderDetailInfo.
        if (!TextUtils.isEmpty(orderDetail.getDetailInfo())) {
            cashReceipt.setOrderDetailInfo(JSON.parseObject(orderDetail.getDetailInfo(), WaimaiOrderDetailInfo.class));
        }
        // The second-order mark appears only on customer tickets and never on reprints.
        if (orderDetail.isSecondOrderFlag() && cashReceipt.getType() == TicketTypeEnum.CASH_CUSTOMER.getType()) {
            if (!orderDetail.isRedo()) {
                cashReceipt.setSecondOrderFlag(true);
            }
        }

        //免单增加的属性
        cashReceipt.setFreeOrderFlag(Boolean.TRUE.equals(orderDetail.getFreeOrderFlag()));//免单标志
        // The free flag set just before treats null as false; the price sum is copied as is, null
        // included.
        cashReceipt.setFreeOrderSalePriceSum(orderDetail.getFreeOrderSalePriceSum());

        return cashReceipt;
    }

    /**
     * Builds only the header of a kitchen receipt; the caller sets the dishes and stall layout
     * fields. Unlike the cash version, shop name, table, remark and refund reason are copied even
     * when empty or null.
     */
    public KitchenReceipt castOrderDetailToKitchen(OrderDetail orderDetail) {
        KitchenReceipt kitchenReceipt = new KitchenReceipt();
        kitchenReceipt.setType(orderDetail.getTicketType());
        kitchenReceipt.setShopName(orderDetail.getShopName());
        kitchenReceipt.setTableNo(orderDetail.getTableNo());

        if (orderDetail.getSourceType() == SourceType.CASHIER_FAST.getValue() || orderDetail.getSourceType() == SourceType.CASHIER_CATERING.getValue()) {
            kitchenReceipt.setSerialNo(orderDetail.getFlowNo());
            kitchenReceipt.setFlowNo(orderDetail.getFlowNo());
            kitchenReceipt.setTakeNo(orderDetail.getTakeNo());
        }
        kitchenReceipt.setUnionFlag(orderDetail.isUnionFlag());
        kitchenReceipt.setShareFlag(orderDetail.isShareFlag());
        kitchenReceipt.setOldTableNo(orderDetail.getOldTableNo());
        if (orderDetail.getSeq() != null) {
            kitchenReceipt.setSeq(orderDetail.getSeq());
        }
        kitchenReceipt.setRemark(orderDetail.getRemark());
        if (!TextUtils.isEmpty(orderDetail.getPayTime())) {
            kitchenReceipt.setOrderTime(orderDetail.getPayTime());
        }
        // The eat type label is replaced by the pack type label when a pack type is set.
        kitchenReceipt.setTypeString(EatTypeEnum.getEatTypeEnum(orderDetail.getEatType()).getDesc());
        if (orderDetail.getPackType() != null) {
            kitchenReceipt.setTypeString(PackTypeEnum.getByType(orderDetail.getPackType()).getDesc());
        }
        kitchenReceipt.setOrderNo(orderDetail.getOrderNo());
        kitchenReceipt.setRefundReason(orderDetail.getRefundReamrk());

        if (!TextUtils.isEmpty(orderDetail.getDetailInfo())) {
            kitchenReceipt.setOrderDetailInfo(JSON.parseObject(orderDetail.getDetailInfo(), OrderDetailInfo.class));
        }
        // The second-order mark appears only on whole kitchen tickets and never on reprints.
        if (orderDetail.isSecondOrderFlag() && kitchenReceipt.getType() == TicketTypeEnum.KITCHEN_WHOLE.getType()) {
            if (!orderDetail.isRedo()) {
                kitchenReceipt.setSecondOrderFlag(true);
            }
        }


        return kitchenReceipt;
    }

    /**
     * An order with no register id matches every printer; otherwise the printer's register id must
     * equal it exactly.
     */
    private boolean matchSyjDeviceForCashAndTag(TicketDetail ticketDetail, SyjPrinter syjPrinter) {
        if (TextUtils.isEmpty(ticketDetail.getSyjDeviceId())) {
            return true;
        }
        return StringUtils.equals(ticketDetail.getSyjDeviceId(), syjPrinter.getSyjDeviceId());
    }

    /**
     * 菜品过滤
     */
    private boolean orderDishFilter(StallInfo deviceInfo, OrderDetail.Dish dish) {
        LogUtils.d("orderDishFilter->"+dish.getDishName());
        // A temporary dish is routed by its own stall id list, checked against the stall id
        // converted to an int through its string form.
        if (dish.isTempDishFlag() && Objects.nonNull(dish.getStallIdList())
                && dish.getStallIdList().contains(Integer.parseInt(String.valueOf(deviceInfo.getId())))) {
            return true;
        }
        // Other dishes must appear in the stall's dish id list; a null or empty list rejects them
        // all.
        return !CollectionUtils.isEmpty(deviceInfo.getDishIds()) && deviceInfo.getDishIds().contains(dish.getId());

    }


    /**
     * 档口配置【收银】打印哪些订单类型
     */
    private boolean stallPrintOrderTypeFilter(OrderDetail orderDetail, StallInfo stallInfo) {

        //***************收银打印机*************************//
        //看档口配置【收银】打印哪些订单类型
        if (!(stallInfo.getStallType() == PrintType.CASH.getType() && !TextUtils.isEmpty(stallInfo.getPrintOrderType()) && stallInfo.getPrintOrderType().length() >= 5)) {
            // Reached when the stall is not a cash stall, or its order-type config is empty or
            // shorter than 5 characters; such stalls print no cash tickets.
            LogUtils.e("档口id:{}不是收银类型或者档口订单来源类型配置数据错误printOrderType:{}", stallInfo.getId(), stallInfo.getPrintOrderType());
            return false;
        }

        // 倒数第1位 非0：打印收银快捷点单和收银桌型点单
        String printOrderType = stallInfo.getPrintOrderType();
        // Three config characters are read at fixed indexes counted back from
        // STALL_PRINT_ORDER_TYPE_LENGTH, and any character other than '0' enables that source.
        // This first one covers fast cashier and cashier table orders; the order passes as soon as
        // one enabled rule matches.
        if (printOrderType.charAt(StallInfo.Companion.getSTALL_PRINT_ORDER_TYPE_LENGTH() - 1) != '0'
            && (Objects.equals(orderDetail.getSourceType(), SourceType.CASHIER_FAST.getValue())
            || Objects.equals(orderDetail.getSourceType(), SourceType.CASHIER_TABLE.getValue()))) {
            return true;
        }

        // 倒数第2位 非0：打印收银餐饮微信预点单
        if (printOrderType.charAt(StallInfo.Companion.getSTALL_PRINT_ORDER_TYPE_LENGTH() - 2) != '0'
            && Objects.equals(orderDetail.getSourceType(), SourceType.CASHIER_CATERING.getValue())) {
            return true;
        }

        // 倒数第3位 非0：打印自营外卖订单
        if (printOrderType.charAt(StallInfo.Companion.getSTALL_PRINT_ORDER_TYPE_LENGTH() - 3) != '0'
            && Objects.equals(orderDetail.getEatType(), EatTypeEnum.WAIMAI_SELF_RUN.getCode())) {
            return true;
        }
        // No enabled rule matched this order's source or eat type.
        LogUtils.e("档口id:{}收银打印不支持该订单来源类型orderNo:{}", stallInfo.getId(), orderDetail.getOrderNo());
        return false;
    }

    /**
     * 按桌台过滤：并台订单的每个桌台都须在档口配置的桌台中
     */
    private boolean orderTableNoFilter(OrderDetail orderDetail, StallInfo deviceInfo) {
        // Union orders list several tables joined by "、", and each one must be in the stall's
        // table list. Example: "A1、A2" with stall tables [A1] fails on A2.
        if (orderDetail.isUnionFlag()) {
            List<String> tables = Arrays.stream(orderDetail.getTableNo().split("、")).collect(Collectors.toList());
            for (String tableNo : tables) {
                if (!CollectionUtil.isNullOrEmpty(deviceInfo.getTableNos()) && deviceInfo.getTableNos().contains(tableNo)) {
                    continue;
                }
                LogUtils.e("档口id：{} 不打印该桌台：{}订单", deviceInfo.getId(), tableNo);
                return false;
            }
        } else {
            // A single order with no table number passes; if it has one, the stall must list it,
            // so an empty stall list rejects it.
            if (!TextUtils.isEmpty(orderDetail.getTableNo())) {
                if (CollectionUtil.isNullOrEmpty(deviceInfo.getTableNos()) || !deviceInfo.getTableNos().contains(orderDetail.getTableNo())) {
                    LogUtils.e("档口id：{} 不打印该桌台：{}订单", deviceInfo.getId(), orderDetail.getTableNo());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Fills the printer fields on the shared PrintData and serializes it into the task content
     * right away; later calls overwrite those fields for the next printer.
     */
    private SyjPrinterTask buildSyjPrinterTask(TicketDetail ticketDetail, StallInfo deviceInfo, SyjPrinter syjPrinter, PrintData printData) {
        printData.setSyjPrinterName(syjPrinter.getPrinterName());
        printData.setPrinterBrand(syjPrinter.getBrand());
        printData.setPrinterPaper(syjPrinter.getPaperType());
        SyjPrinterTask syjPrinterTask = new SyjPrinterTask();
        // The id is a random long, not taken from any sequence.
        syjPrinterTask.setId(new Random().nextLong());
        syjPrinterTask.setShopId(deviceInfo.getShopId());
        syjPrinterTask.setCreateTime(DateUtil.getNowDate());
        // The update time starts equal to the create time.
        syjPrinterTask.setUpdateTime(syjPrinterTask.getCreateTime());
        syjPrinterTask.setStallId((int)deviceInfo.getId());
        syjPrinterTask.setSyjPrinterId(syjPrinter.getId());
        // Order, take, table and meal card numbers are copied only for OrderDetail tickets.
        if (ticketDetail instanceof OrderDetail) {
            OrderDetail orderDetail = (OrderDetail) ticketDetail;
            syjPrinterTask.setOrderNo(orderDetail.getOrderNo());
            syjPrinterTask.setTakeNo(orderDetail.getTakeNo());
            syjPrinterTask.setTableNo(orderDetail.getTableNo());
            syjPrinterTask.setMealCardNo(orderDetail.getMealCardNo());
        }
        syjPrinterTask.setContent(JSON.toJSONString(printData));
        // Print type and ticket type are read from the ticket at this moment; in the default-type
        // loop these are the temporary values.
        syjPrinterTask.setPrintType(ticketDetail.getPrintType());
        syjPrinterTask.setTicketType(ticketDetail.getTicketType());
        // Both result fields start at 0 for a new task.
        syjPrinterTask.setTpnsResult(0);
        syjPrinterTask.setPrintResult(0);
        syjPrinterTask.setSyjDeviceId(syjPrinter.getSyjDeviceId());
        return syjPrinterTask;
    }
}
