/*
 * Stand-in for the native camera barcode decoder libcortexdecoder.so (with librus.so), which
 * com.quasavex.decoder.CortexDecoderLibrary drives. The library ships only as a licensed binary;
 * it is not in the tree and on no registry.
 * Written from CortexDecoderLibrary's needs: decoder properties (CRD_Set), licence activation and
 * licence files, and frame decoding. This stand-in keeps the properties, and - as an engine
 * without a licence - refuses every licence (response code -1 = invalid) and decodes nothing.
 */
package cortexdecoder;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CortexDecoderNative {
    /** Response code for a licence the engine does not accept. */
    public static final int LICENSE_INVALID = -1;

    private static final Map<Integer, Object> PROPERTIES = new ConcurrentHashMap<>();

    private CortexDecoderNative() {
    }

    public static int setProperty(int property, int value) {
        PROPERTIES.put(property, value);
        return 0;
    }

    public static int setProperty(int property, ByteBuffer value) {
        byte[] copy = new byte[value == null ? 0 : value.remaining()];
        if (value != null) {
            value.duplicate().get(copy);
        }
        PROPERTIES.put(property, copy);
        return 0;
    }

    /** The value last set for a property, or null. */
    public static Object getProperty(int property) {
        return PROPERTIES.get(property);
    }

    /** Online activation with a key: refused. */
    public static int activateLicense(String key) {
        return LICENSE_INVALID;
    }

    /** A licence file's content: refused. */
    public static int loadLicenseFile(String content) {
        return LICENSE_INVALID;
    }

    /** The device id a licence would be bound to. */
    public static String deviceId() {
        return "";
    }

    /**
     * Decodes one grey frame; returns {nativeSymbologyType, text} or null. Without a licence the
     * engine finds nothing.
     */
    public static Object[] decode(ByteBuffer frame, int width, int height, int stride) {
        return null;
    }
}
