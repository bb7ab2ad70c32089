/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: barcode and QR code settings.
 */
package com.rt.printerlibrary.setting;

import com.rt.printerlibrary.enumerate.BarcodeStringPosition;
import com.rt.printerlibrary.enumerate.ESCBarcodeFontTypeEnum;
import com.rt.printerlibrary.enumerate.QrcodeEccLevel;

public class BarcodeSetting {
    private BarcodeStringPosition barcodeStringPosition = BarcodeStringPosition.BELOW;
    private int heightInDot = 72;
    private int barcodeWidth = 2;
    private int qrcodeDotSize = 5;
    private QrcodeEccLevel qrcodeEccLevel = QrcodeEccLevel.L;
    private ESCBarcodeFontTypeEnum escBarcodFont = ESCBarcodeFontTypeEnum.BARFONT_A_12x24;

    public BarcodeStringPosition getBarcodeStringPosition() { return barcodeStringPosition; }
    public void setBarcodeStringPosition(BarcodeStringPosition v) { barcodeStringPosition = v; }
    public int getHeightInDot() { return heightInDot; }
    public void setHeightInDot(int v) { heightInDot = v; }
    public int getBarcodeWidth() { return barcodeWidth; }
    public void setBarcodeWidth(int v) { barcodeWidth = v; }
    public int getQrcodeDotSize() { return qrcodeDotSize; }
    public void setQrcodeDotSize(int v) { qrcodeDotSize = v; }
    public QrcodeEccLevel getQrcodeEccLevel() { return qrcodeEccLevel; }
    public void setQrcodeEccLevel(QrcodeEccLevel v) { qrcodeEccLevel = v; }
    public ESCBarcodeFontTypeEnum getEscBarcodFont() { return escBarcodFont; }
    public void setEscBarcodFont(ESCBarcodeFontTypeEnum v) { escBarcodFont = v; }
}
