/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: text settings (ESC font, alignment, bold, double size; TSC font, position, rotation, scale).
 */
package com.rt.printerlibrary.setting;

import com.rt.printerlibrary.bean.Position;
import com.rt.printerlibrary.enumerate.ESCFontTypeEnum;
import com.rt.printerlibrary.enumerate.PrintRotation;
import com.rt.printerlibrary.enumerate.SettingEnum;
import com.rt.printerlibrary.enumerate.TscFontTypeEnum;

public class TextSetting {
    private ESCFontTypeEnum escFontType = ESCFontTypeEnum.FONT_A_12x24;
    private int align = -1;
    private SettingEnum bold = SettingEnum.NoSetting;
    private SettingEnum doubleHeight = SettingEnum.NoSetting;
    private SettingEnum doubleWidth = SettingEnum.NoSetting;
    private TscFontTypeEnum tscFontTypeEnum = TscFontTypeEnum.Font_TSS24_BF2_For_Simple_Chinese;
    private Position txtPrintPosition;
    private PrintRotation printRotation = PrintRotation.Rotate0;
    private int xMultiplication = 1;
    private int yMultiplication = 1;

    public ESCFontTypeEnum getEscFontType() { return escFontType; }
    public void setEscFontType(ESCFontTypeEnum v) { escFontType = v; }
    public int getAlign() { return align; }
    public void setAlign(int v) { align = v; }
    public SettingEnum getBold() { return bold; }
    public void setBold(SettingEnum v) { bold = v; }
    public SettingEnum getDoubleHeight() { return doubleHeight; }
    public void setDoubleHeight(SettingEnum v) { doubleHeight = v; }
    public SettingEnum getDoubleWidth() { return doubleWidth; }
    public void setDoubleWidth(SettingEnum v) { doubleWidth = v; }
    public TscFontTypeEnum getTscFontTypeEnum() { return tscFontTypeEnum; }
    public void setTscFontTypeEnum(TscFontTypeEnum v) { tscFontTypeEnum = v; }
    public Position getTxtPrintPosition() { return txtPrintPosition; }
    public void setTxtPrintPosition(Position v) { txtPrintPosition = v; }
    public PrintRotation getPrintRotation() { return printRotation; }
    public void setPrintRotation(PrintRotation v) { printRotation = v; }
    public int getxMultiplication() { return xMultiplication; }
    public void setxMultiplication(int v) { xMultiplication = v; }
    public int getyMultiplication() { return yMultiplication; }
    public void setyMultiplication(int v) { yMultiplication = v; }
}
