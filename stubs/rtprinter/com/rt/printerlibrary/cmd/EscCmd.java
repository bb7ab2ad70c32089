/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: ESC/POS commands (receipt printers).
 */
package com.rt.printerlibrary.cmd;

import android.graphics.Bitmap;

import com.rt.printerlibrary.bean.Position;
import com.rt.printerlibrary.enumerate.BarcodeStringPosition;
import com.rt.printerlibrary.enumerate.BarcodeType;
import com.rt.printerlibrary.enumerate.SettingEnum;
import com.rt.printerlibrary.exception.SdkException;
import com.rt.printerlibrary.setting.BarcodeSetting;
import com.rt.printerlibrary.setting.BitmapSetting;
import com.rt.printerlibrary.setting.CommonSetting;
import com.rt.printerlibrary.setting.TextSetting;

import stubs.printer.EscPos;

public class EscCmd extends Cmd {
    @Override public byte[] getHeaderCmd() { return EscPos.init(); }

    @Override public byte[] getEndCmd() { return EscPos.concat(EscPos.feedLines(4), EscPos.cut()); }

    @Override public byte[] getLFCmd() { return EscPos.lineFeed(); }

    @Override public byte[] getLFCRCmd() { return new byte[]{0x0D, 0x0A}; }

    @Override public byte[] getCmdCutNew() { return EscPos.concat(EscPos.feedLines(4), EscPos.cut()); }

    @Override
    public byte[] getCommonSettingCmd(CommonSetting s) {
        return s.getAlign() >= 0 ? EscPos.align(s.getAlign()) : new byte[0];
    }

    @Override
    public byte[] getTextCmd(TextSetting s, String text, String charsetName) {
        Position p = s.getTxtPrintPosition();
        boolean dw = s.getDoubleWidth() == SettingEnum.Enable, dh = s.getDoubleHeight() == SettingEnum.Enable;
        return EscPos.concat(
                s.getAlign() >= 0 ? EscPos.align(s.getAlign()) : null,
                p != null ? EscPos.position(p.x) : null,
                EscPos.bold(s.getBold() == SettingEnum.Enable),
                EscPos.size(dw ? 2 : 1, dh ? 2 : 1),
                EscPos.text(text, charsetName),
                EscPos.size(1, 1),
                EscPos.bold(false));
    }

    @Override
    public byte[] getBitmapCmd(BitmapSetting s, Bitmap bitmap) throws SdkException {
        if (bitmap == null) throw new SdkException("bitmap is null");
        return EscPos.raster(bitmap, s.getBimtapLimitWidth());
    }

    @Override
    public byte[] getBarcodeCmd(BarcodeType type, BarcodeSetting s, String content) throws SdkException {
        if (content == null || content.isEmpty()) throw new SdkException("barcode content is empty");
        switch (type) {
            case QR_CODE:
                return EscPos.qrCode(content, s.getQrcodeDotSize(), 48 + s.getQrcodeEccLevel().ordinal());
            case CODE128:
                return EscPos.barcode(73, content, s.getBarcodeWidth(), s.getHeightInDot(), hri(s.getBarcodeStringPosition()));
            case EAN13:
                return EscPos.barcode(67, content, s.getBarcodeWidth(), s.getHeightInDot(), hri(s.getBarcodeStringPosition()));
            case CODE39:
                return EscPos.barcode(69, content, s.getBarcodeWidth(), s.getHeightInDot(), hri(s.getBarcodeStringPosition()));
            case UPC_A:
                return EscPos.barcode(65, content, s.getBarcodeWidth(), s.getHeightInDot(), hri(s.getBarcodeStringPosition()));
            default:
                throw new SdkException("barcode type not supported: " + type);
        }
    }

    private static int hri(BarcodeStringPosition p) {
        switch (p) {
            case ABOVE: return 1;
            case BELOW: return 2;
            case ABOVE_BELOW: return 3;
            default: return 0;
        }
    }

    @Override public byte[] getPrintCopies(int copies) { return new byte[0]; }
}
