/*
 * Carries the routing fields shared by a print ticket: shop, device serial, printer brand, print
 * and ticket types, source, syj device id and message id. It also has two booleans, refund and
 * redo. The fields are protected, apart from msgId, so subclasses can set them directly.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

/**
 * Marking the class Cloneable lets a super.clone() call make a shallow, field-by-field copy
 * instead of throwing CloneNotSupportedException. The String and Integer fields in such a copy
 * point to the same objects.
 */
public class TicketDetail implements Cloneable {

    /**
     * These protected boxed fields start as null, so readers must check for null before unboxing
     * them.
     */
    protected Integer shopId;
    protected String deviceSn;
    protected Integer printType;
    protected Integer ticketType;
    protected Integer deviceBrand;
    protected Integer ticketSource;

    /**
     * Both flags default to false until they are set.
     */
    protected boolean refund;
    protected boolean redo;

    /**
     * 消息id
     */
    private String msgId;

    /**
     * Same syj device identifier name as in SyjPrinterTask. This class only stores it.
     */
    protected String syjDeviceId;

    /**
     * msgId is private, unlike the other fields, so subclasses must go through this getter and
     * setMsgId.
     */
    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public Integer getPrintType() {
        return printType;
    }

    public void setPrintType(Integer printType) {
        this.printType = printType;
    }

    public Integer getTicketType() {
        return ticketType;
    }

    public void setTicketType(Integer ticketType) {
        this.ticketType = ticketType;
    }

    public Integer getDeviceBrand() {
        return deviceBrand;
    }

    public void setDeviceBrand(Integer deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public Integer getTicketSource() {
        return ticketSource;
    }

    public void setTicketSource(Integer ticketSource) {
        this.ticketSource = ticketSource;
    }

    public boolean isRefund() {
        return refund;
    }

    public void setRefund(boolean refund) {
        this.refund = refund;
    }

    public boolean isRedo() {
        return redo;
    }

    public void setRedo(boolean redo) {
        this.redo = redo;
    }

    public String getSyjDeviceId() {
        return syjDeviceId;
    }

    public void setSyjDeviceId(String syjDeviceId) {
        this.syjDeviceId = syjDeviceId;
    }
}
