/*
 * Stand-in for print.model.Table of the HY printer SDK (no source in the tree), written from its callers in
 * com.talvilia.cashpos.printer.vendor.hy: rows given as one string split by a separator, column widths in
 * half-width characters (a Chinese character counts two); render() pads or wraps each cell to its column.
 */
package print.model;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class Table {
    private final String split;
    private final int[] widths;
    private final List<String[]> rows = new ArrayList<>();
    private boolean columnAlignRight = true;

    public Table(String firstRow, String split, int[] widths) {
        this.split = split;
        this.widths = widths;
        addRow(firstRow);
    }

    public void addRow(String row) { rows.add(row.split(Pattern.quote(split), -1)); }

    public boolean isColumnAlignRight() { return columnAlignRight; }

    public void setColumnAlignRight(boolean right) { columnAlignRight = right; }

    public String render() {
        StringBuilder sb = new StringBuilder();
        for (String[] row : rows) {
            List<List<String>> cells = new ArrayList<>();
            int lines = 1;
            for (int c = 0; c < widths.length; c++) {
                List<String> parts = wrap(c < row.length ? row[c] : "", widths[c]);
                cells.add(parts);
                lines = Math.max(lines, parts.size());
            }
            for (int l = 0; l < lines; l++) {
                for (int c = 0; c < widths.length; c++) {
                    String s = l < cells.get(c).size() ? cells.get(c).get(l) : "";
                    boolean right = columnAlignRight && c > 0;
                    sb.append(pad(s, widths[c], right));
                }
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    static int width(String s) {
        int w = 0;
        for (char ch : s.toCharArray()) w += ch < 0x80 ? 1 : 2;
        return w;
    }

    private static List<String> wrap(String s, int width) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        for (char ch : s.toCharArray()) {
            if (width(cur.toString() + ch) > width && cur.length() > 0) {
                out.add(cur.toString());
                cur.setLength(0);
            }
            cur.append(ch);
        }
        out.add(cur.toString());
        return out;
    }

    private static String pad(String s, int width, boolean right) {
        StringBuilder sp = new StringBuilder();
        for (int i = width(s); i < width; i++) sp.append(' ');
        return right ? sp + s : s + sp;
    }
}
