package com.quasavex.licensing;

/** Outcome of a licence activation or check. */
public enum LicenseStatusCode {
    LicenseStatus_LicenseValid,
    LicenseStatus_LicenseExpired,
    LicenseStatus_LicenseInvalid
}
