/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: QR error correction levels.
 */
package com.rt.printerlibrary.enumerate;

public enum QrcodeEccLevel { L, M, Q, H }
