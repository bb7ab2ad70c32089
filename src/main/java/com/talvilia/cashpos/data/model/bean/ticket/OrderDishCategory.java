/*
 * Plain holder of a category's Long id and String name; both start as null and change only through
 * the setters.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

/**
 * 菜品分类信息 of an order dish.
 */
public class OrderDishCategory {

    //分类id
    private Long id;
    //分类名称
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
