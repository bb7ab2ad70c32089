/*
 * Describes one print task for a syj printer device, keyed by shop, stall, printer and order. It
 * carries the printable content, the ticket type and print type, and the push and print result
 * codes. PrintResult lists the print-outcome codes. retry, handoverLogoutFlag and doUpdate are
 * plain flags that start false and are changed only through their setters.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

import java.util.Date;

/**
 * syj打印任务
 **/
public class SyjPrinterTask {

    /**
     * Codes run 0 to 3 in declaration order: not received, received, print success and print fail.
     * Both code and desc are public finals, and each also has a getter that returns the same
     * value.
     */
    public static enum PrintResult {
        NOT_RECEIVED(0, "未接收"),
        RECEIVED(1, "已接收"),
        PRINT_SUCCESS(2, "打印成功"),
        PRINT_FAIL(3, "打印失败"),
        ;

        public final int code;
        public final String desc;

        private PrintResult(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return this.code;
        }

        public String getDesc() {
            return this.desc;
        }
    }

    /**
     * id and shopId are primitives, so an unset task reads 0 here, not null.
     */
    private long id;
    private int shopId;
    private Date createTime;
    private Date updateTime;
    /**
     * These boxed Integer fields can be null, unlike shopId, so callers must check for null before
     * unboxing them.
     */
    private Integer stallId;
    private Integer syjPrinterId;
    private String syjDeviceId;
    private String orderNo;
    private String takeNo;
    private String tableNo;
    private String mealCardNo;
    private String content;
    private Integer printType;
    private Integer ticketType;
    /** syj推送结果 */
    private Integer tpnsResult;
    /** 打印结果 */
    private Integer printResult;
    /** 是否需要重试 */
    private boolean retry = false;
    /** 是否为交接班任务 */
    private boolean handoverLogoutFlag = false;
    /** 订单编号已存在，是否执行更新Task操作 */

    private boolean doUpdate = false;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getStallId() {
        return stallId;
    }

    public void setStallId(Integer stallId) {
        this.stallId = stallId;
    }

    public Integer getSyjPrinterId() {
        return syjPrinterId;
    }

    public void setSyjPrinterId(Integer syjPrinterId) {
        this.syjPrinterId = syjPrinterId;
    }

    public String getSyjDeviceId() {
        return syjDeviceId;
    }

    public void setSyjDeviceId(String syjDeviceId) {
        this.syjDeviceId = syjDeviceId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTakeNo() {
        return takeNo;
    }

    public void setTakeNo(String takeNo) {
        this.takeNo = takeNo;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public String getMealCardNo() {
        return mealCardNo;
    }

    public void setMealCardNo(String mealCardNo) {
        this.mealCardNo = mealCardNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public Integer getTpnsResult() {
        return tpnsResult;
    }

    public void setTpnsResult(Integer tpnsResult) {
        this.tpnsResult = tpnsResult;
    }

    /**
     * Returns the stored print result as a raw Integer. The class never converts it to or from
     * PrintResult, so any mapping to those codes is done by the caller.
     */
    public Integer getPrintResult() {
        return printResult;
    }

    public void setPrintResult(Integer printResult) {
        this.printResult = printResult;
    }

    /**
     * Returns the retry flag, which is false until setRetry(true) is called.
     */
    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    /**
     * Returns whether this task belongs to a shift handover. It defaults to false.
     */
    public boolean isHandoverLogoutFlag() {
        return handoverLogoutFlag;
    }

    public void setHandoverLogoutFlag(boolean handoverLogoutFlag) {
        this.handoverLogoutFlag = handoverLogoutFlag;
    }

    /**
     * Per its field comment, tells the caller to update an existing task instead of inserting one
     * when the order number already exists. The class itself only stores the flag.
     */
    public boolean isDoUpdate() {
        return doUpdate;
    }

    public void setDoUpdate(boolean doUpdate) {
        this.doUpdate = doUpdate;
    }
}
