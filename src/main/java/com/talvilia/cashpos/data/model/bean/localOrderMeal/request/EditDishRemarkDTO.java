/*
 * Request that sets the remark on dish rows. Preset entries in remarkList and typed text in
 * inputRemark are separate fields, so both can be sent in one call; every field is boxed or a
 * reference, so any of them may be null.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

import com.talvilia.cashpos.data.model.bean.orderMeal.RemarkInfo;

import java.util.List;

/**
 * 修改菜品备注；套餐内的菜品由 ids（套餐）加 mealSetDetailId 指定
 */
public class EditDishRemarkDTO {

    private List<Long> ids;

    private Long mealSetDetailId;

    private List<RemarkInfo> remarkList;

    private String inputRemark;

    /**
     * Getters and setters pass list references straight through, so a caller that changes the list
     * afterwards changes this request too.
     */
    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public Long getMealSetDetailId() {
        return mealSetDetailId;
    }

    public void setMealSetDetailId(Long mealSetDetailId) {
        this.mealSetDetailId = mealSetDetailId;
    }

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
