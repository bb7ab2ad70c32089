/*
 * Stand-in for the GPrinter SDK (com.gprinter; no source in the tree), written from the callers in
 * com.talvilia.cashpos.printer.vendor.gb and .deli: the TSPL (label) command buffer.
 */
package com.gprinter.command;

import stubs.printer.Tspl;

public class LabelCommand {
    public enum FONTMUL {
        MUL_1(1), MUL_2(2), MUL_3(3), MUL_4(4);

        /** The multiplier. */
        public final int value;

        FONTMUL(int value) { this.value = value; }
    }

    public enum FONTTYPE {
        FONT_1("1"), FONT_2("2"), FONT_3("3"), SIMPLIFIED_24_CHINESE("TSS24.BF2"), TRADITIONAL_CHINESE("TST24.BF2");

        public final String fontName;

        FONTTYPE(String fontName) { this.fontName = fontName; }
    }

    public enum ROTATION {
        ROTATION_0(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);

        public final int degrees;

        ROTATION(int degrees) { this.degrees = degrees; }
    }

    public enum DIRECTION { FORWARD, BACKWARD }

    public enum MIRROR { NORMAL, MIRROR }

    public enum DENSITY { DNESITY0, DNESITY1, DNESITY2, DNESITY3, DNESITY4, DNESITY5, DNESITY6, DNESITY7, DNESITY8 }

    public enum RESPONSE_MODE { OFF, ON, BATCH }

    private final Tspl tspl = new Tspl();

    public byte[] getCommand() { return tspl.bytes(); }

    public void addUserCommand(String raw) { tspl.raw(stubs.printer.EscPos.text(raw)); }

    public void addSize(int widthMm, int heightMm) { tspl.size(widthMm, heightMm); }

    public void addGap(int mm) { tspl.gap(mm, 0); }

    public void addDirection(DIRECTION d, MIRROR m) { tspl.line("DIRECTION " + d.ordinal() + "," + m.ordinal()); }

    public void addReference(int x, int y) { tspl.reference(x, y); }

    public void addDensity(DENSITY d) { tspl.density(d.ordinal()); }

    public void addTear(RESPONSE_MODE m) { tspl.line("SET TEAR " + m.name()); }

    public void addCls() { tspl.cls(); }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xMul, FONTMUL yMul, String text) {
        tspl.text(x, y, font.fontName, rotation.degrees, xMul.value, yMul.value, text);
    }

    public void addPrint(int sets, int copies) { tspl.print(sets, copies); }

    public void addSound(int level, int interval) { tspl.sound(level, interval); }
}
