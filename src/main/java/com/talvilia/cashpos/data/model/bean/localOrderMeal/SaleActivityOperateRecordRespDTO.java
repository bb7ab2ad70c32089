/*
 * Records one operation on a sale activity: an integer operation type, the operating role as text,
 * and when the operation happened.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.LocalDate;

public class SaleActivityOperateRecordRespDTO {

    private Integer operateType;

    private String operateRole;

    /**
     * Jackson formats this field with the given pattern and zone whenever it converts it to or
     * from JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private LocalDate operateTime;

    public Integer getOperateType() {
        return operateType;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }

    public String getOperateRole() {
        return operateRole;
    }

    public void setOperateRole(String operateRole) {
        this.operateRole = operateRole;
    }

    public LocalDate getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(LocalDate operateTime) {
        this.operateTime = operateTime;
    }
}
