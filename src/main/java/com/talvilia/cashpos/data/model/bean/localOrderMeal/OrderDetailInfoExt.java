/*
 * Wraps a single take-food flag for an order detail as a boxed Integer, which is null until set.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

public class OrderDetailInfoExt {

    private Integer takeFoodFlag;

      public Integer getTakeFoodFlag() {
        return takeFoodFlag;
    }

    public void setTakeFoodFlag(final Integer takeFoodFlag) {
        this.takeFoodFlag = takeFoodFlag;
    }
}
