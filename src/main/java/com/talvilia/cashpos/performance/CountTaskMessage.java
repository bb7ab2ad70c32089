/*
 * Event that carries the JSON built by CountTask from the worker to CountTaskManager over
 * EventBus.
 */
package com.talvilia.cashpos.performance;

import org.json.JSONObject;

public class CountTaskMessage {
    public final JSONObject message;

    public CountTaskMessage(JSONObject message) {
        this.message = message;
    }
}
