/*
 * Receiver for the device-info JSON that CountTaskManager forwards after each CountTask run.
 */
package com.talvilia.cashpos.performance;

import org.json.JSONObject;

public interface CountTaskCallback {
    void handleDevInfo(JSONObject jsonObject);
}
