/*
 * A stateless singleton around android.util.Base64 with NO_WRAP, which leaves out the line breaks
 * the DEFAULT flag would insert.
 */
package com.prideza.sdk2;

import android.util.Base64;

/** Base64 without line breaks (Z64 data must be one line). */
public class Base64Encoder {

    private static final Base64Encoder INSTANCE = new Base64Encoder();

    public static Base64Encoder getInstance() {
        return INSTANCE;
    }

    public byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
