/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: connection state of an interface.
 */
package com.rt.printerlibrary.enumerate;

public enum ConnectStateEnum { NoConnect, Connecting, Connected }
