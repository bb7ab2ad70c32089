/*
 * Pairs a manual discount label with an amount to cut from the price, as a plain mutable holder
 * whose toString prints both.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

public class ManualSaleDTO {

    private String saleTag;

    /**
     * Boxed, so it stays null until set instead of reading as 0.
     */
    private Integer cutPrice;

    public String getSaleTag() {
        return saleTag;
    }

    public void setSaleTag(String saleTag) {
        this.saleTag = saleTag;
    }

    public Integer getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(Integer cutPrice) {
        this.cutPrice = cutPrice;
    }

    @Override
    public String toString() {
        return "ManualSaleDTO{" +
                "saleTag='" + saleTag + '\'' +
                ", cutPrice=" + cutPrice +
                '}';
    }
}
