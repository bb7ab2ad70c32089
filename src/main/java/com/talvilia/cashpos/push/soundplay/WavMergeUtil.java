/*
 * Each clip's 44-byte header is read, the first one is kept as the format, and everything after
 * the header goes into an in-memory buffer. buildHeader then patches the sizes, and the file is
 * written in one pass. A clip shorter than 44 bytes adds nothing, and an existing output file is
 * replaced.
 */
package com.talvilia.cashpos.push.soundplay;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Joins WAV clips of one format (the raw voice snippets) into one WAV file: the PCM bodies one
 * after the other behind a fresh 44-byte header that takes its format from the first clip.
 */
public class WavMergeUtil {
    /**
     * The canonical PCM WAV header length; every clip's audio is taken to start right after it.
     */
    private static final int HEADER_SIZE = 44;

    /**
     * A null entry (a character without a sound) is skipped. Every stream is closed.
     */
    public static void mergeWavByInputStream(List<InputStream> inputStreams, File dst) throws IOException {
        byte[] format = null;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (InputStream in : inputStreams) {
            if (in == null) {
                continue;
            }
            try {
                byte[] header = new byte[HEADER_SIZE];
                int read = 0;
                // A read may return fewer bytes than asked for, so this loops until all 44 are in
                // or the stream ends.
                while (read < HEADER_SIZE) {
                    int len = in.read(header, read, HEADER_SIZE - read);
                    if (len < 0) {
                        break;
                    }
                    read += len;
                }
                if (read < HEADER_SIZE) {
                    // A continue inside try still runs finally, so a short clip is closed too.
                    continue;
                }
                if (format == null) {
                    format = header;
                }
                int len;
                while ((len = in.read(buffer)) > 0) {
                    body.write(buffer, 0, len);
                }
            } finally {
                in.close();
            }
        }
        // Reached when every entry was null or too short.
        if (format == null) {
            throw new IOException("no wav input");
        }
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        int dataSize = body.size();
        FileOutputStream out = new FileOutputStream(dst);
        try {
            out.write(buildHeader(format, dataSize));
            body.writeTo(out);
        } finally {
            out.close();
        }
    }

    /** The first clip's header with the RIFF and data sizes set for the joined body. */
    private static byte[] buildHeader(byte[] format, int dataSize) {
        // Works on a copy, leaving the first clip's header array as it was read.
        byte[] header = format.clone();
        header[0] = 'R'; header[1] = 'I'; header[2] = 'F'; header[3] = 'F';
        // The RIFF size is the file length minus 8. For bodies of 1000 and 2000 bytes, dataSize is
        // 3000, giving 3036 here and 3000 at offset 40.
        writeInt(header, 4, dataSize + HEADER_SIZE - 8);
        header[36] = 'd'; header[37] = 'a'; header[38] = 't'; header[39] = 'a';
        writeInt(header, 40, dataSize);
        return header;
    }

    /**
     * Little-endian, as WAV requires: 3000 (0x0BB8) is stored as B8 0B 00 00.
     */
    private static void writeInt(byte[] b, int offset, int value) {
        b[offset] = (byte) (value & 0xff);
        b[offset + 1] = (byte) ((value >> 8) & 0xff);
        b[offset + 2] = (byte) ((value >> 16) & 0xff);
        b[offset + 3] = (byte) ((value >> 24) & 0xff);
    }
}
