/*
 * Deflates data into a zlib stream in memory; the result is read only after the try block closes
 * the stream, because closing writes the final block and checksum.
 */
package com.prideza.sdk2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;

/** zlib (RFC 1950) compression, as the printer's BITMAP/Z64 data takes it. */
public class ZlibCompressor {

    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length / 2));
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(out)) {
            deflater.write(data);
        }
        return out.toByteArray();
    }
}
