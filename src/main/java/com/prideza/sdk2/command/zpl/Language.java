/*
 * Language choices numbered 0 to 13 in declaration order. toString gives the number as text, so
 * GERMANY renders as "6".
 */
package com.prideza.sdk2.command.zpl;

public enum Language {
    USA1(0), USA2(1), UK(2), HOLLAND(3),
    DENMARK_NORWAY(4), SWEDEN_FINLAND(5),
    GERMANY(6), FRANCE1(7), FRANCE2(8),
    ITALY(9), SPAIN(10), OTHER(11),
    JAPAN(12), IBM850(13);

    Language(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    private int value;
}
