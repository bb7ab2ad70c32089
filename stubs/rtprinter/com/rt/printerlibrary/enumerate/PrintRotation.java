/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: label text rotation.
 */
package com.rt.printerlibrary.enumerate;

public enum PrintRotation {
    Rotate0(0), Rotate90(90), Rotate180(180), Rotate270(270);

    public final int degrees;

    PrintRotation(int degrees) { this.degrees = degrees; }
}
