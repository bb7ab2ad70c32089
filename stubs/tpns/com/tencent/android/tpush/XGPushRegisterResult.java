// Stand-in for Tencent TPNS's XGPushRegisterResult (com.tencent.android.tpush; push service not served here): the
// outcome of a registration handed to XGPushBaseReceiver.onRegisterResult.
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    private final String token;
    private final String account;

    public XGPushRegisterResult(String token, String account) {
        this.token = token;
        this.account = account;
    }

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    @Override
    public String toString() {
        return "TPushRegisterMessage [token=" + token + ", account=" + account + "]";
    }
}
