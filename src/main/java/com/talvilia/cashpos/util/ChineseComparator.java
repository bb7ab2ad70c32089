/*
 * Orders strings by first turning the Chinese numerals 一 to 八 into ASCII digits, so "二楼" sorts
 * before "三楼" as "2楼" before "3楼"; all other text keeps plain String ordering.
 */
package com.talvilia.cashpos.util;

import java.util.Comparator;

public class ChineseComparator implements Comparator<String> {
    @Override
    public int compare(String s1, String s2) {
        return chineseDigitConversion(s1).compareTo(chineseDigitConversion(s2));
    }

    String chineseDigitConversion(String string) {
        return string
            .replaceAll("一", "1")
            .replaceAll("二", "2")
            .replaceAll("三", "3")
            .replaceAll("四", "4")
            .replaceAll("五", "5")
            .replaceAll("六", "6")
            .replaceAll("七", "7")
            .replaceAll("八", "8");
    }
}
