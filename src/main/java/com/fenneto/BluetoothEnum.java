/*
 * Joins every bonded device of the default adapter into one string in the caller's array and
 * returns how many it added.
 */
package com.fenneto;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/** Lists the bonded Bluetooth devices as "BLUETOOTH|name|address@" entries in array[0]. */
public class BluetoothEnum {

    /** Number of bonded devices found (0 when Bluetooth is off or absent). */
    public int getBondedDevices(String[] array) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Cleared first, so a caller sees an empty string on the zero path.
        array[0] = "";
        if (adapter == null || !adapter.isEnabled()) {
            return 0;
        }
        int count = 0;
        StringBuilder sb = new StringBuilder();
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            // Each entry ends in @; two devices A and B give BLUETOOTH|A|addrA@BLUETOOTH|B|addrB@
            // and a count of 2.
            sb.append("BLUETOOTH|").append(device.getName()).append("|").append(device.getAddress()).append("@");
            count++;
        }
        array[0] = sb.toString();
        return count;
    }
}
