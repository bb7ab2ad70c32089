/*
 * Holds a print request for one order, with an optional list of Dish entries that limits the
 * ticket to some cart rows and sets how many of each to print. Setters store values as given, with
 * no checks. The two toString methods render the whole request, nested dishes included, as one
 * line of text.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

import java.util.List;

/**
 * 收银打印小票请求: which order to print, which tickets ("1-2" = the ticket types joined by "-"),
 * and optionally only some of its dishes.
 */
public class CashierOrderReq {

    //订单主键
    private Long orderId;
    //小票类型, e.g. "1-2"
    private String ticketType;
    //是否补打
    private Boolean redo;
    //小票来源
    private Integer ticketSource;
    //换桌前的桌号
    private String oldTableNo;
    //只打印这些菜品, null = all
    private List<Dish> dishList;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public Boolean getRedo() {
        return redo;
    }

    public void setRedo(Boolean redo) {
        this.redo = redo;
    }

    public Integer getTicketSource() {
        return ticketSource;
    }

    public void setTicketSource(Integer ticketSource) {
        this.ticketSource = ticketSource;
    }

    public String getOldTableNo() {
        return oldTableNo;
    }

    public void setOldTableNo(String oldTableNo) {
        this.oldTableNo = oldTableNo;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this request.
     */
    public List<Dish> getDishList() {
        return dishList;
    }

    public void setDishList(List<Dish> dishList) {
        this.dishList = dishList;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and dishList is rendered through
        // List.toString and Dish.toString, e.g. dishList=[Dish{id=5, count=2}]; a null field
        // prints as null.
        return "CashierOrderReq{" +
                "orderId=" + orderId +
                ", ticketType='" + ticketType + '\'' +
                ", redo=" + redo +
                ", ticketSource=" + ticketSource +
                ", oldTableNo='" + oldTableNo + '\'' +
                ", dishList=" + dishList +
                '}';
    }

    /**
     * A dish of the order (its row id in the cart) and how many of it to print.
     */
    public static class Dish {
        private Long id;
        private Integer count;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        @Override
        public String toString() {
            // Prints both fields even when they are null, so an entry with no count shows as
            // count=null.
            return "Dish{id=" + id + ", count=" + count + '}';
        }
    }
}
