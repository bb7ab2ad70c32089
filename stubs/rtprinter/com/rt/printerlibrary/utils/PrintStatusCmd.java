/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: the status queries: the name spells the bytes (10 04 02 = DLE EOT 2).
 */
package com.rt.printerlibrary.utils;

public enum PrintStatusCmd {
    cmd_print_100401(new byte[]{0x10, 0x04, 0x01}),
    cmd_print_100402(new byte[]{0x10, 0x04, 0x02}),
    cmd_print_100403(new byte[]{0x10, 0x04, 0x03}),
    cmd_print_100404(new byte[]{0x10, 0x04, 0x04});

    private final byte[] bytes;

    PrintStatusCmd(byte[] bytes) { this.bytes = bytes; }

    public byte[] getBytes() { return bytes.clone(); }

    /** Decodes the one-byte reply to this query. */
    public com.rt.printerlibrary.bean.PrinterStatusBean parse(byte reply) {
        com.rt.printerlibrary.bean.PrinterStatusBean b = new com.rt.printerlibrary.bean.PrinterStatusBean();
        b.raw = new byte[]{reply};
        int r = reply & 0xFF;
        switch (this) {
            case cmd_print_100401: b.blOffline = (r & 0x08) != 0; break;
            case cmd_print_100402: b.blCoverOpen = (r & 0x04) != 0; b.blNoPaper = (r & 0x20) != 0; b.blOffline = (r & 0x24) != 0; break;
            case cmd_print_100404: b.blNoPaper = (r & 0x60) != 0; break;
            default: break;
        }
        return b;
    }
}
