/*
 * Describes one set-meal item in a cashier cart: its dish, size, category and count, plus its box,
 * flavor choices, sides, remarks and a price. Lombok generates getters, setters, equals, hashCode,
 * toString, both constructors and a builder.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Only the no-args constructor starts the three lists empty; the builder and all-args constructor
 * keep whatever they are given, so a list left unset there stays null.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CashierShCarMealSetDTO  {
    /**
     * id
     */
    private Long id;
    /**
     * 菜品名称
     */
    private String dishName;

    /**
     * 数量
     */
    private Integer count;
    /**
     * 规格id
     */
    private Long sizeId;
    /**
     * 菜品id
     */
    private Long dishId;
    /**
     * 规格名称
     */
    private String sizeName;
    /**
     * 种类id
     */
    private Integer categoryId;
    /**
     * 盒子信息
     */
    private CashierShCarBoxInfoDTO boxInfo;
    /**
     * 口味详情
     */
    private List<CashierShCarFlavorDetailDTO> flavorDetailList = new ArrayList<>();
    /**
     * 餐配
     */
    private List<CashierShCarSideDTO> sideList = new ArrayList<>();
    /**
     * 备注信息
     */
    private List<CashierShCarRemarkInfoDTO> remarkInfoList = new ArrayList<>();
    /**
     * 价格
     */
    private Integer price;
}
