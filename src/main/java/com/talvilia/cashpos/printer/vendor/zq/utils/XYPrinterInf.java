/*
 * Holds one printer's network settings as raw byte arrays plus a ready-made MAC string. The
 * setters store each array as given and the getters return that same instance, so a change made
 * through one reference shows through the other. getIpString and toString render the four-byte IP,
 * gateway and mask as dotted decimal through dotted.
 */
package com.talvilia.cashpos.printer.vendor.zq.utils;

/**
 * 网口打印机 UDP 搜索应答中解析出的信息：MAC、IP、网关、子网掩码和 DHCP 标志（原始字节）。
 * 字段按应答报文的固定偏移填入，见各 Searcher 的 convetData。
 */
public class XYPrinterInf {

    /** MAC 文本，六组小写十六进制，每组后跟一个空格 */
    private String macStr;
    private byte[] macByte;
    private byte[] ipByte;
    /** 网关 */
    private byte[] ymByte;
    private byte[] maskByte;
    public byte[] dHCPByet;

    public String getMacStr() {
        return macStr;
    }

    public void setMacStr(String macStr) {
        this.macStr = macStr;
    }

    public byte[] getMacByte() {
        return macByte;
    }

    public void setMacByte(byte[] macByte) {
        this.macByte = macByte;
    }

    public byte[] getIpByte() {
        return ipByte;
    }

    public void setIpByte(byte[] ipByte) {
        this.ipByte = ipByte;
    }

    public byte[] getYmByte() {
        return ymByte;
    }

    public void setYmByte(byte[] ymByte) {
        this.ymByte = ymByte;
    }

    public byte[] getMaskByte() {
        return maskByte;
    }

    public void setMaskByte(byte[] maskByte) {
        this.maskByte = maskByte;
    }

    public byte[] getDHCPByet() {
        return dHCPByet;
    }

    public void setDHCPByet(byte[] dHCPByet) {
        this.dHCPByet = dHCPByet;
    }

    /** IP 的点分十进制文本；没有 IP 字节时为 null */
    public String getIpString() {
        return dotted(ipByte);
    }

    /**
     * Each byte is masked with 0xFF so that signed values print unsigned; for example, byte -64
     * gives 192. Only the first four bytes are used, and a null or shorter array yields null.
     */
    private static String dotted(byte[] bytes) {
        if (bytes == null || bytes.length < 4) {
            return null;
        }
        return (bytes[0] & 0xFF) + "." + (bytes[1] & 0xFF) + "." + (bytes[2] & 0xFF) + "." + (bytes[3] & 0xFF);
    }

    @Override
    public String toString() {
        // A missing address appears as the text null instead of throwing.
        return "XYPrinterInf{mac=" + macStr + ", ip=" + getIpString() + ", gateway=" + dotted(ymByte)
                + ", mask=" + dotted(maskByte) + "}";
    }
}
