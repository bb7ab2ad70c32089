/*
 * Holds literal argument values that TSCPrinter writes into its text commands: strings go out
 * quoted or unquoted exactly as the calling method formats them, and ints are printed in decimal,
 * so each value must match the printer's token character for character.
 */
package net.posprinter;

/**
 * TSC打印机指令常量
 */
public class TSCConst {

    // 标签打印机状态
    public static final int STS_DISCONNECT = 0; // 断开
    /**
     * TSCPrinter.printerStatus reports the first returned byte as an int, or -1 when nothing comes
     * back.
     */
    public static final int STS_CONNECT = 1; // 正常

    // 镜像位图模式
    public static final int BMP_MODE_OVERWRITE = 0;
    /**
     * These values become the fifth argument of the BITMAP command written by TSCPrinter.bitmap,
     * just before the raw image bytes.
     */
    public static final int BMP_MODE_OR = 1;
    public static final int BMP_MODE_XOR = 2;

    // 码制
    public static final String CODE_TYPE_11 = "11";
    /**
     * TSCPrinter.barcode wraps the type name in double quotes, and a + in names such as EAN8+2 is
     * sent unchanged.
     */
    public static final String CODE_TYPE_25 = "25";
    public static final String CODE_TYPE_25C = "25C";
    public static final String CODE_TYPE_39 = "39";
    public static final String CODE_TYPE_39C = "39C";
    public static final String CODE_TYPE_CODA = "CODA";
    public static final String CODE_TYPE_93 = "93";
    public static final String CODE_TYPE_128 = "128";
    public static final String CODE_TYPE_128M = "128M";
    public static final String CODE_TYPE_EAN128 = "EAN128";
    public static final String CODE_TYPE_EAN8 = "EAN8";
    public static final String CODE_TYPE_EAN14 = "EAN14";
    public static final String CODE_TYPE_EAN13 = "EAN13";
    public static final String CODE_TYPE_EAN8_2 = "EAN8+2";
    public static final String CODE_TYPE_EAN8_5 = "EAN8+5";
    public static final String CODE_TYPE_EAN13_2 = "EAN13+2";
    public static final String CODE_TYPE_EAN13_5 = "EAN13+5";
    public static final String CODE_TYPE_UPCA = "UPCA";
    public static final String CODE_TYPE_UPCE = "UPCE";
    public static final String CODE_TYPE_UPCA_2 = "UPCA+2";
    public static final String CODE_TYPE_UPCA_5 = "UPCA+5";
    public static final String CODE_TYPE_UPCE_2 = "UPCE+2";
    public static final String CODE_TYPE_UPCE_5 = "UPCE+5";
    public static final String CODE_TYPE_POST = "POST";
    public static final String CODE_TYPE_CPOST = "CPOST";
    public static final String CODE_TYPE_ITF14 = "ITF14";
    public static final String CODE_TYPE_DPI = "DPI";
    public static final String CODE_TYPE_DPL = "DPL";
    public static final String CODE_TYPE_TELEPEN = "TELEPEN";
    public static final String CODE_TYPE_TELEPENN = "TELEPENN";
    public static final String CODE_TYPE_MSI = "MSI";
    public static final String CODE_TYPE_MSIC = "MSIC";
    public static final String CODE_TYPE_CODE49 = "CODE49";
    public static final String CODE_TYPE_PLESSEY = "PLESSEY";
    public static final String CODE_TYPE_PLANET = "PLANET";

    // 二维码（QR）
    public static final String QRCODE_MODE_AUTO = "A";
    /**
     * The mode letter is written unquoted after the cell width; the six-argument qrcode overload
     * passes the same "A" literal as QRCODE_MODE_AUTO.
     */
    public static final String QRCODE_MODE_MANUAL = "M";

    /**
     * The level letter is written unquoted as the third QRCODE argument; the five-argument qrcode
     * overload always uses "L".
     */
    public static final String EC_LEVEL_L= "L"; // 7%
    public static final String EC_LEVEL_M= "M"; // 15%
    public static final String EC_LEVEL_Q= "Q"; // 25%
    public static final String EC_LEVEL_H= "H"; // 30%

    // 内置字体
    public static final String FNT_8_12 = "1";
    /**
     * TSCPrinter.text quotes the font code, so FNT_16_24 goes out as "3".
     */
    public static final String FNT_12_20 = "2";
    public static final String FNT_16_24 = "3";
    public static final String FNT_24_32 = "4";
    public static final String FNT_32_48 = "5";
    public static final String FNT_14_19 = "6";
    public static final String FNT_14_25 = "7";
    public static final String FNT_21_27 = "8";

    // 字体旋转角度
    public static final int ROTATION_0 = 0;
    /**
     * Rotation is written as a plain decimal degree value; the shorter text overloads and the
     * five-argument barcode overload pass 0.
     */
    public static final int ROTATION_90 = 90;
    public static final int ROTATION_180 = 180;
    public static final int ROTATION_270 = 270;

    // 条码可读标识
    public static final int READABLE_NONE = 0; // 不打印
    /**
     * The five-argument barcode overload passes readable 1, the same value as READABLE_LEFT.
     */
    public static final int READABLE_LEFT = 1; // 左对齐可读

    // 对齐方式
    public static final int ALIGNMENT_LEFT = 1;
    public static final int ALIGNMENT_CENTER = 2;
    public static final int ALIGNMENT_RIGHT = 3;

    // 打印方向
    public static final int DIRECTION_FORWARD = 0;
    /**
     * direction(int) writes this value followed by 0 for mirroring off, so DIRECTION_REVERSE gives
     * "DIRECTION 1,0".
     */
    public static final int DIRECTION_REVERSE = 1;

    // 代码页
    public static final int PAGE_437 = 437; //Latin US
    /**
     * codePage writes the number itself, so PAGE_850 produces "CODEPAGE 850";
     * ZPLPrinter.setCustomFont also appends its nCP directly after ^CI.
     */
    public static final int PAGE_850 = 850; //Latin-1
    public static final int PAGE_852 = 852; //Latin-2
    public static final int PAGE_860 = 860; //Portuguese
    public static final int PAGE_863 = 863; //Canadian-French
    public static final int PAGE_865 = 865; //Nordic
    public static final int PAGE_1250 = 1250; //Central Europe(Windows)
    public static final int PAGE_1252 = 1252; //Latin-1(Windows)
    public static final int PAGE_1253 = 1253; //Greek(Windows)
    public static final int PAGE_1254 = 1254; //Turkish(Windows)

    // 韩文字体
    public static final String FNT_KOREAN = "K";

    // 中文字库
    public static final String FNT_SIMPLIFIED_CHINESE = "TSS24.BF2"; // 简体中文
    /**
     * If passed as fontName to text, these file names are quoted the same way as the FNT_ codes.
     */
    public static final String FNT_TRADITIONAL_CHINESE = "TST24.BF2"; // 繁体中文


}
