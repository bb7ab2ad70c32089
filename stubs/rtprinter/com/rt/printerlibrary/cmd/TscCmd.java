/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: TSC (TSPL) commands (label printers).
 */
package com.rt.printerlibrary.cmd;

import android.graphics.Bitmap;

import com.rt.printerlibrary.bean.LableSizeBean;
import com.rt.printerlibrary.bean.Position;
import com.rt.printerlibrary.enumerate.BarcodeType;
import com.rt.printerlibrary.enumerate.PrintDirection;
import com.rt.printerlibrary.exception.SdkException;
import com.rt.printerlibrary.setting.BarcodeSetting;
import com.rt.printerlibrary.setting.BitmapSetting;
import com.rt.printerlibrary.setting.CommonSetting;
import com.rt.printerlibrary.setting.TextSetting;

import stubs.printer.Tspl;

public class TscCmd extends Cmd {
    @Override public byte[] getHeaderCmd() { return new byte[0]; }

    @Override public byte[] getEndCmd() { return new byte[0]; }

    @Override public byte[] getLFCmd() { return new byte[0]; }

    @Override public byte[] getLFCRCmd() { return new byte[0]; }

    @Override public byte[] getCmdCutNew() { return new Tspl().line("CUT").bytes(); }

    @Override
    public byte[] getCommonSettingCmd(CommonSetting s) {
        Tspl t = new Tspl();
        LableSizeBean size = s.getLableSizeBean();
        if (size != null) t.size(size.getWidth(), size.getHeight());
        t.gap(s.getLabelGap(), 0);
        t.direction(s.getPrintDirection() == PrintDirection.REVERSE ? 1 : 0);
        return t.cls().bytes();
    }

    @Override
    public byte[] getTextCmd(TextSetting s, String text, String charsetName) {
        Position p = s.getTxtPrintPosition();
        return new Tspl().text(p == null ? 0 : p.x, p == null ? 0 : p.y, s.getTscFontTypeEnum().tsplName,
                s.getPrintRotation().degrees, s.getxMultiplication(), s.getyMultiplication(), text).bytes();
    }

    @Override
    public byte[] getBitmapCmd(BitmapSetting s, Bitmap bitmap) throws SdkException {
        if (bitmap == null) throw new SdkException("bitmap is null");
        return new Tspl().bitmap(0, 0, bitmap).bytes();
    }

    @Override
    public byte[] getBarcodeCmd(BarcodeType type, BarcodeSetting s, String content) throws SdkException {
        if (content == null || content.isEmpty()) throw new SdkException("barcode content is empty");
        if (type == BarcodeType.QR_CODE) {
            return new Tspl().qrcode(0, 0, s.getQrcodeEccLevel().name(), s.getQrcodeDotSize(), "A", 0, content).bytes();
        }
        return new Tspl().barcode(0, 0, "128", s.getHeightInDot(), 1, 0, s.getBarcodeWidth(), s.getBarcodeWidth(), content).bytes();
    }

    @Override public byte[] getPrintCopies(int copies) { return new Tspl().print(1, copies).bytes(); }
}
