package com.talvilia.cashpos.data.model.bean.ticket;

/**
 * Both counts default to 0 when they are not set.
 */
public class GiveAndExitDishDTO {


    /**
     * 赠送数量
     */
    private int giveNum ;


    /**
     * 退菜数量  （ 线上退菜是在本专区记录，而不是在菜品参数记录 ，这里只是用于和线下退菜   汇总计算，最终计算本份上金额，并不是    退菜金额 ）
     */
    private int exitNum ;
}
