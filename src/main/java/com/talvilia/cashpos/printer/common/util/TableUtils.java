/*
 * Pads receipt text with spaces so columns line up on a 58 or 80 paper line, with widths measured
 * in printer bytes by getBytesLength. Each print method measures its columns, appends the left
 * text, fills each gap with spaces and appends the next column, returning one line ready to print.
 * When text overflows its slot, the padding count is zero or negative and the loop adds nothing.
 * printThreeColum writes the static column widths, so those values are shared by every call on the
 * single instance.
 */
package com.talvilia.cashpos.printer.common.util;

public class TableUtils {

    /**
     * 58纸宽度（字节）
     */
    private final static int LINE_BYTE_SIZE_58 = 32;

    /**
     * 80纸宽度（字节）
     */
    private final static int LINE_BYTE_SIZE_80 = 48;

    /**
     * 左边最大长度（字节）
     */
    private static final int LEFT_TEXT_MAX_LENGTH = 5;

    /**
     * 左边长度（字节）
     */
    private static int LEFT_LENGTH = 30;

    /**
     * 右边长度（字节）
     */
    private static int RIGHT_LENGTH = 18;

    /**
     * widthType is compared with these values; any other value takes each method's fallback
     * branch.
     */
    public static final int WIDTH_TYPE_58 = 58;
    public static final int WIDTH_TYPE_80 = 80;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private volatile static TableUtils instance;

    public static TableUtils getInstance() {
        if (instance == null) {
            synchronized (TableUtils.class) {
                if (instance == null) {
                    instance = new TableUtils();
                }
            }
        }
        return instance;
    }

    private TableUtils() {
    }

    /**
     * 两列文本
     *
     * @param widthType 打印纸宽度
     * @param rawLeft   前面文本
     * @param right     后面文本
     * @param isBig     是否放大
     * @return 格式化后的文本,可直接打印
     */
    public String printTwoColum(int widthType, String rawLeft, String right, boolean isBig, String taxInput) {
        int maxWidth = LINE_BYTE_SIZE_58;
        int lineWidth;
        // 未知纸宽时按58纸整行宽度补空格
        int emptyChars = maxWidth;
        StringBuilder finalString = new StringBuilder();
        int leftWidth = getBytesLength(rawLeft);
        int rightWidth = getBytesLength(right);
        finalString.append(rawLeft);
        if (widthType == WIDTH_TYPE_80) {
            // With isBig the usable line is halved: 24 bytes on 80 paper, 16 on 58.
            maxWidth = isBig ? LINE_BYTE_SIZE_80 / 2 : LINE_BYTE_SIZE_80;

            int spaceNum = maxWidth;
            // Reduces the left width to the part on its last printed line: a 30-byte left text on
            // a 24-byte line leaves 6, and with a 4-byte right text the padding is 24 - 6 - 4 =
            // 14.
            while (leftWidth > spaceNum){
                leftWidth = leftWidth - spaceNum;
            }
            emptyChars = maxWidth - leftWidth - rightWidth;
            System.out.println(rawLeft+"-=----------=-="+leftWidth+
                    "-=----------=-="+right+"-=----------=-="+rightWidth+
                    "-=----------=-="+emptyChars);
        } else if (widthType == WIDTH_TYPE_58) {
            maxWidth = isBig ? LINE_BYTE_SIZE_58 / 2 : LINE_BYTE_SIZE_58;
            int spaceNum = maxWidth;
            while (leftWidth > spaceNum){
                leftWidth = leftWidth - spaceNum;
            }
            emptyChars = maxWidth - leftWidth - rightWidth;
        }

        // With an unknown widthType this is always 32 spaces, whatever the text widths.
        for (int i = 0; i < emptyChars; i++) {
            finalString.append(" ");
        }
        finalString.append(right);
        return finalString.toString();
    }

    /**
     * 三列文本
     *
     * @param widthType 打印纸宽度
     * @param rawLeft   前面文本
     * @param rawCenter 中间文本
     * @param rawRight  后面文本
     * @return 格式化后的文本, 可直接打印
     */
    public String printThreeColum(int widthType, String rawLeft, String rawCenter, String rawRight) {
        StringBuilder finalStr = new StringBuilder();
        // Writes the shared static widths; for any other widthType the values left by the previous
        // call (30 and 18 at first) are used.
        if (widthType == WIDTH_TYPE_80) {
            LEFT_LENGTH = 30;
            RIGHT_LENGTH = 18;
        } else if (widthType == WIDTH_TYPE_58) {
            LEFT_LENGTH = 20;
            RIGHT_LENGTH = 12;
        }
        int leftWidth = getBytesLength(rawLeft);
        int centerWidth = getBytesLength(rawCenter);
        int rightWidth = getBytesLength(rawRight);

        finalStr.append(rawLeft);

        // Centers the middle text on byte LEFT_LENGTH: on 80 paper, "Item" (4) and "x2" (2) give
        // 30 - 4 - 1 = 25 spaces.
        int space = LEFT_LENGTH - leftWidth - centerWidth / 2;

        for (int i = 0; i < space; i++) {
            finalStr.append(" ");
        }
        finalStr.append(rawCenter);

        space = RIGHT_LENGTH - centerWidth / 2 - rightWidth;
        for (int i = 0; i < space; i++) {
            finalStr.append(" ");
        }
        // A positive space means the loop just added a space, so this drops a space and not text:
        // with "9.00", 18 - 1 - 4 = 13 becomes 12, and the line is 47 bytes.
        if (space > 0) {
            finalStr.delete(finalStr.length() - 1, finalStr.length());
        }
        finalStr.append(rawRight);
        return finalStr.toString();
    }

    /**
     * 四列文本
     *
     * @param widthType      打印纸宽度
     * @param firstColumText 第一列文本
     * @param secondColumn   第二列文本
     * @param thirdColumText 第三列文本
     * @param fourthColumn   第四列文本
     * @return 格式化后的文本, 可直接打印
     */
    public String printFourColum(int widthType, String firstColumText, String secondColumn, String thirdColumText, String fourthColumn) {

        StringBuilder finalStr = new StringBuilder();
        int col1Size = 24;
        int col2SiZe = 24;
        // The sizes are 10 and 22 for 58 paper, 24 and 24 for 80 paper, and 11 and 21 otherwise.
        if (widthType == WIDTH_TYPE_58) {
            col1Size = LINE_BYTE_SIZE_58 / 2 - 6;
            col2SiZe = 22;
        } else if (widthType == WIDTH_TYPE_80) {
            col1Size = LINE_BYTE_SIZE_80 / 2;
            col2SiZe = LINE_BYTE_SIZE_80 / 2;
        } else {
            col1Size = 11;
            col2SiZe = 21;
        }

        int col1Width = getBytesLength(firstColumText);
        int col2Width = getBytesLength(secondColumn);
        int col3Width = getBytesLength(thirdColumText);
        int col4Width = getBytesLength(fourthColumn);

        finalStr.append(firstColumText);
        int space = col1Size - col1Width;
        for (int i = 0; i < space; i++) {
            finalStr.append(" ");
        }
        finalStr.append(secondColumn);
        // Columns two to four share col2SiZe: the second is left aligned, the third is centered on
        // its midpoint and the fourth is pushed right; on 80 paper, "1" then "3.50" gives 12 - 1 -
        // 2 = 9 spaces.
        space = col2SiZe / 2 - col2Width - col3Width / 2;
        for (int i = 0; i < space; i++) {
            finalStr.append(" ");
        }
        finalStr.append(thirdColumText);
        space = col2SiZe / 2 - col3Width / 2 - col4Width;
        for (int i = 0; i < space; i++) {
            finalStr.append(" ");
        }
        // With room to spare and an even third width, the line is col1Size + col2SiZe - 1 bytes,
        // which is 47 on 80 paper.
        if (space > 0) {
            finalStr.delete(finalStr.length() - 1, finalStr.length());
        }
        finalStr.append(fourthColumn);
        return finalStr.toString();
    }

    /**
     * 获取字节长度.
     * 采用 ASCLL 码计算英文和数字
     * 采用国标GBK 码计算中文
     */
    private static int getBytesLength(String msg) {
        int bytesLength = 0;
        for (int i = 0; i < msg.length(); i++) {
            char c = msg.charAt(i);
            // Any char above 0x100 counts two and the rest, 0x100 included, count one, so "ab中"
            // measures 4; a null msg throws at msg.length().
            bytesLength += c > 0x100 ? 2 : 1;
        }
        return bytesLength;
    }
}
