/*
 * Holds one remark text of a shop with its numeric remark type. shopId and remarkType are
 * primitive int, so an unset value reads as 0 and cannot be told apart from a real 0; the boxed id
 * stays null until set.
 */
package com.talvilia.cashpos.db.entity;

/**
 * 备注（dish_remark 表）
 */
public class DishRemarkEntity {

    private Long id;

    private int shopId;

    private int remarkType;

    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getRemarkType() {
        return remarkType;
    }

    public void setRemarkType(int remarkType) {
        this.remarkType = remarkType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
