/*
 * Holds one side dish on an order line with its id, name, price and a count that defaults to 1,
 * and toString renders it as JSON.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

import com.talvilia.cashpos.db.service.Json;

import javax.validation.constraints.Min;

public class OrderDishSide {

    //配菜id
    @Min(value = 1, message = "id需>0")
    private int id;
    //配菜名字
    private String dishName;
    //配菜金额
    private int price;

    //配菜数量
    private Integer count = 1;

    public OrderDishSide(){

    }

    /**
     * Leaves count at its default of 1.
     */
    public OrderDishSide(int id, String dishName, int price){
        this.id = id;
        this.dishName = dishName;
        this.price = price;
    }

    /**
     * Sets count explicitly, replacing the default of 1.
     */
    public OrderDishSide(int id, String dishName, int price, int count){
        this.id = id;
        this.dishName = dishName;
        this.price = price;
        this.count = count;
    }

    @Override
    public String toString() {
        return Json.toJson(this);
    }
}
