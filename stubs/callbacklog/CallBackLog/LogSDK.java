/*
 * Stand-in for CallBackLog.LogSDK of the POS printer SDK (com.fenneto; not in the tree).
 * Its only caller (com.fenneto.POSSDK) constructs it with a Context; it logs the SDK's messages.
 */
package CallBackLog;

import android.content.Context;
import android.util.Log;

public class LogSDK {
    private static final String TAG = "POSSDK";

    public LogSDK(Context context) { }

    public void log(String message) { Log.d(TAG, message); }
}
