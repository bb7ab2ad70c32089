/*
 * Detects the attached scanner module by name, caches that name in a static field shared by every
 * instance, and answers type, update-support, version and update queries for it. Each query first
 * calls checkScannerModuleName, which asks SoftwareDecodeScanner for the name only while the cache
 * still holds "unknown", so a failed detection is retried on the next call. The name is then
 * looked up in the ScannerModulesValues table. Work goes to SoftwareDecodeScanner only when the
 * table marks the module update-capable and its type is the software type; otherwise a
 * not-supported value comes back.
 */
package com.lanrolor.hcdpos.scannermanager.scannermodules;

import android.content.Context;
import android.util.Log;

import com.lanrolor.hcdpos.utils.Values;

public class ScannerModules {

    private static final String TAG = "HCDPOSJAR.ScannerModules";

    /**
     * Static, so once detection succeeds every instance sees the same name and
     * checkScannerModuleName stops querying; "unknown" means not yet detected and is the same text
     * as ScannerModulesValues.MODULE_NAME_UNKNOWN.
     */
    private static String mModulesName = "unknown";

    private Context mContext;

    public ScannerModules(Context context) {
        Log.d(TAG,"Scanner in hcdpos.jar Version: " + Values.getSDKVersion());
        mContext = context;
    }

    public boolean checkScannerModuleName() {
        // Returns true at once when a name is already cached; otherwise it detects, caches the
        // result and returns false if the result is still "unknown".
        if (mModulesName.equals("unknown")) {
            mModulesName = getScannerModuleName();
            if (mModulesName.equals("unknown"))
                return false;
            else
                return true;
        } else {
            return true;
        }
    }

    /**
     * Reads the cache without detecting, so it still returns "unknown" before any check has run.
     */
    public String getModuleNameValue() {
        return mModulesName;
    }

    public String getScannerModuleName() {
        // Queries the decoder on every call and leaves the cached name untouched.
        String moduleName = SoftwareDecodeScanner.getSoftwareModuleName();
        if (!"unknown".equals(moduleName)) {
            Log.d(TAG, "getScannerModuleName Software moduleName: " + moduleName);
        }
        return moduleName;
    }



    public String getScannerModuleType() {
        // Same text as ScannerModulesValues.MODULE_TYPE_UNKNOWN, returned when detection fails.
        String moduleType = "other modules";
        if (checkScannerModuleName()) {
            moduleType = ScannerModulesValues.mapModuleNameToType(mModulesName);
        }
        return moduleType;
    }

    public String getScannerModuleType(String moduleName) {
        return ScannerModulesValues.mapModuleNameToType(moduleName);
    }

    public boolean isScannerModuleUpdateSupport() {
        if (checkScannerModuleName()) {
            if (ScannerModulesValues.isScannerModuleUpdateSupport(mModulesName)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public String getScannerModuleSoftwareVersion() {
        // Returned unchanged whenever a check below fails, so callers compare against
        // "not-support" rather than testing for null.
        String scannerModuleSoftwareVersion = ScannerModulesValues.MODULE_NOT_SUPPORT;

        if (checkScannerModuleName()) {
            if (ScannerModulesValues.isScannerModuleUpdateSupport(mModulesName)) {
                if (getScannerModuleType().equals(ScannerModulesValues.MODULE_TYPE_SOFTWARE)) {
                    scannerModuleSoftwareVersion = SoftwareDecodeScanner.getSoftwareModuleSoftwareVersion(mModulesName);
                }
            }
        }
        return scannerModuleSoftwareVersion;
    }

    public int verifyScannerModuleSoftwareVersion() {
        int ret = ScannerModulesValues.RESULT_NOT_SUPPORT;

        // Without a detected name the result stays RESULT_NOT_SUPPORT (-900).
        if (checkScannerModuleName()) {
            ret = verifyScannerModuleSoftwareVersion(mModulesName);
        }
        return ret;
    }

    public int verifyScannerModuleSoftwareVersion(String moduleName) {
        int ret = ScannerModulesValues.RESULT_NOT_SUPPORT;

            if (ScannerModulesValues.isScannerModuleUpdateSupport(moduleName)) {
                if (getScannerModuleType().equals(ScannerModulesValues.MODULE_TYPE_SOFTWARE)) {
                    ret = SoftwareDecodeScanner.verifySoftwareModuleSoftwareVersion(moduleName);
                }
            }
        return ret;
    }

    public int updateScannerModule(boolean verifyNewVersion) {
        int ret = ScannerModulesValues.RESULT_NOT_SUPPORT;
        if (checkScannerModuleName()) {
            // Unlike the other operations, a true verifyNewVersion lets the update through even
            // when the table marks the module as not update-capable; the software-type check below
            // still applies.
            if (ScannerModulesValues.isScannerModuleUpdateSupport(mModulesName) ||
                    verifyNewVersion) {
                if (getScannerModuleType().equals(ScannerModulesValues.MODULE_TYPE_SOFTWARE)) {
                    ret = SoftwareDecodeScanner.updateSoftwareModule(verifyNewVersion);
                }
            }
        }
        return ret;
    }


    public int checkScannerModuleUpdateFile() {
        int ret = ScannerModulesValues.RESULT_NOT_SUPPORT;
        if (checkScannerModuleName()) {
            if (ScannerModulesValues.isScannerModuleUpdateSupport(mModulesName)) {
                if (getScannerModuleType().equals(ScannerModulesValues.MODULE_TYPE_SOFTWARE)) {
                    ret = SoftwareDecodeScanner.checkSoftwareModuleUpdateFile(mModulesName);
                }
            }
        }
        return ret;
    }

    public String getScannerModuleUpdateFileName() {
        String scannerModuleUpdateFileName = ScannerModulesValues.MODULE_NOT_SUPPORT;
        if (checkScannerModuleName()) {
            if (ScannerModulesValues.isScannerModuleUpdateSupport(mModulesName)) {
                if (getScannerModuleType().equals(ScannerModulesValues.MODULE_TYPE_SOFTWARE)) {
                    scannerModuleUpdateFileName = SoftwareDecodeScanner.getSoftwareModuleUpdateFileName(mModulesName);
                }
            }
        }
        return scannerModuleUpdateFileName;
    }
}
