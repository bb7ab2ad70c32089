/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: on/off settings.
 */
package com.rt.printerlibrary.enumerate;

public enum SettingEnum { Enable, Disable, NoSetting }
