/*
 * Request that packs or unpacks all listed dish rows at once; packFlag is a Boolean, so null is
 * possible besides true and false.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

import java.util.List;

/**
 * 菜品打包/取消打包
 */
public class PackDishDTO {

    private List<Long> ids;

    private Boolean packFlag;

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public Boolean getPackFlag() {
        return packFlag;
    }

    public void setPackFlag(Boolean packFlag) {
        this.packFlag = packFlag;
    }
}
