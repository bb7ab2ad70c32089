/*
 * Lists the order states, each with an int code and a description. matches and matchByValue look
 * states up by that code. The deprecated of and stateFinish work on a fixed subset of the states.
 * The codes are not in declaration order, so lookups must go by code and never by ordinal.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

/**
 * 订单状态
 *
 */
public enum OrderStateEnum {

    /*
     * 默认值
     */
    DEFAULT(0, "默认值"),
    /**
     * 有中间状态，支付中/退款中
     */
    INIT(1, "支付中/退款中"),
    /**
     * 支付成功，但是待结账确认；有结账操作时才会有此状态，
     * 否则状态会直接变更为{@link #SUCCESS}
     */
    PAYMENT_FINISH(4, "支付成功，但是待结账确认。有结账操作时，才会有这个状态，否则订单状态会直接变更为5"),
    /**
     * 支付成功/退款成功
     */
    SUCCESS(5, "支付成功/退款成功"),
    /**
     * 支付失败/退款失败
     */
    FAIL(7, "支付失败/退款失败"),
    /**
     * 取消订单
     */
    CANCEL(11, "取消订单成功"),

    /**
     * 反结账中
     */
    REVERSING(12, "订单进行了反结账，处于反结账中的订单；此时订单可以重新进行加菜、退菜等操作，操作完之后进行退款或支付"),
    /**
     * 退款中
     */
    REFUNDING(31, "退款中"),
    /**
     * 退款完成
     */
    REFUND_FINISH(35, "退款完成"),
    /**
     * 存单
     */
    DEPOSIT(28, "存单"),
    /**
     * 已经撤单
     */
    CANCEL_ORDER(30, "已撤单"),
    /**
     * 未结账
     */
    WAIT_PAY(20, "未结账"),
    /**
     * 免单
     */
    FREE_PAY(22, "免单"),
    /**
     * 过期
     */
    @Deprecated
    EXPIRED(24, "已过期"),
    /**
     * 关闭
     */
    CLOSED(26, "已关闭"),
    /**
     * dcj下单待收银机确认
     */
    DCJ_ORDER_WAIT(100, "下单待收银机确认"),
    /**
     * dcj下单收银机已确认
     */
    DCJ_ORDER_CONFIRM(101, "下单收银机已确认"),
    /**
     * dcj结账待收银机确认
     */
    DCJ_CHECK_WAIT(102, "结账待收银机确认"),
    /**
     * dcj收银机已确认订单可结账
     */
    DCJ_CHECK_CONFIRM(103, "收银机已确认订单可结账"),
    /**
     * Ends the constant list. Every code is distinct, which is why matchByValue can return the
     * first hit.
     */
    ;

    /**
     * This numeric code, not the ordinal, is the value that matches, matchByValue and getState
     * compare and expose.
     */
    private final int state;
    private final String desc;

    OrderStateEnum(int state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    /**
     * 校验输入订单状态值是否与当前状态一致
     *
     * @param state 待校验的状态值
     * @return 是否匹配
     */
    public boolean matches(int state) {
        // Compares the raw code only, so INIT.matches(1) is true and INIT.matches(4) is false.
        return this.state == state;
    }

    @Deprecated
    public static OrderStateEnum of(int state) {
        // Only eight states map to themselves. Any other known state falls to the default branch.
        // For example, of(31) finds REFUNDING but returns DEFAULT, and of(99) finds nothing and
        // also returns DEFAULT.
        OrderStateEnum orderState = OrderStateEnum.matchByValue(state);
        if (orderState == null) {
            return DEFAULT;
        }
        switch (orderState) {
            case INIT:
                return INIT;
            case SUCCESS:
                return SUCCESS;
            case FAIL:
                return FAIL;
            case CANCEL:
                return CANCEL;
            case WAIT_PAY:
                return WAIT_PAY;
            case FREE_PAY:
                return FREE_PAY;
            case EXPIRED:
                return EXPIRED;
            case CLOSED:
                return CLOSED;
            default:
                return DEFAULT;
        }
    }

    @Deprecated
    public static boolean stateFinish(OrderStateEnum orderState) {
        // True for six states: SUCCESS, FAIL, CANCEL, FREE_PAY, CLOSED and EXPIRED. Any other
        // state returns false, including REFUND_FINISH, CANCEL_ORDER and null, because equals on a
        // constant returns false for null.
        return SUCCESS.equals(orderState)
                || FAIL.equals(orderState)
                || CANCEL.equals(orderState)
                || FREE_PAY.equals(orderState)
                || CLOSED.equals(orderState)
                || EXPIRED.equals(orderState);
    }

    /**
     * Scans values() in declaration order and returns the constant whose code equals the argument.
     * It returns null for an unknown code, so callers must handle null themselves. The deprecated
     * of does this by falling back to DEFAULT.
     */
    public static OrderStateEnum matchByValue(int state) {
        for (OrderStateEnum ose : OrderStateEnum.values()) {
            if (ose.state == state) {
                return ose;
            }
        }
        return null;
    }

    public int getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }
}
