/*
 * Carries one flavor group's settings: id, name, multi-select flag, required flag and maximum
 * flavor count. It can be filled through plain setters or through a fluent chain. The chain starts
 * with builder(), each named method sets one field and returns the same object, and build() ends
 * it by returning that object. No copy is made at any step, so the built result and the object the
 * chain worked on are one instance.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal;

import java.io.Serializable;

public class FlavorGroupDTO implements Serializable {

    private Integer flavorGroupId;
    private String flavorName;
    private Integer isMulti;
    private Integer isMust;
    private Integer maxFlavor;

    /**
     * Only creates an empty instance, so every field stays null until set.
     */
    public static FlavorGroupDTO builder(){
        return new FlavorGroupDTO();
    }

    /**
     * The fluent setters change this instance and return it, so calls can be chained in any order,
     * e.g. builder().flavorGroupId(3).isMust(1).build().
     */
    public FlavorGroupDTO flavorGroupId(Integer flavorGroupId) {
        this.flavorGroupId = flavorGroupId;
        return this;
    }

    public FlavorGroupDTO isMulti(Integer isMulti) {
        this.isMulti = isMulti;
        return this;
    }

    public FlavorGroupDTO isMust(Integer isMust) {
        this.isMust = isMust;
        return this;
    }

    public FlavorGroupDTO maxFlavor(Integer maxFlavor) {
        this.maxFlavor = maxFlavor;
        return this;
    }

    public FlavorGroupDTO flavorName(String flavorName) {
        this.flavorName = flavorName;
        return this;
    }

    public String getFlavorName() {
        return flavorName;
    }

    /**
     * The plain setters write the same fields as the fluent methods, so the two styles can be
     * mixed on one object.
     */
    public void setFlavorName(final String flavorName) {
        this.flavorName = flavorName;
    }

    public Integer getFlavorGroupId() {
        return flavorGroupId;
    }

    public void setFlavorGroupId(final Integer flavorGroupId) {
        this.flavorGroupId = flavorGroupId;
    }

    public Integer getIsMulti() {
        return isMulti;
    }

    public void setIsMulti(final Integer isMulti) {
        this.isMulti = isMulti;
    }

    public Integer getIsMust() {
        return isMust;
    }

    public void setIsMust(final Integer isMust) {
        this.isMust = isMust;
    }

    public Integer getMaxFlavor() {
        return maxFlavor;
    }

    public void setMaxFlavor(final Integer maxFlavor) {
        this.maxFlavor = maxFlavor;
    }

    @Override
    public String toString() {
        return "FlavorGroupDTO{" +
                "flavorGroupId=" + flavorGroupId +
                ", flavorName='" + flavorName + '\'' +
                ", isMulti=" + isMulti +
                ", isMust=" + isMust +
                ", maxFlavor=" + maxFlavor +
                '}';
    }
    /**
     * Returns this with no checks, so any field not set in the chain remains null.
     */
    public FlavorGroupDTO build(){
        return this;
    }
}
