/*
 * Converts bytes to uppercase hexadecimal text, two characters per byte, high nibble first.
 */
package com.prideza.sdk2;

public class HexUtil2 {
  public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
  public static final char[] HEX_CHARS_ALT = "0123456789ABCDEF".toCharArray();

  public static String toHex(byte b) {
    char[] chars = new char[2];
    // Masking with 0xFF maps the signed byte into 0..255, so -1 becomes 255 and prints FF instead
    // of indexing with a negative value.
    int v = b & 0xFF;
    chars[0] = HEX_CHARS[v >>> 4];
    chars[1] = HEX_CHARS[v & 0x0F];
    return new String(chars);
  }

  public static String toHex(byte[] buff) {
    // Null and empty input both yield an empty string.
    if (buff == null || buff.length == 0) {
      return "";
    }

    char[] chars = new char[2 * buff.length];
    for (int i = 0; i < buff.length; ++i) {
      int v = buff[i] & 0xFF;
      chars[2 * i] = HEX_CHARS[v >>> 4];
      chars[2 * i + 1] = HEX_CHARS[v & 0x0F];
    }
    return new String(chars);
  }

  public static String toHex(byte[] buff, boolean useDefaultChars) {
    if (buff == null || buff.length == 0) {
      return "";
    }

    char[] chars = new char[2 * buff.length];
    for (int i = 0; i < buff.length; ++i) {
      int v = buff[i] & 0xFF;
      // The flag only picks which lookup table supplies the digits.
      if (useDefaultChars) {
        chars[2 * i] = HEX_CHARS[v >>> 4];
        chars[2 * i + 1] = HEX_CHARS[v & 0x0F];
      } else {
        chars[2 * i] = HEX_CHARS_ALT[v >>> 4];
        chars[2 * i + 1] = HEX_CHARS_ALT[v & 0x0F];
      }
    }
    return new String(chars);
  }
}
