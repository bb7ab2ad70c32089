/*
 * Encodes bytes as a Z64 string. The data is compressed with zlib, encoded as Base64, and given a
 * CRC-16 computed over the Base64 text. The result is ":Z64:", the data, ":", then the CRC in hex
 * with the high byte first. Returns null when compression or encoding throws IOException.
 */
package com.prideza.sdk2;

import java.io.IOException;
import java.text.MessageFormat;

public class Z64Encoder {

    public static String encodeZ64(byte[] source) {
        try {
            byte[] zlibCompressedData = ZlibCompressor.compress(source);
            byte[] base64CompressedData = Base64Encoder.getInstance().encode(zlibCompressedData);
            short crc16 = crc16(base64CompressedData, 0, base64CompressedData.length);

            return MessageFormat.format(":Z64:{0}:{1}", new String(base64CompressedData),
                    HexUtil2.toHex((byte) (crc16 >> 8)) + HexUtil2.toHex((byte) (crc16 & 0xFF)));

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取一个字节数组的校验码
     *
     * @param buffer 字节数组
     * @param offset 第一位
     * @param length 字节数组长度
     * @return crc16校验码
     */
    public static short crc16(byte[] buffer, int offset, int length) {
        final short genPolynomial = 0x1021;
        short crc = 0x0000;

        // offset and length select the slice to check, and an empty slice returns 0.
        int limit = offset + length;
        for (int i = offset; i < limit; ++i) {
            // The compound assignment truncates to 16 bits, so a negative byte's sign extension is
            // dropped and only its eight bits land in the high byte.
            crc ^= (short) buffer[i] << 8;
            for (byte j = 0; j < 8; ++j) {
                final int crc_short = 0x8000;
                if ((crc & crc_short) != 0) {
                    // Uses polynomial 0x1021 with a zero start value, most significant bit first.
                    // The cast drops the bit that is shifted out.
                    crc = (short) ((crc << 1) ^ genPolynomial);
                } else {
                    crc = (short) (crc << 1);
                }
            }
        }
        return crc;
    }
}
