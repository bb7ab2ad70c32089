/*
 * Request holding one dish row id and its new price; both are boxed types, so either can arrive
 * null.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

/**
 * 修改菜品价格
 */
public class EditDishPriceDTO {

    private Long id;

    private Integer price;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
