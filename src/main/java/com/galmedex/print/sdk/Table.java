/*
 * Turns delimited strings into fixed-width text lines for a printer. The header passed to the
 * constructor is kept as the first row, addRow appends in order, and getTableText renders every
 * row, padding each cell to its column width as measured by width.
 */
package com.galmedex.print.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A text table: each row is one string split by the separator (a regex), each cell padded to its
 * column width in single-byte characters (a CJK character counts two). With align right, every
 * column after the first is right aligned.
 */
public class Table {
    private final String regex;
    private final int[] tableColWidth;
    private final List<String> rows = new ArrayList<>();
    private boolean alignRight = false;

    public Table(String column, String regex, int[] columnWidth) {
        this.regex = regex;
        this.tableColWidth = columnWidth;
        rows.add(column);
    }

    public void addRow(String row) {
        rows.add(row);
    }

    public void setColumnAlignRight(boolean alignRight) {
        this.alignRight = alignRight;
    }

    public String getTableText() {
        StringBuilder sb = new StringBuilder();
        for (String row : rows) {
            // Limit -1 keeps trailing empty cells, so "a,," with regex "," gives three cells.
            String[] cells = row.split(regex, -1);
            // The width array decides the column count: extra cells are dropped and missing ones
            // print as blanks.
            for (int i = 0; i < tableColWidth.length; i++) {
                String cell = i < cells.length ? cells[i] : "";
                // A cell wider than its column gets no padding and is not cut, so the line grows;
                // with width 6 and cell "ab" the pad is 4.
                int pad = Math.max(0, tableColWidth[i] - width(cell));
                if (alignRight && i > 0) {
                    spaces(sb, pad);
                    sb.append(cell);
                } else {
                    sb.append(cell);
                    spaces(sb, pad);
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    private static void spaces(StringBuilder sb, int n) {
        for (int i = 0; i < n; i++) {
            sb.append(' ');
        }
    }

    private static int width(String s) {
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            // Any UTF-16 unit above 0xff counts two, so a surrogate pair counts four.
            n += s.charAt(i) > 0xff ? 2 : 1;
        }
        return n;
    }
}
