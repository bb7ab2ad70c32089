/*
 * A ByteArrayOutputStream whose byte-array and string writes skip null quietly, so callers can
 * append optional parts without checks.
 */
package com.prideza.sdk2;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/** Growing byte buffer a command is written into; writes never throw. */
public class CommandBuffer extends ByteArrayOutputStream {

    public CommandBuffer(int size) {
        super(size);
    }

    @Override
    public synchronized void write(byte[] bytes) {
        if (bytes != null) {
            write(bytes, 0, bytes.length);
        }
    }

    /**
     * Byte overload that forwards to the int write, which stores the low 8 bits.
     */
    public synchronized void write(byte b) {
        super.write(b);
    }

    public void write(String text, Charset charset) {
        if (text != null) {
            write(text.getBytes(charset));
        }
    }

    public void append(byte[] bytes) {
        write(bytes);
    }
}
