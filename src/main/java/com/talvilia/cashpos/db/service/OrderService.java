/*
 * Builds the cashier's order list and order detail views from the local database, scoped to the
 * shop of the logged-in user. getOrderList takes one of three query paths: orders not yet
 * uploaded, a key search, or a filtered and paged list of cashier orders. It sums order amounts
 * and paid amounts over every matched row, then turns only the rows on the page into Order
 * objects, using each row's stored cart JSON. getOrderDetail loads one top-level order and its
 * successful payments, splits them into pay, refund and recharge groups by order type, and fills a
 * CashierOrderDetailResp from the order row, its JSON columns and those groups.
 */
package com.talvilia.cashpos.db.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.talvilia.cashpos.data.model.bean.Order;
import com.talvilia.cashpos.data.model.bean.OrderListBean;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CashierOrderDetailResp;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.CateringPaymentExtInfo;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.OrderDetailInfoExt;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.OrderForCardResponseVo;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.OrderInfo;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.OrderStateMappingEnum;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum.SourceType;
import com.talvilia.cashpos.data.model.bean.localOrderMeal.request.CashierOrderListReq;
import com.talvilia.cashpos.data.model.bean.orderMeal.OrderDishDetail;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShopCarTable;
import com.talvilia.cashpos.data.model.bean.orderMeal.ShoppingCar;
import com.talvilia.cashpos.data.model.bean.service.PaymentStateEnum;
import com.talvilia.cashpos.data.model.bean.service.PaymentTypeEnum;
import com.talvilia.cashpos.data.model.bean.ticket.OrderStateEnum;
import com.talvilia.cashpos.db.entity.CateringOrderEntity;
import com.talvilia.cashpos.db.entity.CateringPaymentEntity;
import com.talvilia.cashpos.exception.LocalDishException;
import com.talvilia.cashpos.print.OrderDetailInfo;
import com.talvilia.cashpos.repository.Repository;
import com.talvilia.cashpos.util.DateUtil;
import com.talvilia.cashpos.util.service.encode.SecretManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Singleton service: the constructor is private and callers obtain the one instance through
 * getInstance.
 */
public class OrderService extends BaseLocalService {

    private OrderService() {
    }

    /**
     * Holder class idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialisation guarantees a single instance across threads.
     */
    private static class SingletonInstance {
        private static final OrderService INSTANCE = new OrderService();
    }

    public static OrderService getInstance() {
        return SingletonInstance.INSTANCE;
    }

    //获取最近订单列表
    public OrderListBean getOrderList(CashierOrderListReq req) {
        // The shop id is stored as a string in the login info; a non-numeric value throws
        // NumberFormatException before any query runs.
        int shopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());
        // pageList holds only the rows that become Order objects in the response, while the counts
        // and amounts below are computed over all matched rows.
        List<CateringOrderEntity> pageList = new ArrayList<>();
        OrderListBean resultBean = new OrderListBean();
        List<Order> orderList = new ArrayList<>();
        List<Long> ordIds = new ArrayList<>();
        int totalAmount = 0;
        // The three paths are exclusive: noUploadFlag takes priority over a search key, and a key
        // takes priority over the paged filters.
        if (req.getNoUploadFlag()) {
            List<CateringOrderEntity> list = db.orderDao().selectNoUploadOrderList(shopId);
            if (list != null) {
                pageList.addAll(list);
                // This path has no paging, so every order not yet uploaded is both returned and
                // counted.
                resultBean.setOrderTotal(list.size());
                for (CateringOrderEntity entity : list) {
                    totalAmount += entity.getAmount();
                    ordIds.add(entity.getId());
                }
                // The payment sum query is skipped when there are no ids, which leaves payedAmount
                // at the bean's default.
                if (!ordIds.isEmpty()) {
                    resultBean.setPayedAmount(db.paymentDao().selectOrderPaymentsByOrdIdList(shopId, ordIds));
                }
                resultBean.setTotalAmount(totalAmount);
            }
        } else if (!TextUtils.isEmpty(req.getKey())) {
            // The DAO receives both the raw key and its SecretManager encoding of the same key.
            String ciphertext = SecretManager.INSTANCE.encode(req.getKey());
            List<CateringOrderEntity> list2 = db.orderDao().selectByKey(req.getKey(), ciphertext);
            // An empty or null result leaves the total, count and paid amount at the bean's
            // defaults.
            if (list2 != null && !list2.isEmpty()) {
                pageList.addAll(list2);
                resultBean.setOrderTotal(list2.size());
                for (CateringOrderEntity entity : list2) {
                    totalAmount += entity.getAmount();
                    ordIds.add(entity.getId());
                }
                if (!ordIds.isEmpty()) {
                    resultBean.setPayedAmount(db.paymentDao().selectOrderPaymentsByOrdIdList(shopId, ordIds));
                }
                resultBean.setTotalAmount(totalAmount);
            }
        } else {
            // Page numbers start at 1: pageNo 3 with size 20 gives offset 40.
            int offset = (req.getPageNo() - 1) * req.getSize();
            int sizeNum = req.getSize();

            // All cashier orders for the shop are loaded, then narrowed in memory; each filter
            // below runs only while the list still has rows.
            List<CateringOrderEntity> list = db.orderDao().selectCashierOrderList(shopId);
            LogUtils.d("OrderService", "selectList size", list.size());

            if (!list.isEmpty() && req.getEatType() != null) {
                Iterator<CateringOrderEntity> iterator = list.iterator();
                while (iterator.hasNext()) {
                    CateringOrderEntity cateringOrderEntity = iterator.next();
                    // Rows whose eat type differs from the requested one are dropped.
                    if (cateringOrderEntity.getEatType() != req.getEatType()) {
                        iterator.remove();
                    }
                }
            }

            if (!list.isEmpty() && req.getOrderState() != null) {
                // The requested state is a display type that maps to several raw order states; if
                // the mapping is null, no state filter is applied.
                List<Integer> orderStates = OrderStateMappingEnum.getOrderStates(req.getOrderState());
                if (orderStates != null) {
                    Iterator<CateringOrderEntity> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        CateringOrderEntity cateringOrderEntity = iterator.next();
                        if (!orderStates.contains(cateringOrderEntity.getOrderState())) {
                            iterator.remove();
                        }
                    }
                }
            }

            // timeType 0 filters on create time, 1 on update time and 2 on pay time, comparing
            // only the first 10 characters (the day part). Only a compareDay result of -1 drops a
            // row for the start bound, and only 1 drops it for the end bound, so any other result
            // keeps it.
            if (!list.isEmpty() && req.getTimeType() != null && req.getTimeType() == 0 && req.getStartTime() != null) {
                Iterator<CateringOrderEntity> iterator = list.iterator();
                while (iterator.hasNext()) {
                    CateringOrderEntity cateringOrderEntity = iterator.next();
                    // substring(0, 10) throws StringIndexOutOfBoundsException if the stored time
                    // is shorter than 10 characters.
                    String createDay = cateringOrderEntity.getCreateTime().substring(0, 10);
                    if (DateUtil.compareDay(createDay, req.getStartTime()) == -1) {
                        iterator.remove();
                    }
                }
            }

            // End bound on create day: only rows that compare as 1 (after the end day) are
            // removed.
            if (!list.isEmpty() && req.getTimeType() != null && req.getTimeType() == 0 && req.getEndTime() != null) {
                Iterator<CateringOrderEntity> iterator = list.iterator();
                while (iterator.hasNext()) {
                    CateringOrderEntity cateringOrderEntity = iterator.next();
                    String createDay = cateringOrderEntity.getCreateTime().substring(0, 10);
                    if (DateUtil.compareDay(createDay, req.getEndTime()) == 1) {
                        iterator.remove();
                    }
                }
            }

            // Same start bound as above, but applied to the update day.
            if (!list.isEmpty() && req.getTimeType() != null && req.getTimeType() == 1 && req.getStartTime() != null) {
                Iterator<CateringOrderEntity> iterator = list.iterator();
                while (iterator.hasNext()) {
                    CateringOrderEntity cateringOrderEntity = iterator.next();
                    String updateDay = cateringOrderEntity.getUpdateTime().substring(0, 10);
                    if (DateUtil.compareDay(updateDay, req.getStartTime()) == -1) {
                        iterator.remove();
                    }
                }
            }

            // End bound on the update day.
            if (!list.isEmpty() && req.getTimeType() != null && req.getTimeType() == 1 && req.getEndTime() != null) {
                Iterator<CateringOrderEntity> iterator = list.iterator();
                while (iterator.hasNext()) {
                    CateringOrderEntity cateringOrderEntity = iterator.next();
                    String updateDay = cateringOrderEntity.getUpdateTime().substring(0, 10);
                    if (DateUtil.compareDay(updateDay, req.getEndTime()) == 1) {
                        iterator.remove();
                    }
                }
            }

            // Start bound on the pay day.
            if (!list.isEmpty() && req.getTimeType() != null && req.getTimeType() == 2 && req.getStartTime() != null) {
                Iterator<CateringOrderEntity> iterator = list.iterator();
                while (iterator.hasNext()) {
                    CateringOrderEntity cateringOrderEntity = iterator.next();
                    String payDay = cateringOrderEntity.getPayTime().substring(0, 10);
                    if (DateUtil.compareDay(payDay, req.getStartTime()) == -1) {
                        iterator.remove();
                    }
                }
            }

            // End bound on the pay day.
            if (!list.isEmpty() && req.getTimeType() != null && req.getTimeType() == 2 && req.getEndTime() != null) {
                Iterator<CateringOrderEntity> iterator = list.iterator();
                while (iterator.hasNext()) {
                    CateringOrderEntity cateringOrderEntity = iterator.next();
                    String payDay = cateringOrderEntity.getPayTime().substring(0, 10);
                    if (DateUtil.compareDay(payDay, req.getEndTime()) == 1) {
                        iterator.remove();
                    }
                }
            }

            List<CateringOrderEntity> pageList2 = new ArrayList<>();
            LogUtils.d("OrderService", "selectList size 2", list.size());
            // Paging over the filtered list. An offset at or past the end gives an empty page;
            // otherwise the page is cut at the list end. With 45 rows, offset 40 and size 20, rows
            // 40 to 44 are returned.
            if (offset >= list.size()) {
                pageList2.clear();
            } else {
                if (offset + sizeNum >= list.size()) {
                    pageList2 = list.subList(offset, list.size());
                } else {
                    pageList2 = list.subList(offset, (offset + sizeNum));
                }
            }
            pageList.addAll(pageList2);
            // The count and the amounts cover the whole filtered list, not just the returned page.
            resultBean.setOrderTotal(list.size());
            for (CateringOrderEntity entity : list) {
                totalAmount += entity.getAmount();
                ordIds.add(entity.getId());
            }
            if (!ordIds.isEmpty()) {
                resultBean.setPayedAmount(db.paymentDao().selectOrderPaymentsByOrdIdList(shopId, ordIds));
            }
            resultBean.setTotalAmount(totalAmount);
        }
        // Each page row becomes an Order, with union, share and flow number taken from its dish
        // JSON. Boolean.TRUE.equals turns a null flag into false, and a row whose JSON parses to
        // null keeps the Order defaults.
        for (CateringOrderEntity entity : pageList) {
            Order order = new Order(entity);
            ShoppingCar car = GsonUtils.fromJson(entity.getDishInfo(), ShoppingCar.class);
            if (car != null) {
                order.setUnionFlag(Boolean.TRUE.equals(car.getUnionFlag()));
                order.setShareFlag(Boolean.TRUE.equals(car.getShareFlag()));
                order.setFlowNo(car.getFlowNo());
            }
            orderList.add(order);
        }
        resultBean.setList(orderList);
        return resultBean;
    }

    //获取最近订单详情
    public CashierOrderDetailResp getOrderDetail(Long ordId) {
        CashierOrderDetailResp res = new CashierOrderDetailResp();
        int shopId = Integer.parseInt(Repository.getInstance().getLoginInfo().getShopId());

        String shopName = Repository.getInstance().getLoginInfo().getShopName();
        // The lookup is scoped to the current shop, so an id from another shop returns null.
        CateringOrderEntity info = db.orderDao().selectById(ordId, shopId);

        // Missing rows and child rows (those with a parent id) are both rejected, so only
        // top-level orders get a detail view.
        if (info == null || info.getParentId() != null) {
            throw new LocalDishException("无效订单！");
        }

        List<CateringPaymentEntity> payments = db.paymentDao().selectOrderPaymentByOrdId(shopId, ordId);

        // Only payments in SUCCESS state take part in any of the lists below.
        List<CateringPaymentEntity> completedList = payments.stream().filter(
                payment -> payment.getPaymentState() == PaymentStateEnum.SUCCESS.getValue()).collect(Collectors.toList());

        // Odd order types are payment rows, kept only when refundAmount() is 0; for example type 1
        // with no refund is kept.
        List<CateringPaymentEntity> payList = completedList.stream().filter(
                payment -> (payment.getOrderType() % 2 == 1 && payment.refundAmount() == 0)
        ).collect(Collectors.toList());
        // Even order types other than 10 are refund rows, sorted by create time with the oldest
        // first, so index 0 is the earliest refund.
        List<CateringPaymentEntity> refundList = completedList.stream().filter(
                payment -> (payment.getOrderType() % 2 == 0 && payment.getOrderType() != 10)
        ).sorted(Comparator.comparing(CateringPaymentEntity::getCreateTime)).collect(Collectors.toList());
        // orderType 10 is even, but recharge rows are kept out of refundList and listed here.
        List<CateringPaymentEntity> rechargeList = completedList.stream().filter(
                payment -> (payment.getOrderType() == 10)
        ).sorted(Comparator.comparing(CateringPaymentEntity::getCreateTime)).collect(Collectors.toList());

        res.setOfflineFlag(info.isOfflineFlag());
        res.setId(String.valueOf(info.getId()));
        // An order state with no display type is reported as 0, while its description is still
        // looked up from the null type.
        Integer orderStateReturnType = OrderStateMappingEnum.getTypeByOrderState(info.getOrderState());
        res.setOrderState(orderStateReturnType == null ? 0 : orderStateReturnType);
        res.setOrderStateStr(OrderStateMappingEnum.getDescByType(orderStateReturnType));
        res.setPayTime(info.getPayTime());
        // CASHIER_CATERING maps to 0 and every other source maps to 1; a QR-code order without
        // cart data is changed to 2 further down.
        res.setSourceType(info.getSourceType() == SourceType.CASHIER_CATERING.getValue() ? 0 : 1);
        res.setCateringType(info.getCateringType());
        // takeFoodFlag defaults to 0 and becomes 1 only for cashier catering or fast orders whose
        // detail JSON has takeFoodFlag equal to 1.
        res.setTakeFoodFlag(0);
        if (info.getSourceType() == SourceType.CASHIER_CATERING.getValue() ||
                info.getSourceType() == SourceType.CASHIER_FAST.getValue()) {
            String detailStr = info.getDetailInfo();
            if (!TextUtils.isEmpty(detailStr)) {
                OrderDetailInfoExt ext = JSON.parseObject(detailStr, OrderDetailInfoExt.class);
                if (ext != null && ext.getTakeFoodFlag() != null && ext.getTakeFoodFlag() == 1) {
                    res.setTakeFoodFlag(1);
                }
            }
        }
        res.setEatType(info.getEatType());
        res.setTakeNo(info.getTakeNo());
        //应收(订单总额)
        res.setPayAmount(info.getAmount());

        // With refunds present, the top-level operator, operator name and create time are copied
        // from the earliest refund, and the reason comes from the "reason" key of that refund's
        // ext JSON.
        if (refundList.size() > 0) {
            List<CashierOrderDetailResp.RefundPaymentDto> refundPaymentDtoList = new ArrayList<>();
            for (CateringPaymentEntity refundPayment : refundList) {
                CashierOrderDetailResp.RefundPaymentDto refundPaymentDto = new CashierOrderDetailResp.RefundPaymentDto();
                refundPaymentDto.setOperator(refundPayment.getOperator());
                refundPaymentDto.setOperatorName(refundPayment.getOperatorName());
                refundPaymentDto.setRefundAmount(refundPayment.getAmount());
                refundPaymentDto.setRefundState(refundPayment.getPaymentState());
                refundPaymentDto.setPaymentType(refundPayment.getPaymentType());
                refundPaymentDto.setCreateTime(refundPayment.getCreateTime());
                refundPaymentDto.setRefundTime(refundPayment.getFinishTime());
                // A missing channel order id is shown as an empty string rather than null.
                refundPaymentDto.setRefundFlowNo(refundPayment.getChannelOrderId() == null ? "" : refundPayment.getChannelOrderId());
                refundPaymentDtoList.add(refundPaymentDto);
            }

            res.setRefundInfo(refundPaymentDtoList);
            res.setOperator(res.getRefundInfo().get(0).getOperator());
            res.setOperatorName(res.getRefundInfo().get(0).getOperatorName());
            res.setCreateTime(res.getRefundInfo().get(0).getCreateTime());
            JSONObject refundExtInfo = JSON.parseObject(refundList.get(0).getExtInfo());
            String reason = refundExtInfo.getString("reason");
            res.setReason(reason);
        }

        // The stored cart JSON supplies the dishes, amounts, tables and remarks for the rest of
        // the detail.
        ShoppingCar car = GsonUtils.fromJson(info.getDishInfo(), ShoppingCar.class);

        // A QR-code order without cart data returns early, using the order amount as both the
        // receivable and the paid amount; dish, table and payment fields stay unset.
        if (SourceType.QR_CODE.matches(info.getSourceType()) && car == null) {
            res.setSourceType(2);
            res.setShouldReceiveAmount(info.getAmount());
            res.setPayAmount(info.getAmount());
            return res;
        }
        // Any other source without cart data is treated as an invalid order.
        if (car == null) {
            throw new LocalDishException("无效订单！");
        }

        OrderInfo orderInfo = JSON.parseObject(info.getOrderInfo(), OrderInfo.class);

        res.setCashier(info.getCashier());
        res.setOrderPerson(info.getCashier());
        // Operator names come from the order info JSON only when a cashier id is present;
        // otherwise both are blank.
        if (!TextUtils.isEmpty(info.getCashier())) {
            res.setCashierName(orderInfo.getOperatorName());
            res.setOrderPersonName(orderInfo.getOperatorName());
        } else {
            res.setCashierName("");
            res.setOrderPersonName("");
        }
        if (shopName != null) {
            res.setShopName(shopName);
        }
        //菜品列表
        res.setDishList(car.getDishList());
        // Dishes are split by cutPriceFlag into normal and discounted lists, while the full list
        // is also kept on the response.
        List<OrderDishDetail> normalDish = car.getDishList().stream().filter(dish -> !dish.getCutPriceFlag()).collect(Collectors.toList());
        List<OrderDishDetail> discountDishList = car.getDishList().stream().filter(OrderDishDetail::getCutPriceFlag).collect(Collectors.toList());
        res.setNormalDishList(normalDish);
        res.setDiscountDishList(discountDishList);
        //菜品总金额
        int tmpOriginalAmount = car.getOriginalAmount() == null ? 0 : car.getOriginalAmount();
        int tmpServiceFeePriceSum = car.getServiceFeePriceSum() == null ? 0 : car.getServiceFeePriceSum();

        res.setOriginalAmount(tmpOriginalAmount - tmpServiceFeePriceSum);//菜品总金额，排除服务费
        //服务费类型
        if (CollectionUtils.isNotEmpty(car.getServiceFeeSaleList())) {
            // The service fee type is taken from the first service fee entry only.
            res.setServiceFeeType(car.getServiceFeeSaleList().get(0).getType());
        }
        //服务费
        res.setServiceFee(tmpServiceFeePriceSum);
        res.setOrderAmount(tmpOriginalAmount);//订单总金额，包含服务费
        //减免金额
        res.setZeroAmount(car.getZeroAmount() == null ? 0 : car.getZeroAmount());
        //优惠金额
        res.setSalePriceSum(car.getSalePriceSum() == null ? res.getZeroAmount() : car.getSalePriceSum() + res.getZeroAmount());
        //活动描述
        res.setActivityDesc(car.getActivityDesc());
        //活动优惠
        res.setActivitySalePriceSum(car.getActivitySalePriceSum() == null ? 0 : car.getActivitySalePriceSum());
        //手动折扣优惠
        res.setManualDiscountSalePriceSum(car.getManualDiscountSalePriceSum() == null ? 0 : car.getManualDiscountSalePriceSum());
        //手动减免优惠
        res.setManualReduceSalePriceSum(car.getManualReduceSalePriceSum() == null ? 0 : car.getManualReduceSalePriceSum());
        //vip优惠
        res.setVipSalePriceSum(car.getVipSalePriceSum() == null ? 0 : car.getVipSalePriceSum());
        //赠菜优惠金额
        res.setGiveSalePriceSum(car.getGiveSalePriceSum() == null ? 0 : car.getGiveSalePriceSum());

        //实收
        res.setShouldReceiveAmount(info.getAmount());
        // Receivable and income are both set to the stored order amount.
        res.setIncomeAmount(res.getShouldReceiveAmount());
        //支付优惠金额，初始为减免金额
        res.setPayDiscount(res.getZeroAmount());
        //桌台信息
        List<CashierOrderDetailResp.TableInfo> tableInfoList = new ArrayList<>();
        res.setTableInfo(tableInfoList);
        // With a table list, every table is listed and diners are summed from actualHumanCount.
        // Otherwise a single table is listed only when both its number and region name are
        // non-empty.
        if (car.getTableList() != null) {
            for (ShopCarTable table : car.getTableList()) {
                CashierOrderDetailResp.TableInfo tableInfo = new CashierOrderDetailResp.TableInfo();
                tableInfo.setTableNo(table.getTableNo());
                tableInfo.setRegion(table.getRegionalName());
                tableInfoList.add(tableInfo);
                res.setHumanCount(res.getHumanCount() + table.getActualHumanCount());
            }
        } else if (!TextUtils.isEmpty(car.getTableNo()) && !TextUtils.isEmpty(car.getRegionalName())) {
            CashierOrderDetailResp.TableInfo tableInfo = new CashierOrderDetailResp.TableInfo();
            tableInfo.setTableNo(car.getTableNo());
            tableInfo.setRegion(car.getRegionalName());
            tableInfoList.add(tableInfo);
        }
        //用餐人数
        res.setHumanCount(res.getHumanCount() == 0 ? 1 : res.getHumanCount());
        //整单打包
        if (car.getWholePackFlag()) {
            res.setEatType(EatTypeEnum.PACK.getCode());
        }
        //现金
        int cashAmount = 0;
        // The cash total counts only OFFLINE_CASH rows among the kept payments, so refunds and
        // recharges are excluded.
        for (CateringPaymentEntity payment : payList) {
            if (PaymentTypeEnum.OFFLINE_CASH.getValue() == payment.getPaymentType()) {
                cashAmount += payment.getAmount();
            }
        }
        res.setCashAmount(cashAmount);
        //手机号
        res.setMemberPhone(car.getMemberPhone());
        //备注列表
        res.setRemarkList(car.getWholeRemarkInfoList());

        // Cashier catering orders never show an order person; a successful one also hides the
        // cashier id and name.
        if (info.getSourceType() == SourceType.CASHIER_CATERING.getValue()) {
            res.setOrderPerson(null);
            if (OrderStateEnum.SUCCESS.matches(info.getOrderState())) {
                res.setCashier(null);
                res.setCashierName(null);
            } else if (OrderStateEnum.REFUND_FINISH.matches(info.getOrderState())) {
            }
        }

        // The detail JSON supplies a target time for take-out orders. For self-run delivery orders
        // it supplies the time and both addresses, but only when all three are present.
        OrderDetailInfo detailInfo = Json.parse(info.getDetailInfo(), OrderDetailInfo.class);
        LogUtils.d("detailInfo is:", detailInfo);
        if (detailInfo != null && info.getEatType() == EatTypeEnum.TAKE_OUT.getCode() && detailInfo.getTargetTime() != null) {
            res.setTargetTime(detailInfo.getTargetTime());
        }
        if (detailInfo != null && info.getEatType() == EatTypeEnum.WAIMAI_SELF_RUN.getCode() && detailInfo.getTargetTime() != null && detailInfo.getMapAddr() != null && detailInfo.getDetailAddr() != null) {
            res.setTargetTime(detailInfo.getTargetTime());
            res.setMapAddr(detailInfo.getMapAddr());
            res.setDetailAddr(detailInfo.getDetailAddr());
        }
        List<CashierOrderDetailResp.PaymentDto> payInfoList = new ArrayList<>();
        // Each kept payment becomes a PaymentDto. Recharge payments also carry the principal
        // consumed, the gift, and a balance equal to principal balance plus gift balance (null
        // counts as 0), with the finish time formatted as MM/dd HH:mm.
        for (CateringPaymentEntity payment : payList) {
            CashierOrderDetailResp.PaymentDto payInfo = new CashierOrderDetailResp.PaymentDto();
            Integer paymentType = payment.getPaymentType();

            /* 充值订单 */
            if (paymentType == PaymentTypeEnum.RECHARGE.getValue()) {
                OrderForCardResponseVo rechargeOrderInfo = Json.parse(payment.getOrderInfo(), OrderForCardResponseVo.class);
                //实收
                payInfo.setRealAmount(rechargeOrderInfo == null ? 0 : rechargeOrderInfo.getConsumePrincipal());
                //赠送
                payInfo.setGivingAmount(rechargeOrderInfo == null ? 0 : rechargeOrderInfo.getConsumerGift());
                //余额
                payInfo.setBalance(rechargeOrderInfo == null ? 0 :
                        (rechargeOrderInfo.getPrincipalBalance() == null ? 0 : rechargeOrderInfo.getPrincipalBalance())
                                + (rechargeOrderInfo.getGiftBalance() == null ? 0 : rechargeOrderInfo.getGiftBalance()));
                //支付完成时间
                payInfo.setCreateTime(DateUtil.strToStr(payment.getFinishTime(), "MM/dd HH:mm"));
            } else if (paymentType == PaymentTypeEnum.CUSTOM_CHARGE_ACCOUNT.getValue()) {
                //记账
                if (!TextUtils.isEmpty(payment.getExtInfo())) {
                    CateringPaymentExtInfo extInfo = JSON.parseObject(payment.getExtInfo(), CateringPaymentExtInfo.class);
                    if (!TextUtils.isEmpty(extInfo.getChargeAccountName())) {
                        payInfo.setChargeAccountName("记账支付-" + extInfo.getChargeAccountName());
                    }
                }
            }

            payInfo.setPaymentType(paymentType);
            payInfo.setPaymentType(payment.getPaymentType());
            payInfo.setOrderType(payment.getOrderType());
            payInfo.setAmount(payment.getAmount());

            // A discount_amount returned by the payment channel is added to payDiscount:
            // zeroAmount 50 plus "30" gives 80. A non-numeric value throws NumberFormatException.
            Map<String, String> orderInfoMap = Json.parse(payment.getOrderInfo(), Map.class);
            if (orderInfoMap != null && orderInfoMap.get("discount_amount") != null) {
                //支付渠道返回的优惠金额
                res.setPayDiscount(res.getPayDiscount() + Integer.parseInt(orderInfoMap.get("discount_amount")));
            }

            if (!TextUtils.isEmpty(payment.getExtInfo())) {
                CateringPaymentExtInfo extInfo = JSON.parseObject(payment.getExtInfo(), CateringPaymentExtInfo.class);
                if (!TextUtils.isEmpty(extInfo.getChargeAccountName())) {
                    payInfo.setChargeAccountName("记账支付-" + extInfo.getChargeAccountName());
                }
            }

            payInfoList.add(payInfo);
        }
        // Recharge rows (order type 10) are appended with only their type, amount and order type.
        if (CollectionUtils.isNotEmpty(rechargeList)) {
            for (CateringPaymentEntity rechargeInfo : rechargeList) {
                CashierOrderDetailResp.PaymentDto payInfo = new CashierOrderDetailResp.PaymentDto();
                payInfo.setPaymentType(rechargeInfo.getPaymentType());
                payInfo.setAmount(rechargeInfo.getAmount());
                payInfo.setOrderType(rechargeInfo.getOrderType());
                payInfoList.add(payInfo);
            }
        }
        res.setPayInfo(payInfoList);
        //优惠(菜品优惠 - 支付优惠)
        res.setDiscountAmount(res.getSalePriceSum() - res.getPayDiscount());
        //冲正中/已取消的订单清空金额
        if (OrderStateEnum.REVERSING.matches(info.getOrderState()) || OrderStateEnum.CANCEL_ORDER.matches(info.getOrderState())) {
            res.setShouldReceiveAmount(0);
            res.setIncomeAmount(0);
            res.setPayDiscount(0);
            res.setPayAmount(0);
            res.setCashAmount(0);
            res.setPayInfo(null);
        } else {
            res.setPayInfo(payInfoList);
        }
        //赠送订单
        res.setFreeOrderOperator(info.getFreeOrderOperator());
        res.setFreeOrderReason(info.getFreeOrderReason());
        res.setFreeOrderFlag(info.getFreeOrderFlag());
        res.setFreeOrderSalePriceSum(info.getFreeOrderSalePriceSum());
        return res;
    }

}
