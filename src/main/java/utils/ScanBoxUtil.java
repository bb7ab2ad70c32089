/*
 * Turns a recorded sequence of integer key codes into text. handleKeyCodes walks the list and asks
 * keyCodeToChar for each code's character, with a shift flag set only by the code just before it.
 * It then logs the text and empties the caller's list. keyCodeToChar maps digit, letter and
 * punctuation codes to their plain or shifted form and returns an empty string for anything else,
 * including the shift codes themselves.
 */
package utils;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

public class ScanBoxUtil {

    /**
     * The list must be non-null and hold no null elements, since unboxing a null would throw. It
     * is cleared before returning, so the caller's collection is empty afterwards; an empty list
     * gives "".
     */
    public static String handleKeyCodes(ArrayList<Integer> keycodesList) {
        StringBuilder sb = new StringBuilder();
        boolean isShift = false;
        // 检查是否包含59
        boolean contains59 = keycodesList.contains(59);

        // Example [59, 29, 29]: 59 adds "" and sets shift, 29 adds "A" and resets it, 29 adds "a",
        // giving "Aa".
        for (Integer keyCode : keycodesList) {
            sb.append(keyCodeToChar(keyCode, isShift));
            // When 59 appears anywhere in the list it is the only shift marker and 60 counts as an
            // ordinary code; otherwise 60 is the marker. The flag lasts for the next code only.
            if (contains59) {
                isShift = keyCode == 59;
            } else {
                isShift = keyCode == 60;
            }

        }
        LogUtils.d("handleKeyCodes result:"+sb);
        // Clearing here lets the caller reuse the same list for the next batch without leftover
        // codes.
        keycodesList.clear();
        return sb.toString();
    }

    /**
     * Pure lookup with no state; isShift only changes the result for codes that have a shifted
     * form listed below.
     */
    public static String keyCodeToChar(int keyCode, boolean isShift) {
        switch (keyCode) {
            case 8: // 数字1
                return isShift ? "!" : "1";
            case 9: // 数字2
                return isShift ? "@" : "2";
            case 10: // 数字3
                return isShift ? "#" : "3";
            case 11: // 数字4
                return isShift ? "$" : "4";
            case 12: // 数字5
                return isShift ? "%" : "5";
            case 13: // 数字6
                return isShift ? "^" : "6";
            case 14: // 数字7
                return isShift ? "&" : "7";
            case 15: // 数字8
                return isShift ? "*" : "8";
            case 16: // 数字9
                return isShift ? "(" : "9";
            case 7: // 数字0
                return isShift ? ")" : "0";

            case 29: // A
                return isShift ? "A" : "a";
            case 30: // B
                return isShift ? "B" : "b";
            case 31: // C
                return isShift ? "C" : "c";
            case 32: // D
                return isShift ? "D" : "d";
            case 33: // E
                return isShift ? "E" : "e";
            case 34: // F
                return isShift ? "F" : "f";
            case 35: // G
                return isShift ? "G" : "g";
            case 36: // H
                return isShift ? "H" : "h";
            case 37: // I
                return isShift ? "I" : "i";
            case 38: // J
                return isShift ? "J" : "j";
            case 39: // K
                return isShift ? "K" : "k";
            case 40: // L
                return isShift ? "L" : "l";
            case 41: // M
                return isShift ? "M" : "m";
            case 42: // N
                return isShift ? "N" : "n";
            case 43: // O
                return isShift ? "O" : "o";
            case 44: // P
                return isShift ? "P" : "p";
            case 45: // Q
                return isShift ? "Q" : "q";
            case 46: // R
                return isShift ? "R" : "r";
            case 47: // S
                return isShift ? "S" : "s";
            case 48: // T
                return isShift ? "T" : "t";
            case 49: // U
                return isShift ? "U" : "u";
            case 50: // V
                return isShift ? "V" : "v";
            case 51: // W
                return isShift ? "W" : "w";
            case 52: // X
                return isShift ? "X" : "x";
            case 53: // Y
                return isShift ? "Y" : "y";
            case 54: // Z
                return isShift ? "Z" : "z";

            case 68: // `/~
                return isShift ? "~" : "`";
            case 69: // -/_
                return isShift ? "_" : "-";
            case 70: // =/+
                return isShift ? "+" : "=";
            case 71: // [/{
                return isShift ? "{" : "[";
            case 72: // ]/}
                return isShift ? "}" : "]";
            case 73: // \/|
                return isShift ? "|" : "\\";
            case 74: // ;/:
                return isShift ? ":" : ";";
            case 75: // '/"
                return isShift ? "\"" : "'";
            case 76: // //?
                return isShift ? "?" : "/";
            case 56: // ./>
                return isShift ? ">" : ".";
            case 55: // ,/<
                return isShift ? "<" : ",";

            // Unknown codes, including 59 and 60, add nothing to the output instead of failing.
            default:
                return "";
        }
    }


}
