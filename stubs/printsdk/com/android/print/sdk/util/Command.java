/*
 * Stand-in for com.android.print.sdk.util.Command (ESC/POS helper of the built-in printer SDK; not in the tree).
 * Written from its caller com.android.device.PrintApi: collects ESC/POS bytes; addBitImage adds a raster image.
 */
package com.android.print.sdk.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import stubs.printer.EscPos;

public class Command {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void addBitImage(Bitmap bitmap) {
        byte[] b = EscPos.raster(bitmap, 0);
        out.write(b, 0, b.length);
    }

    public byte[] getCommand() { return out.toByteArray(); }
}
