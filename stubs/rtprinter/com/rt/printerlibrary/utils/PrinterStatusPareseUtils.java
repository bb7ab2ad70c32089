/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: turns a decoded status into text.
 */
package com.rt.printerlibrary.utils;

import com.rt.printerlibrary.bean.PrinterStatusBean;

public final class PrinterStatusPareseUtils {
    private PrinterStatusPareseUtils() { }

    public static String getPrinterStatusStr(PrinterStatusBean bean) {
        if (bean == null) return "unknown";
        StringBuilder sb = new StringBuilder();
        if (bean.blNoPaper) sb.append("paper out;");
        if (bean.blCoverOpen) sb.append("cover open;");
        if (bean.blOffline) sb.append("offline;");
        return sb.length() == 0 ? "normal" : sb.toString();
    }
}
