/*
 * Stand-in for the SPRT printer SDK (com.printer.sdk; no source in the tree), written from its callers in
 * com.talvilia.cashpos.print.sprt and .printer.vendor.sprt: a text table. Each row is one string of cells joined by
 * the split string (empty: one cell); column widths are in half-width characters (a CJK character counts 2),
 * no widths = 32 characters shared equally. A longer cell wraps onto the next lines; the first column is left aligned, the
 * others left or right (setColumnAlignRight).
 */
package com.printer.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class Table {
    private final String split;
    private final int[] widths;
    private final List<String[]> rows = new ArrayList<>();
    private boolean alignRight;

    public Table(String column, String split, int[] widths) {
        this.split = split == null ? "" : split;
        this.widths = widths == null ? new int[0] : widths;
        addRow(column);
    }

    public void setColumnAlignRight(boolean right) { this.alignRight = right; }

    public void addRow(String row) {
        String r = row == null ? "" : row;
        rows.add(split.isEmpty() ? new String[]{r} : r.split(Pattern.quote(split), -1));
    }

    public String getTableText() {
        StringBuilder sb = new StringBuilder();
        for (String[] row : rows) {
            int cells = row.length;
            while (cells > 1 && row[cells - 1].isEmpty()) cells--;
            List<List<String>> parts = new ArrayList<>();
            int lines = 1;
            for (int i = 0; i < cells; i++) {
                int w = i < widths.length ? widths[i] : (widths.length == 0 ? 32 / cells : 0);
                List<String> p = wrap(row[i], w);
                parts.add(p);
                lines = Math.max(lines, p.size());
            }
            for (int l = 0; l < lines; l++) {
                for (int i = 0; i < cells; i++) {
                    int w = i < widths.length ? widths[i] : (widths.length == 0 ? 32 / cells : 0);
                    String cell = l < parts.get(i).size() ? parts.get(i).get(l) : "";
                    String pad = spaces(w - width(cell));
                    sb.append(alignRight && i > 0 ? pad + cell : cell + pad);
                }
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    /** A cell wider than its column goes on over the next lines (w <= 0: not wrapped). */
    private static List<String> wrap(String s, int w) {
        List<String> out = new ArrayList<>();
        StringBuilder b = new StringBuilder();
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            int cw = s.charAt(i) < 0x80 ? 1 : 2;
            if (w > 0 && n + cw > w && n > 0) {
                out.add(b.toString());
                b.setLength(0);
                n = 0;
            }
            b.append(s.charAt(i));
            n += cw;
        }
        out.add(b.toString());
        return out;
    }

    static int width(String s) {
        int w = 0;
        for (int i = 0; i < s.length(); i++) w += s.charAt(i) < 0x80 ? 1 : 2;
        return w;
    }

    private static String spaces(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(' ');
        return b.toString();
    }
}
