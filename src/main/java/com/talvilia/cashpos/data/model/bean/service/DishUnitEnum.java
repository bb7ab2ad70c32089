/*
 * Maps dish weight units to integer multiples of the base unit (1, 50, 500, 1000) and resolves a
 * unit from its display name or checks whether a multiple is known.
 */
package com.talvilia.cashpos.data.model.bean.service;

/**
 * 菜品单位
 */
public enum DishUnitEnum {
    G(1,"克"),
    L(50,"两"),
    J(500,"斤"),
    GJ(1000,"公斤");

    //计量倍数
    private int multiple;

    //单位名称
    private String unitName;

    DishUnitEnum(int multiple, String unitName) {
        this.multiple = multiple;
        this.unitName = unitName;
    }

    public int getMultiple() {
        return multiple;
    }

    /**
     * Compares names exactly, so an unknown name or null matches nothing and throws a
     * RuntimeException instead of returning null.
     */
    public static DishUnitEnum getDishUnitEnumByUnitName(String unitName){
        for (DishUnitEnum due : DishUnitEnum.values()) {
            if (due.unitName.equals(unitName)){
                return due;
            }
        }
        throw new RuntimeException("未知的菜品单位类型");
    }

    /**
     * Unboxes the argument, so null throws NullPointerException; for example, 500 returns true and
     * 100 returns false.
     */
    public static Boolean checkExist(Integer multiple){
        DishUnitEnum[] dues = DishUnitEnum.values();
        for (DishUnitEnum due : dues) {
            if (due.multiple == multiple){
                return true;
            }
        }
        return false;
    }
}
