/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: label size in millimetres.
 */
package com.rt.printerlibrary.bean;

public class LableSizeBean {
    private final int width;
    private final int height;

    public LableSizeBean(int width, int height) { this.width = width; this.height = height; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
