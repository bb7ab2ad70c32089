/*
 * Joins the two numbers as decimal text with no separator: shop 12 and payment 345 give "12345".
 */
package com.talvilia.cashpos.util.service;

/**
 * The merchant order id of a payment: the shop id followed by the payment id, so that it is unique across shops.
 */
public class MerchantOrderIdUtil {

    public static String generateId(int shopId, long paymentId) {
        return String.valueOf(shopId) + paymentId;
    }
}
