/*
 * Converts numbers to and from base-32 text, five bits per character with the most significant
 * first, and converts bytes to and from lowercase hex. The base-32 alphabet is the first 32
 * characters of the array, 0-9 then a-v.
 */
package com.ixdevo.fushi.util;

import java.security.InvalidParameterException;

public class HexUtil
{
    /**
     * Encoders mask with 0x1f, so only indices 0..31 are used and w-z are never produced.
     */
    private static final char[] array = "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();
    /**
     * The decoders treat any character at or above 'a' as a letter digit worth 10 or more, and
     * anything below it as a numeric digit.
     */
    private static final int array_at_10 = array[10];
    private static final int array_at_0 = array[0];

    /**
     * <b>保证input > 0</b><br/>
     * 压缩32位的数值
     *
     * @param input 32位数值
     * @return 7位的32进制字符串
     */
    public static String intToS32(int input)
    {
        // 7 characters at 5 bits each cover 35 bits, enough for 32. For example, input 33 gives
        // chunks 1 and 1 at the last two positions, so the result is "0000011".
        char[] result = new char[7];
        for(int i = 0;i < 7;i++)
            result[i] = array[(input >> (6-i) * 5) & 0x1f];

        return new String(result);
    }

    /**
     * <b>保证input > 0</b><br/>
     * 压缩32位的数值
     *
     * @param input 32位数值
     * @return len位的32进制字符串
     */
    public static String intToS32(int input, int len)
    {
        // If len is too short, the high bits are dropped, e.g. intToS32(33, 1) gives "1".
        char[] result = new char[len];
        for(int i = 0;i < len;i++)
            result[i] = array[(input >> (len-1-i) * 5) & 0x1f];

        return new String(result);
    }

    public static int s32ToInt(String input)
    {
        char[] arr = input.toCharArray();
        int result = 0;

        for(int i = 0;i < arr.length;i++)
            result |= ((arr[i] >= array_at_10 ? (arr[i] - array_at_10 + 10) : (arr[i] - array_at_0)) << ((arr.length - 1 - i) * 5));

        return result;
    }

    public static String longToS32(long input)
    {
        // 13 characters at 5 bits each cover 65 bits, enough for a 64-bit long.
        return longToS32(input, 13);
    }

    public static String longToS32(long input, int len)
    {
        char[] result = new char[len];
        for(int i = 0;i < len;i++)
            result[i] = array[(int) ((input >> (len-1-i) * 5) & 0x1f)];

        return new String(result);
    }

    public static long s32ToLong(String input)
    {
        char[] arr = input.toCharArray();
        long result = 0L;

        for(int i = 0;i < arr.length;i++)
            result |= ((long)(arr[i] >= array_at_10 ? (arr[i] - array_at_10 + 10) : (arr[i] - array_at_0)) << ((arr.length - 1 - i) * 5));

        return result;
    }

    /**
     * 把字节码转为小写16进制数值String
     *
     * @param arr 字节码
     * @return 对应字节码的小写16进制数值String
     */
    public static String bytesToHex(byte[] arr)
    {
        char[] result = new char[arr.length * 2];
        int count = 0, temp, a, b;
        for(int i = 0;i < arr.length;i++)
        {
            // The signed byte is lifted to 0..255. 87 is 'a' minus 10, so nibbles 10..15 become
            // 'a'..'f'; byte -1 becomes 255 and then "ff".
            temp = arr[i] < 0 ? 256 + arr[i] : arr[i];
            a = temp / 16;
            b = temp % 16;
            result[count++] = (char) (a + (a < 10 ? '0' : 87));
            result[count++] = (char) (b + (b < 10 ? '0' : 87));
        }

        return String.valueOf(result);
    }

    /**
     * 把小写16进制数值String转为字节码
     *
     * @param str 字节码转16进制数值String
     * @return 16进制数值字符串对应的字节码
     */
    public static byte[] hexToBytes(String str)
    {
        // A null input returns null, and an odd length throws. Digits at or above 'a' are read as
        // lowercase letters, so "ff" gives 15*16+15 = 255, stored as byte -1.
        if(str == null) return null;
        if((str.length() & 1) == 1) throw new InvalidParameterException("str长度必须为偶数");

        char[] chars = str.toCharArray();
        byte[] result = new byte[chars.length / 2];
        int high, low;
        for(int i = 0;i < result.length;i++)
        {
            high = chars[i << 1];
            low = chars[(i << 1) + 1];

            high = high >= 'a' ? (high - 'a' + 10) : (high - '0');
            low = low >= 'a' ? (low - 'a' + 10) : (low - '0');

            result[i] = (byte) (high * 16 + low);
        }

        return result;
    }
}
