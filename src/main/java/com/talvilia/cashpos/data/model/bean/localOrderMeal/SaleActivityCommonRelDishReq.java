/*
 * Wraps a promotion request's dish list so that a validator can require at least one dish and
 * cascade into each SaleActivityDishReqDTO, while fastjson leaves the list out of its output.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

/**
 * @description：商品促销活动关联出的菜品列表
 **/

public class SaleActivityCommonRelDishReq {


    @JSONField(serialize = false)
    @Valid
    @NotEmpty(message = "菜品不能为空")
    public List<SaleActivityDishReqDTO> dishList;

    public List<SaleActivityDishReqDTO> getDishList() {
        return dishList;
    }

    public void setDishList(List<SaleActivityDishReqDTO> dishList) {
        this.dishList = dishList;
    }
}
