/*
 * Stand-in for log.LogSDKPro of the POS printer SDK (com.fenneto; not in the tree).
 * Its only caller (com.fenneto.POSSDK) constructs it with a Context; it logs the SDK's messages.
 */
package log;

import android.content.Context;
import android.util.Log;

public class LogSDKPro {
    private static final String TAG = "POSSDKPro";

    public LogSDKPro(Context context) { }

    public void log(String message) { Log.d(TAG, message); }
}
