package com.quasavex.licensing;

/** Results of the decoder's licence requests. */
public interface LicenseCallback {
    void onActivationResult(LicenseStatusCode licenseStatusCode);

    void onDeviceIDResult(int resultCode, String deviceId);
}
