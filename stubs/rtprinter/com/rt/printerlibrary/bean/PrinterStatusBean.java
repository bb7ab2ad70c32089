/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: a printer status decoded from a DLE EOT reply.
 */
package com.rt.printerlibrary.bean;

public class PrinterStatusBean {
    public byte[] raw;
    public boolean blNoPaper;
    public boolean blCoverOpen;
    public boolean blOffline;
}
