/*
 * Builds a fixed-layout command frame from a MAC address and a boolean: byte 66, byte 91, the six
 * address bytes, byte 93, a fixed 17-byte ASCII key, then one flag byte, 49 for true and 48 for
 * false.
 */
package com.prideza.sdk2;

import java.nio.charset.Charset;

public class SetBoolFlagCommand extends BaseCommand {
    

    public boolean flag;
    public byte[] addressBytes = new byte[6];
    public static final byte[] keyBytes="YJKE02GPRINTERGPD".getBytes(Charset.forName("ascii"));
    public boolean valid;

    public SetBoolFlagCommand(String macAddress,boolean flag) {
        this.flag = flag;
        valid = NetworkUtils.parseMacAddress(macAddress, addressBytes);
    }

    @Override
    public byte[] getCommand() {
        // When the address did not parse, no frame is built and null is returned.
        if (valid) {
            // Nine fixed and address bytes, the 17-byte key and one flag byte give 27 bytes.
            byte[] frame = new byte[9 + keyBytes.length + 1];
            int index = 0;
            frame[index++] = 67 - 1;
            frame[index++] = 91;
            for (byte b : addressBytes)
                frame[index++] = b;
            frame[index++] = 93;
            for (byte b : keyBytes)
                frame[index++] =b;

            if(flag)
                frame[index++] = 49;
            else
                frame[index++] = 48;

            return frame;
        }


        return null;
    }
}
