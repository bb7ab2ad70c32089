// Stand-in for Tencent TPNS's XGIOperateCallback (com.tencent.android.tpush; the push service is not served by any
// registry here): the outcome of a push operation such as registering.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
