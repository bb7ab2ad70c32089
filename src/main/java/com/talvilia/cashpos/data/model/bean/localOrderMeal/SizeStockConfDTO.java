/*
 * Holds the stock settings for one dish size and derives two answers from them: whether the size
 * is sold out, and how many units remain. Both derived methods return early when stockFlag is
 * false. They branch on stockType the same way for null and for types 1, 2 and 3, reading the
 * total for null or 1, the daily count for 2 and both for 3. They differ on unknown types, where
 * isSoldOut returns false and getRealStockNum falls back to the total.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

public class SizeStockConfDTO {
    /**
     * 规格Id
     */
    private Long sizeId;
    /**
     * 是否设置总库存
     */
    private boolean stockFlag;
    /**
     * 总库存量
     */
    private Integer stockNum;
    /**
     * 日剩余库存
     */
    private Integer perDayStockNum;
    /**
     * 库存类型
     */
    private Integer stockType;

    /**
     * When stockFlag is false this always returns false. The counts are unboxed for the
     * comparison, so whichever count a type reads must be non-null when stockFlag is true. Only a
     * count of exactly 0 means sold out; a negative count does not.
     */
    public boolean isSoldOut() {
        if (stockType == null) {
            return stockFlag && stockNum == 0;
        } else {
            switch (stockType) {
                case 1:
                    return stockFlag && stockNum == 0;
                case 2:
                    return stockFlag && perDayStockNum == 0;
                case 3:
                    // Type 3 is sold out when either count reaches 0. For example, a total of 5
                    // with a daily count of 0 gives true.
                    return (stockFlag && stockNum == 0) || (stockFlag && perDayStockNum == 0);
                default:
                    return false;
            }
        }
    }

    /**
     * Returns -1 when no stock is set, so callers must treat -1 as unlimited rather than as a
     * count. Type 2 reports the daily count, type 3 the lower of the total and daily counts, while
     * null and unknown types fall back to the total.
     */
    public Integer getRealStockNum() {
        if(!stockFlag){
            return -1;
        }
        if (stockType == null) {
            return stockNum;
        } else {
            switch (stockType) {
                case 1:
                    return stockNum;
                case 2:
                    return perDayStockNum;
                case 3:
                    // Example: a total of 10 with a daily count of 3 returns 3; a total of 2 with
                    // a daily count of 3 returns 2.
                    return Math.min(stockNum, perDayStockNum);
                default:
                    return stockNum;
            }
        }
    }

    public Long getSizeId() {
        return sizeId;
    }

    public void setSizeId(Long sizeId) {
        this.sizeId = sizeId;
    }

    public boolean isStockFlag() {
        return stockFlag;
    }

    public void setStockFlag(boolean stockFlag) {
        this.stockFlag = stockFlag;
    }

    public Integer getStockNum() {
        return stockNum;
    }

    public void setStockNum(Integer stockNum) {
        this.stockNum = stockNum;
    }

    public Integer getPerDayStockNum() {
        return perDayStockNum;
    }

    public void setPerDayStockNum(Integer perDayStockNum) {
        this.perDayStockNum = perDayStockNum;
    }

    public Integer getStockType() {
        return stockType;
    }

    public void setStockType(Integer stockType) {
        this.stockType = stockType;
    }

    @Override
    public String toString() {
        return "SizeStockConfDTO{" +
                "sizeId=" + sizeId +
                ", stockFlag=" + stockFlag +
                ", stockNum=" + stockNum +
                ", perDayStockNum=" + perDayStockNum +
                ", stockType=" + stockType +
                '}';
    }
}
