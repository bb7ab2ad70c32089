/*
 * Request that sets the remark for the whole order, so unlike EditDishRemarkDTO it names no row
 * ids and carries only preset entries and typed text.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo;

import java.util.List;

/**
 * 修改整单备注
 */
public class EditDishWholeRemarkDTO {

    private List<RemarkInfo> remarkList;

    private String inputRemark;

    public List<RemarkInfo> getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(List<RemarkInfo> remarkList) {
        this.remarkList = remarkList;
    }

    public String getInputRemark() {
        return inputRemark;
    }

    public void setInputRemark(String inputRemark) {
        this.inputRemark = inputRemark;
    }
}
