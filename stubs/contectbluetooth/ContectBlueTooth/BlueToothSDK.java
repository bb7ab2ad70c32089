/*
 * Stand-in for ContectBlueTooth.BlueToothSDK of the POS printer SDK (com.fenneto; not in the tree).
 * Its only caller (com.fenneto.POSSDK) constructs it with a Context and calls nothing else;
 * the Bluetooth transport goes through BluetoothEnum and the native callbacks.
 */
package ContectBlueTooth;

import android.content.Context;

public class BlueToothSDK {
    private final Context context;

    public BlueToothSDK(Context context) { this.context = context; }
}
