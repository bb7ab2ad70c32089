/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.rd: page settings: alignment (ESC) and label size, gap and direction (TSC).
 */
package com.rt.printerlibrary.setting;

import com.rt.printerlibrary.bean.LableSizeBean;
import com.rt.printerlibrary.enumerate.PrintDirection;

public class CommonSetting {
    private int align = -1;
    private int labelGap = 2;
    private PrintDirection printDirection = PrintDirection.NORMAL;
    private LableSizeBean lableSizeBean;

    public int getAlign() { return align; }
    public void setAlign(int v) { align = v; }
    public int getLabelGap() { return labelGap; }
    public void setLabelGap(int v) { labelGap = v; }
    public PrintDirection getPrintDirection() { return printDirection; }
    public void setPrintDirection(PrintDirection v) { printDirection = v; }
    public LableSizeBean getLableSizeBean() { return lableSizeBean; }
    public void setLableSizeBean(LableSizeBean v) { lableSizeBean = v; }
}
