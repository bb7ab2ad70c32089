package com.talvilia.cashpos.data.model.bean.ticket;

import java.util.List;

/**
 * 套餐关联附加菜品dto
 */
public class MealSetTieInSaleShopCarReq {

    // 套餐关联菜品名字
    private String dishGroupName ;

    // 加购菜品ids
    private List<Long> tieInSaleDishIds;
}
