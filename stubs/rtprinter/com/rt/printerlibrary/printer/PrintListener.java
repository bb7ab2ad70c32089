/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: receives the decoded reply to a status query.
 */
package com.rt.printerlibrary.printer;

import com.rt.printerlibrary.bean.PrinterStatusBean;

public interface PrintListener {
    void onPrinterStatus(PrinterStatusBean bean);
}
