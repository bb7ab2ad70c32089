/*
 * Describes one ordered dish line: its quantities, prices, flavor, size and side choices, set-meal
 * parts, and delivery or packing details. Validation requires a count from 1 to 99, exactly one
 * size, and non-null flavor and side lists, and it cascades into each element. getActualCount
 * gives the portions actually ordered.
 */
package com.talvilia.cashpos.data.model.bean.ticket;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * 订单菜品item
 */
public class OrderDishItem {

    /**
     * A long id below 1 fails validation.
     */
    @Min(value = 1, message = "id需>0")
    private long id;

    //菜品名
    private String dishName;

    //菜品图片
    private String image;

    //菜品数量(不能超过99)
    @Max(value = 99, message ="菜品数量不能超过99" )
    @Min(value = 1, message = "count需>0")
    private int count;

    /**赠送数量*/
    private int giveNum;

    /** 退菜数量 */
    private int exitNum ;

    /** 退菜数量--线下退菜*/
    private int exitAmountDishNum ;

    //菜品金额,单位 分
    private int totalPrice;

    //单价（特价菜品：特价单价）
    private int singlePrice;
    //原始单价（特价菜品：原始单价）
    private int originalSinglePrice;

    //菜品口味
    @NotNull(message = "flavorList不能为null")
    @Valid
    private List<OrderDishFlavor> flavorList;

    //菜品规格
    @NotNull(message = "请选择一个规格")
    @Valid
    @Size(min = 1, max = 1, message = "请选择一个规格")
    private List<OrderDishSize> sizeList;

    //菜品配菜
    @NotNull(message = "dishSideList不能为null")
    @Valid
    private List<OrderDishSide> dishSideList;

    //菜品类型
    private int dishType = 0;
    //菜品分类信息
    private OrderDishCategory category;

    //特价菜品配置
    private SpecialPriceDishConf specialPriceDishConf;

    //特价菜品ID
    private Long specialPriceDishId;

    //套餐明细
    private List<OrderDishItem> mealSetDetail;

    //套餐关联菜品名字
    private String dishGroupName;

    //客户ID
    private String openId;
    //微信昵称
    private String nickName;
    //菜品打包费
    private Integer dishPackageFee;

    //附加菜品
    private List<MealSetTieInSaleShopCarReq> tieInSaleExtraInfos;

    private String avatarUrl;

    //临时ID - 主要针对购物车
    private String tempId;

    //0 为普通菜品，  1为蜂鸟菜品
    private int type = 0;
    //打包数量
    private int packageNum;

    /**
     * Plain flag next to packageNum; it defaults to false.
     */
    private boolean showPackageNum;

    /** 实际点的份数 */
    public int getActualCount(){
        // Subtracts gifted and returned portions from count but not exitAmountDishNum; e.g. count
        // 5, giveNum 1 and exitNum 2 give 2.
        return this.count - this.giveNum - this.exitNum;
    }
}
