/*
 * Summarizes one sale activity with its id, name, type, state and time type codes, plus its dates.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.LocalDate;

public class SaleActivityListRespDTO {
    private Integer activityId;

    private String activityName;

    private Integer activityType;

    private Integer activityState;

    private Integer activityTimeType;

    /**
     * Jackson converts the two LocalDate fields to and from yyyy-MM-dd text in GMT+8, while
     * activityStartDate stays a raw string.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private LocalDate vipAuthorityOpen;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private LocalDate activityEndDate;

    private String activityStartDate;
}
