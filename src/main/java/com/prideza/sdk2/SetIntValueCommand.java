/*
 * Builds the same frame layout as the boolean command, with byte 66, 91, six address bytes, 93 and
 * a fixed 17-byte ASCII key, but ends with the decimal text of an integer; it returns null when
 * the MAC did not parse.
 */
package com.prideza.sdk2;

import java.nio.charset.Charset;

public class SetIntValueCommand extends BaseCommand {


    public int number;
    public byte[] addressBytes = new byte[6];
    public static final byte[] keyBytes="YJKE02GPRINTERGPt".getBytes(Charset.forName("ascii"));
    public boolean valid;

    public SetIntValueCommand(String macAddress, int number) {
        this.number = number;
        valid = NetworkUtils.parseMacAddress(macAddress, addressBytes);
    }

    @Override
    public byte[] getCommand() {
        if (valid) {
            // The number is sent as its decimal digits, so 25 adds two bytes for a 28-byte frame,
            // and -5 also adds two bytes including the minus sign.
            byte[] numberAsciiBytes = Integer.toString(number).getBytes(Charset.forName("ascii"));
            byte[] frame = new byte[9 + keyBytes.length + numberAsciiBytes.length];
            int index = 0;
            frame[index++] = 67 - 1;
            frame[index++] = 91;
            //封包
            for (byte b : addressBytes)
                frame[index++] = b;
            frame[index++] = 93;

            for (byte b : keyBytes)
                frame[index++] =b;

            for (byte b : numberAsciiBytes)
                frame[index++] = b;

            return frame;
        }


        return null;
    }
}
