/*
 * Request to settle an order, with Bean Validation @NotNull checks on the print and
 * reverse-settlement flags but none on the order id.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

import javax.validation.constraints.NotNull;

public class FinishOrderDTO {
    private Long ordId;
    @NotNull(message = "是否打印结账单不能为空")
    private Boolean printFlag;
    @NotNull(message = "是否反结账标识不能为空")
    private Boolean reverseFlag;

    public Long getOrdId() {
        return ordId;
    }

    public Boolean getPrintFlag() {
        return printFlag;
    }

    public Boolean getReverseFlag() {
        return reverseFlag;
    }

    public void setOrdId(final Long ordId) {
        this.ordId = ordId;
    }

    public void setPrintFlag(final Boolean printFlag) {
        this.printFlag = printFlag;
    }

    public void setReverseFlag(final Boolean reverseFlag) {
        this.reverseFlag = reverseFlag;
    }
}
