/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: label print direction.
 */
package com.rt.printerlibrary.enumerate;

public enum PrintDirection { NORMAL, REVERSE }
