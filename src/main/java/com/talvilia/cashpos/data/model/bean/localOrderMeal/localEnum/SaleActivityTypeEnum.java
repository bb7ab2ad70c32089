/*
 * Lists the kinds of sale activity. Each constant carries a numeric type code, a description and a
 * separate sort rank, and a map built once gives lookup from type code to constant.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.localEnum;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum SaleActivityTypeEnum {
    DISH_DISCOUNT(1, "菜品折扣活动", 2),

    DISH_NUMBER_N_DISCOUNT(2, "菜品第N份优惠活动", 1),

    DISH_FULL_DISCOUNT(3, "菜品满折活动", 4),

    DISH_FULL_REDUCE(4, "菜品满减活动", 3),

    DISH_WHOLE_ORDER_DISCOUNT(5, "菜品整单折扣活动", 5),
    ;

    /**
     * Keyed by type when the enum initialises; Collectors.toMap throws on duplicate keys, so each
     * new constant needs its own type code or class loading fails.
     */
    private static final Map<Integer, SaleActivityTypeEnum> TYPE_TO_ENUM_MAP =
        Arrays.stream(values())
            .collect(Collectors.toMap(
                SaleActivityTypeEnum::getType,
                Function.identity()
            ));

    private int type;
    private String desc;
    /**
     * Ranking independent of type: DISH_NUMBER_N_DISCOUNT has type 2 but sort 1, while
     * DISH_DISCOUNT has type 1 but sort 2.
     */
    private final int sort;

    SaleActivityTypeEnum(int type, String desc, int sort) {
        this.type = type;
        this.desc = desc;
        this.sort = sort;
    }

    /**
     * Returns null for any code with no constant, e.g. fromType(6).
     */
    public static SaleActivityTypeEnum fromType(int type) {
        return TYPE_TO_ENUM_MAP.get(type);
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getSort() {
        return this.sort;
    }
}
