/*
 * Stand-in for the SPRT printer SDK's bundled QR encoder (com.printer.sdk.zxing; no source in the tree), written from
 * its caller com.talvilia.cashpos.util.QRcodeUtil; the work is done by the served zxing core (com.google.zxing).
 */
package com.printer.sdk.zxing;

import com.printer.sdk.zxing.common.BitMatrix;
import com.printer.sdk.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class MultiFormatWriter {
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
            throws WriterException {
        Map<com.google.zxing.EncodeHintType, Object> h = new EnumMap<>(com.google.zxing.EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<EncodeHintType, ?> e : hints.entrySet()) {
                Object v = e.getValue();
                h.put(e.getKey().real, v instanceof ErrorCorrectionLevel ? ((ErrorCorrectionLevel) v).real : v);
            }
        }
        try {
            return new BitMatrix(new com.google.zxing.MultiFormatWriter().encode(contents, format.real, width, height, h));
        } catch (com.google.zxing.WriterException | IllegalArgumentException e) {
            throw new WriterException(e);
        }
    }
}
