/*
 * Treats a null collection the same as an empty one.
 */
package com.talvilia.cashpos.util.service;

import java.util.Collection;

public class CollectionUtil {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
