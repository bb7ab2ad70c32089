/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: a print position in dots.
 */
package com.rt.printerlibrary.bean;

public class Position {
    public int x;
    public int y;

    public Position(int x, int y) { this.x = x; this.y = y; }
}
