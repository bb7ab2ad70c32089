/*
 * Builds a frame that carries an IPv4 address as text after byte 66, byte 91, the six MAC address
 * bytes, byte 93 and a fixed 17-byte ASCII key.
 */
package com.prideza.sdk2;

import java.nio.charset.Charset;

public class SetStringValueCommand extends BaseCommand {

    public boolean valid = false;
    public byte[] ipBytes = new byte[4];
    public byte[] addressBytes = new byte[6];
    public final byte[] keyBytes = "YJKE02GPRINTERGPW".getBytes(Charset.forName("ascii"));
    public String ip;

    public SetStringValueCommand(String macAddress, String ip) {
        boolean verifyMac = NetworkUtils.parseMacAddress(macAddress, addressBytes);
        boolean verifyIp = NetworkUtils.parseIpAllowZero(ip, ipBytes);
        // The command is valid only when both the MAC and the IP parse; otherwise ip stays null
        // and getCommand returns null.
        if (verifyMac && verifyIp) {
            this.ip = ip;
            valid = true;
        } else {
            valid = false;
        }
    }

    @Override
    public byte[] getCommand() {
        if (!valid)
            return null;

        byte[] ipAsciiBytes = this.ip.getBytes(Charset.forName("ascii"));
        byte[] bytes = new byte[9 + keyBytes.length + ipAsciiBytes.length];
        int index = 0;
        bytes[index++] = 66;
        bytes[index++] = 91;

        for (byte b : addressBytes)
            bytes[index++] = b;
        bytes[index++] = 93;
        for (byte b : keyBytes)
            bytes[index++] = b;
        for (byte b : ipAsciiBytes) {
            bytes[index++] = b;
        }

        return bytes;
    }


}
