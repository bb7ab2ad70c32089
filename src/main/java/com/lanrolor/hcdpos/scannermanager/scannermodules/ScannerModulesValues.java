/*
 * Holds the table that maps each known scanner module name to its type name and to whether it
 * supports updates, three lookups over that table, and the integer result codes that module
 * operations return. Each lookup walks the rows in order, compares the whole name with
 * String.equals and stops at the first match; names missing from the table fall back to a default.
 * ScannerModules uses these lookups to decide when to pass work to the software decoder.
 */
package com.lanrolor.hcdpos.scannermanager.scannermodules;

/**
 * Modules 模块类型 通用方法   Values
 */

public class ScannerModulesValues {

    private static final String TAG = "HCDPOSJAR.ScannerModulesValues";

    /**
     * Neither this nor MODULE_NAME_UNKNOWN has a row in the match table, so both map to "other
     * modules" and to not-support.
     */
    public static final String MODULE_NAME_USB_UNKNOWN = "Software USB module Unknown";
    public static final String MODULE_NAME_UNKNOWN = "unknown";

    //软件协议模块
    public static final String MODULE_NAME_SOFTWARE_HEZHONG_USB_HZV13362 = "HeZhong USB HZV13362";
    public static final String MODULE_NAME_SOFTWARE_HEZHONG_USB_500W_OLD = "HeZhong USB 500W OLD";
    public static final String MODULE_NAME_SOFTWARE_HEZHONG_USB_200W_OLD = "HeZhong USB 200W OLD";
    public static final String MODULE_NAME_SOFTWARE_RUISENSI_USB = "RuiSenSi USB";

    public static final String MODULE_NAME_SOFTWARE_SCANNER_COMMON = "Common Software Scanner";

    public static final String MODULE_NAME_LHZW_SCN9201 = "SCN9201";
    public static final String MODULE_NAME_LHZW_SCN9201_V11 = "SCN9201_V11";
    public static final String MODULE_NAME_LHZW_SCN9201_V20_OLD = "SCN9201_V20_OLD";
    public static final String MODULE_NAME_LHZW_SCN9201_V20 = "SCN9201_V20";
    public static final String MODULE_NAME_LHZW_SC100A = "SC100A";
    public static final String MODULE_NAME_LHZW_SC100A_V10 = "SC100A_V10";

    public static final String MODULE_NAME_YIRUI_RC633 = "RC633";

    /**
     * Returned for any name without a matching row; ScannerModules uses the same text as its
     * default type.
     */
    public static final String MODULE_TYPE_UNKNOWN = "other modules";
    public static final String MODULE_TYPE_SOFTWARE = "Software Modules";
    public static final String MODULE_TYPE_LHZW = "LHZW Modules";
    public static final String MODULE_TYPE_YIRUI = "YIRUI Modules";

    public static final String MODULE_SUPPORT = "support";
    public static final String MODULE_NOT_SUPPORT = "not-support";

    /**
     * Each rule row is read through the three index positions below; every lookup skips rows
     * shorter than this length instead of reading past their end.
     */
    public static final int MODULE_TYPE_RULES_LENGTH = 3;
    public static final int MODULE_TYPE_RULES_INDEX_MODULE_NAME = 0;
    public static final int MODULE_TYPE_RULES_INDEX_TYPE_NAME = 1;
    public static final int MODULE_TYPE_RULES_INDEX_UPDATE_SUPPORT = 2;

    /**
     * Matching is exact, so row order only matters if a name were listed twice; for example
     * "SCN9201_V11" hits its own row, not the "SCN9201" row.
     */
    public static final String[][] MODULE_TYPE_MATCH_RULES = {
            {MODULE_NAME_SOFTWARE_SCANNER_COMMON, MODULE_TYPE_SOFTWARE, MODULE_NOT_SUPPORT},
            {MODULE_NAME_SOFTWARE_HEZHONG_USB_HZV13362, MODULE_TYPE_SOFTWARE, MODULE_NOT_SUPPORT},
            {MODULE_NAME_SOFTWARE_HEZHONG_USB_500W_OLD, MODULE_TYPE_SOFTWARE, MODULE_NOT_SUPPORT},
            {MODULE_NAME_SOFTWARE_HEZHONG_USB_200W_OLD, MODULE_TYPE_SOFTWARE, MODULE_NOT_SUPPORT},
            {MODULE_NAME_SOFTWARE_RUISENSI_USB, MODULE_TYPE_SOFTWARE, MODULE_NOT_SUPPORT},

            {MODULE_NAME_LHZW_SCN9201_V11, MODULE_TYPE_LHZW, MODULE_SUPPORT},
            {MODULE_NAME_LHZW_SCN9201_V20_OLD, MODULE_TYPE_LHZW, MODULE_SUPPORT},
            {MODULE_NAME_LHZW_SCN9201_V20, MODULE_TYPE_LHZW, MODULE_SUPPORT},
            {MODULE_NAME_LHZW_SC100A_V10, MODULE_TYPE_LHZW, MODULE_SUPPORT},
            {MODULE_NAME_LHZW_SCN9201, MODULE_TYPE_LHZW, MODULE_SUPPORT},
            {MODULE_NAME_LHZW_SC100A, MODULE_TYPE_LHZW, MODULE_SUPPORT},

            {MODULE_NAME_YIRUI_RC633, MODULE_TYPE_YIRUI, MODULE_NOT_SUPPORT}
    };

    public static String mapModuleNameToType(String moduleName) {
        // Example: "SC100A" scans down to the last LHZW row and returns "LHZW Modules"; "" skips
        // the loop and an unlisted name scans every row, and both return "other modules".
        String ret = MODULE_TYPE_UNKNOWN;
        // A null name passes this check and then throws NullPointerException at the equals call,
        // so callers must pass a non-null string.
        if(!"".equals(moduleName)) {
            for (String[] s : MODULE_TYPE_MATCH_RULES) {
                if (s.length >= MODULE_TYPE_RULES_LENGTH) {
                    if (moduleName.equals(s[MODULE_TYPE_RULES_INDEX_MODULE_NAME])) {
                        ret = s[MODULE_TYPE_RULES_INDEX_TYPE_NAME];
                        break;
                    }
                }
            }
        }
        return ret;
    }

    public static String mapModuleNameToUpdateSupport(String moduleName) {
        // Same scan as the type lookup but reads the third column, e.g. "RC633" gives
        // "not-support" and "SCN9201_V20" gives "support".
        String ret = MODULE_NOT_SUPPORT;
        if(!"".equals(moduleName)) {
            for (String[] s : MODULE_TYPE_MATCH_RULES) {
                if (s.length >= MODULE_TYPE_RULES_LENGTH) {
                    if (moduleName.equals(s[MODULE_TYPE_RULES_INDEX_MODULE_NAME])) {
                        ret = s[MODULE_TYPE_RULES_INDEX_UPDATE_SUPPORT];
                        break;
                    }
                }
            }
        }
        return ret;
    }

    public static boolean isScannerModuleUpdateSupport(String moduleName) {
        // True only when the matched row says "support"; empty or unlisted names get the
        // not-support default and yield false.
        String ret = MODULE_NOT_SUPPORT;
        ret = mapModuleNameToUpdateSupport(moduleName);
        if(ret.equals(MODULE_SUPPORT)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isInScannerModuleList(String moduleName) {
        // Reports presence only, whatever the row's type or update column says.
        if(!"".equals(moduleName)) {
            for (String[] s : MODULE_TYPE_MATCH_RULES) {
                if (s.length >= MODULE_TYPE_RULES_LENGTH) {
                    if (moduleName.equals(s[MODULE_TYPE_RULES_INDEX_MODULE_NAME])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }



    //返回码
    public static final int RESULT_SUCCESS = 0;                     /* 成功 */
    /**
     * Zero means success and every failure code is negative, so callers can test for a result
     * below zero.
     */
    public static final int RESULT_ERROR_GENERIC = -1;              /* 通用错误 */
    public static final int RESULT_ERROR_INVALID_PARAM = -2;        /* 非法参数 */
    public static final int RESULT_ERROR_HANDLE = -3;               /* 句柄无效 */
    /**
     * ScannerModules returns this when detection fails or a support or type check does not pass,
     * so it also serves as the default result.
     */
    public static final int RESULT_NOT_SUPPORT = -900;              /* 暂不支持 */

    public static final int RESULT_ERROR_HANDLE_OPEN = -10;         /* 打开句柄失败 */
    public static final int RESULT_ERROR_HANDLE_CLOSE = -20;        /* 关闭句柄失败 */

    public static final int RESULT_ERROR_WRITE = -30;               /* 写数据失败 */
    public static final int RESULT_ERROR_WRITE_COMMTIMEOUT = -31;   /* 写数据超时 */
    public static final int RESULT_ERROR_WRITE_LEN = -32;           /* 写数据长度错误 */
    public static final int RESULT_ERROR_WRITE_CHECK = -33;         /* 写数据校验错误 */
    public static final int RESULT_ERROR_WRITE_CMD = -34;           /* 写数据命令错误 */

    public static final int RESULT_ERROR_READ = -40;                /* 读数据失败 */
    public static final int RESULT_ERROR_READ_COMMTIMEOUT = -41;    /* 读数据超时 */
    public static final int RESULT_ERROR_READ_LEN = -42;            /* 读数据长度错误 */
    public static final int RESULT_ERROR_READ_CHECK = -43;          /* 读数据校验错误 */
    public static final int RESULT_ERROR_READ_CMD = -44;            /* 读数据命令错误 */
    public static final int RESULT_ERROR_READ_SOF = -45;            /* 读数据起始错误 */
    public static final int RESULT_ERROR_FAULT = -50;               /* 读写数据失败 */
    public static final int RESULT_ERROR_BAUD = -70;
    public static final int RESULT_ERROR_PATH_TOO_LONG = -80;

    public static final int RESULT_ERROR_UPDATE_FILE_READ = -60;   //更新文件读取错误
    public static final int RESULT_ERROR_UPDATE_FILE_CHECK = -61;   //更新文件校验错误
    public static final int RESULT_VERSION_NEED_UPDATE = -100;  //当前版本与需要更新版本不匹配
}
