package com.talvilia.cashpos.data.model.bean.localOrderMeal;

/**
 * Plain data holder for an entry keyed by a dish size id, with a rule description, two primitive
 * flags and two boxed limit fields, plus a toString that prints every field. The primitive flags
 * default to false when unset. sizeId, limitPurchaseType and maxNum stay null until they are set,
 * so callers must check for null before unboxing them.
 */
public class CashierDishListActyDTO {
    private Long sizeId;
    private String ruleDesc;
    private boolean timeLimitFlag;
    /**
     * Boolean rather than boolean, so it has three states: true, false, and null when unset.
     */
    private Boolean limitPurchaseType;
    /**
     * Null when no value was set; unboxing it to int then throws a NullPointerException.
     */
    private Integer maxNum; //最多点菜数
    private boolean sameDishFlag;

    public Long getSizeId() {
        return sizeId;
    }

    public void setSizeId(Long sizeId) {
        this.sizeId = sizeId;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public boolean isTimeLimitFlag() {
        return timeLimitFlag;
    }

    public void setTimeLimitFlag(boolean timeLimitFlag) {
        this.timeLimitFlag = timeLimitFlag;
    }

    public Boolean getLimitPurchaseType() {
        return limitPurchaseType;
    }

    public void setLimitPurchaseType(Boolean limitPurchaseType) {
        this.limitPurchaseType = limitPurchaseType;
    }

    public Integer getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(Integer maxNum) {
        this.maxNum = maxNum;
    }

    public boolean isSameDishFlag() {
        return sameDishFlag;
    }

    public void setSameDishFlag(boolean sameDishFlag) {
        this.sameDishFlag = sameDishFlag;
    }

    @Override
    public String toString() {
        return "CashierDishListActyDTO{" +
                "sizeId=" + sizeId +
                ", ruleDesc='" + ruleDesc + '\'' +
                ", timeLimitFlag=" + timeLimitFlag +
                ", limitPurchaseType=" + limitPurchaseType +
                ", maxNum=" + maxNum +
                ", sameDishFlag=" + sameDishFlag +
                '}';
    }
}
