/*
 * Holds rows in insertion order with the header first and renders them as fixed-width text. format
 * takes each column's width from widths or from an equal share of the line. It then pads every
 * cell with spaces, using a width count in which characters above 0xff count double.
 */
package net.posprinter.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A text table: a header row and rows of the same column count; widths are in single-byte
 * characters (a CJK character takes two). Empty widths share the line equally.
 */
public class PTable {

    private final List<String[]> rows = new ArrayList<>();
    private final Integer[] widths;

    public PTable(String[] titles, Integer[] widths) {
        // A null widths array means every column takes an equal share.
        this.widths = widths == null ? new Integer[0] : widths;
        rows.add(titles);
    }

    public PTable addRow(String... row) {
        rows.add(row);
        return this;
    }

    public List<String[]> getRows() {
        return rows;
    }

    /** One line per row, each cell padded with spaces to its column width. */
    public String format(int lineChars) {
        // The header row fixes the column count: extra cells in longer rows are dropped and
        // missing or null ones print empty.
        int columns = rows.get(0).length;
        int[] w = new int[columns];
        for (int i = 0; i < columns; i++) {
            // With 48 characters, 3 columns and no widths, each column gets 16; the integer
            // division leaves 48 % columns characters unused.
            w[i] = i < widths.length && widths[i] != null ? widths[i] : lineChars / columns;
        }
        StringBuilder sb = new StringBuilder();
        for (String[] row : rows) {
            for (int i = 0; i < columns; i++) {
                String cell = i < row.length && row[i] != null ? row[i] : "";
                sb.append(cell);
                // Cells wider than their column are not cut, so they push the rest of the line to
                // the right.
                for (int n = width(cell); n < w[i]; n++) {
                    sb.append(' ');
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    static int width(String s) {
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            // Example: "Tea茶" counts 1 + 1 + 1 + 2 = 5.
            n += s.charAt(i) > 0xff ? 2 : 1;
        }
        return n;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String[] row : rows) {
            sb.append(Arrays.toString(row));
        }
        return sb.toString();
    }
}
