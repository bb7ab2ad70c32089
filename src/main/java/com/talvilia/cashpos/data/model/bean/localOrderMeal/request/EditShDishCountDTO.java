/*
 * Request that gives every cart row listed in ids the same count; the single Integer applies to
 * all of them and may be null.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

import java.util.List;

/**
 * 修改购物车菜品数量
 */
public class EditShDishCountDTO {

    private List<Long> ids;

    private Integer count;

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
