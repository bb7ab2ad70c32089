package com.talvilia.cashpos.data.model.bean.localOrderMeal;

/**
 * One special-price entry cached with a dish list row (SpPriceConfDTO); the local services read
 * the activity part of that cache only.
 */
public class CacheSpecialPriceDishDTO {
}
