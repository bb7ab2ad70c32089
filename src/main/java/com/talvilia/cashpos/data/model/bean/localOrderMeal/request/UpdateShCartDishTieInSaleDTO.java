/*
 * Request to replace the selected meal-set items of one cart item, identified by a primitive long
 * id that defaults to 0.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

import com.talvilia.cashpos.data.model.bean.orderMeal.SelectedMealSet;

import java.util.List;

public class UpdateShCartDishTieInSaleDTO {

    /**
     * 购物车子项id
     */
    private long id;
    /**
     * 搭配菜品
     */
    private List<SelectedMealSet> selectableIdList;

    public UpdateShCartDishTieInSaleDTO() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<SelectedMealSet> getSelectableIdList() {
        return selectableIdList;
    }

    public void setSelectableIdList(List<SelectedMealSet> selectableIdList) {
        this.selectableIdList = selectableIdList;
    }

    /**
     * Prints the id and the list through the list's own toString, so the output depends on how
     * SelectedMealSet renders itself.
     */
    @Override
    public String toString() {
        return "UpdateShCartDishTieInSaleDTO{" +
                "id=" + id +
                ", selectableIdList=" + selectableIdList +
                '}';
    }
}
