package com.talvilia.fsanalyticssdk.core;

import org.json.JSONObject;

/** Who the events belong to: an anonymous device id and, after login, a login id. */
public interface IUserIdentityAPI {
    String getDeviceId();

    void resetDeviceId();

    String getLoginId();

    void login(String loginId);

    void login(String loginId, JSONObject properties);

    void logout();
}
