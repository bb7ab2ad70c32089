/*
 * Holds the String.format templates for sale activity descriptions; each %s slot is filled in
 * order, such as the threshold and then the reduction for full-reduce text, or N and then the
 * amount for Nth-item offers. The fields are package-private, so only classes in this package can
 * use them. FULL_REDUCE_DESC and FULL_REDUCE_DESC_SHOPPING hold identical text, and the FRONT_
 * variants mark amounts with the ￥ sign.
 */
package com.talvilia.cashpos.db.service;

public class SaleActivityConst {
    /**
     * 满减活动描述
     */
    static final String FULL_REDUCE_DESC = "满%s元减%s元";
    /**
     * 满减活动描述--针对购物车展示
     */
    static final String FULL_REDUCE_DESC_SHOPPING = "满%s元减%s元";
    /**
     *
     * 每满减活动描述
     */
    static final String EACH_FULL_REDUCE_DESC = "每满%s元减少%s元";

    /**
     * 菜品折扣描述
     */
    static final String DISH_DISCOUNT_DESC = "%s折";
    /**
     * 整单折扣描述
     */
    static final String WHOLE_ORDER_DISH_DISCOUNT = "整单%s折";
    /**
     * 满打折
     */
    static final String FULL_DISCOUNT_DESC  = "满%s元享%s折";
    /**
     * 减免
     */
    static final String DERATE_AMOUNT_DESC  = "减免%s元";

    /**
     * 第N份优惠
     */
    static final String NUMBER_ND_REDUCE_DESC = "每购买%s份活动菜品,其中一份减免%s元";

    /**
     * 第N份优惠
     */
    static final String NUMBER_ND_REDUCE_DESC_SIMPLE = "第%s份减免%s元";

    /**
     * 第N份折扣
     */
    static final String NUMBER_ND_DISCOUNT_DESC = "每购买%s份活动菜品,其中一份享受%s折扣";

    /**
     * 第N份指定
     */
    static final String NUMBER_ND_SPECIAL_DESC = "每购买%s份活动菜品,其中一份指定价格为%s元";

    /**
     * Short Nth-item fixed-price text: the first slot is N and the second is the price.
     */
    static final String NUMBER_ND_SPECIAL_DESC_SIMPLE = "第%s份%s元";

    /**
     * 第N份优惠
     */
    static final String NUMBER_ND_DISCOUNT_DESC_SIMPLE = "第%s份%s折";

    /**
     * 每满减描述
     */
    static final String FRONT_EACH_FULL_REDUCE_DESC = "每满￥%s减￥%s";
    /**
     * 满减描述
     */
    static final String FRONT_FULL_REDUCE_DESC = "满￥%s减￥%s";

    /**
     * 满折描述
     */
    static final String FRONT_FULL_DISCOUNT_DESC = "满￥%s享%s折";

}
