/*
 * Carries the shopping cart id for an activity query, with value equality based on that id alone.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

public class ActivityQueryDTO {
    private Long shopCarId;

    public Long getShopCarId() {
        return shopCarId;
    }

    public void setShopCarId(final Long shopCarId) {
        this.shopCarId = shopCarId;
    }

    /**
     * Two instances are equal when both ids are null or both are equal; canEqual lets a subclass
     * that overrides it refuse equality with this class.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ActivityQueryDTO)) {
            return false;
        }
        ActivityQueryDTO other = (ActivityQueryDTO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$shopCarId = this.getShopCarId();
        Object other$shopCarId = other.getShopCarId();
        if (this$shopCarId == null ? other$shopCarId != null : !this$shopCarId.equals(other$shopCarId)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ActivityQueryDTO;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects share a hash: a null
        // id gives 1 * 59 + 43 = 102, otherwise 59 plus the Long's hash.
        int PRIME = 59;
        int result = 1;
        Object $shopCarId = this.getShopCarId();
        result = result * PRIME + ($shopCarId == null ? 43 : $shopCarId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ActivityQueryDTO(shopCarId=" + this.getShopCarId() + ")";
    }
}
