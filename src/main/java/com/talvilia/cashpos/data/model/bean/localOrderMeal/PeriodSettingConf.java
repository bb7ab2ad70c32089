/*
 * Wraps the list of time-period dish settings in one object whose list starts empty, not null.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import java.util.Collections;
import java.util.List;

public class PeriodSettingConf {

    /**
     * The default is the shared immutable empty list, so supply a new list through the setter
     * rather than adding to this one.
     */
    private List<PeriodSettingDishDTO> periodSettingDishDTOList = Collections.emptyList();


    public List<PeriodSettingDishDTO> getPeriodSettingDishDTOList() {
        return periodSettingDishDTOList;
    }

    public void setPeriodSettingDishDTOList(List<PeriodSettingDishDTO> periodSettingDishDTOList) {
        this.periodSettingDishDTOList = periodSettingDishDTOList;
    }
}
