/*
 * Builds a byte command made of a bracketed six-byte device id, a fixed product key and the
 * password's ASCII text. The constructor parses both inputs and sets valid; getCommand returns
 * null unless both parses succeeded.
 */
package com.prideza.sdk2;

import java.nio.charset.Charset;

/**
 *  认证指令
 */

public class GpsAuthCommand extends BaseCommand{
    public boolean valid;

    public String password;
    public byte[] passwordBytes;
    public byte[] deviceIdBytes;

    public final byte[] productKey;

    public GpsAuthCommand(String deviceId, String password) {
        valid = false;
        passwordBytes = new byte[4];
        deviceIdBytes = new byte[6];

        productKey = "YJKE02GPRINTERGPS".getBytes(Charset.forName("ascii"));
        boolean ret1 = NetworkUtils.parseMacAddress(deviceId, deviceIdBytes);
        boolean ret2 = NetworkUtils.parseIp(password, passwordBytes);

        // Both the device id and the password must parse; on failure password stays null and valid
        // stays false.
        if (ret1 && ret2) {
            this.password = password;
            valid = true;
        } else {
            valid = false;
        }
    }

    @Override
    public byte[] getCommand() {
        if (!valid) {
            return null;
        }

        byte[] pass = password.getBytes(Charset.forName("ascii"));
        // Length is 9 header bytes plus the key and the password, e.g. a 7-character password
        // gives 9 + 17 + 7 = 33 bytes.
        byte[] cmd = new byte[9 + productKey.length + pass.length];

        // B[XXXXXX] + YJKE02GPRINTERGPS + password
        cmd[0] = 'B';
        cmd[1] = '[';
        cmd[2] = deviceIdBytes[0];
        cmd[3] = deviceIdBytes[1];
        cmd[4] = deviceIdBytes[2];
        cmd[5] = deviceIdBytes[3];
        cmd[6] = deviceIdBytes[4];
        cmd[7] = deviceIdBytes[5];
        cmd[8] = ']';

        System.arraycopy(productKey, 0, cmd, 9, productKey.length);
        System.arraycopy(pass, 0, cmd, 9 + productKey.length, pass.length);

        return cmd;
    }
}
