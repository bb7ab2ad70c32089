/*
 * Holds the chosen size of a dish with its id, name and price; validation rejects an id below 1,
 * and toString renders it as JSON.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

import com.talvilia.cashpos.db.service.Json;

import javax.validation.constraints.Min;

public class OrderDishSize {

    //菜品规格id
    @Min(value = 1, message = "id需>0")
    private long id;
    //菜品规格名字
    private String sizeName;
    //菜品金额
    private int price;

    @Override
    public String toString() {
        return Json.toJson(this);
    }
}
