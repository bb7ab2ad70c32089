/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: a command buffer; the ESC and TSC builders fill it with real printer bytes.
 */
package com.rt.printerlibrary.cmd;

import android.graphics.Bitmap;

import com.rt.printerlibrary.enumerate.BarcodeType;
import com.rt.printerlibrary.exception.SdkException;
import com.rt.printerlibrary.setting.BarcodeSetting;
import com.rt.printerlibrary.setting.BitmapSetting;
import com.rt.printerlibrary.setting.CommonSetting;
import com.rt.printerlibrary.setting.TextSetting;
import com.rt.printerlibrary.utils.PrintStatusCmd;

import java.io.ByteArrayOutputStream;

public abstract class Cmd {
    protected String charset = "GBK";
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public void clear() { buffer.reset(); }

    public void append(byte[] bytes) { if (bytes != null) buffer.write(bytes, 0, bytes.length); }

    public byte[] getAppendCmds() { return buffer.toByteArray(); }

    public abstract byte[] getHeaderCmd();

    public abstract byte[] getEndCmd();

    public abstract byte[] getLFCmd();

    public abstract byte[] getLFCRCmd();

    /** Feed and cut (receipt) / cut (label). */
    public abstract byte[] getCmdCutNew();

    public abstract byte[] getCommonSettingCmd(CommonSetting setting);

    public abstract byte[] getTextCmd(TextSetting setting, String text, String charsetName);

    public byte[] getTextCmd(TextSetting setting, String text) { return getTextCmd(setting, text, charset); }

    public abstract byte[] getBitmapCmd(BitmapSetting setting, Bitmap bitmap) throws SdkException;

    public abstract byte[] getBarcodeCmd(BarcodeType type, BarcodeSetting setting, String content) throws SdkException;

    public abstract byte[] getPrintCopies(int copies);

    public byte[] getPrintStausCmd(PrintStatusCmd statusCmd) { return statusCmd.getBytes(); }
}
