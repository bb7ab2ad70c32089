/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: the address of a network printer.
 */
package com.rt.printerlibrary.bean;

public class WiFiConfigBean {
    public String ip;
    public int port;

    public WiFiConfigBean(String ip, int port) { this.ip = ip; this.port = port; }
}
