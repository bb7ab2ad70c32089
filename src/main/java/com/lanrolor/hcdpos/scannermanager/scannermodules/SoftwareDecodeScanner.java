/*
 * Reports the camera scan module from two system properties. isSoftwareDecodeScanner gates the
 * name lookup: without the flag the name is MODULE_NAME_UNKNOWN, and with it the name is the
 * property's value, or MODULE_NAME_SOFTWARE_SCANNER_COMMON when that property is unset. The
 * version, verify, update and update-file methods ignore their arguments and always return the
 * not-supported values.
 */
package com.lanrolor.hcdpos.scannermanager.scannermodules;

import com.lanrolor.hcdpos.utils.SystemProperties;

/**
 * The camera (software decode) scan module: present when the device declares it
 * (ro.rk.hw.sw_scanner). Its name comes from persist.sys.hcd.scanner_module; its firmware is the
 * app-side decoder, so it has no module firmware to read, verify or update.
 */
public class SoftwareDecodeScanner {
    static final String PROP_SW_SCANNER = "ro.rk.hw.sw_scanner";
    static final String PROP_MODULE_NAME = "persist.sys.hcd.scanner_module";

    public static boolean isSoftwareDecodeScanner() {
        // The default false means a device that does not set the property is treated as having no
        // camera module.
        return SystemProperties.getBoolean(PROP_SW_SCANNER, false);
    }

    public static String getSoftwareModuleName() {
        if (!isSoftwareDecodeScanner()) {
            return ScannerModulesValues.MODULE_NAME_UNKNOWN;
        }
        return SystemProperties.get(PROP_MODULE_NAME, ScannerModulesValues.MODULE_NAME_SOFTWARE_SCANNER_COMMON);
    }

    public static String getSoftwareModuleSoftwareVersion(String moduleName) {
        return ScannerModulesValues.MODULE_NOT_SUPPORT;
    }

    public static int verifySoftwareModuleSoftwareVersion(String moduleName) {
        return ScannerModulesValues.RESULT_NOT_SUPPORT;
    }

    public static int updateSoftwareModule(boolean verifyNewVersion) {
        return ScannerModulesValues.RESULT_NOT_SUPPORT;
    }

    public static int checkSoftwareModuleUpdateFile(String moduleName) {
        return ScannerModulesValues.RESULT_NOT_SUPPORT;
    }

    public static String getSoftwareModuleUpdateFileName(String moduleName) {
        return ScannerModulesValues.MODULE_NOT_SUPPORT;
    }
}
