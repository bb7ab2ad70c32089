/*
 * Runnable that cancels a running Bluetooth discovery on the adapter it was built with. When that
 * adapter is not discovering, run does nothing.
 */
package com.prideza.sdk2;

import android.bluetooth.BluetoothAdapter;

class CancelDiscoveryTask implements Runnable {
    public final PrinterFinder finder;

    public final BluetoothAdapter bluetoothAdapter;

    public CancelDiscoveryTask(PrinterFinder printerFinder, BluetoothAdapter bluetoothAdapter) {
        this.finder = printerFinder;
        this.bluetoothAdapter = bluetoothAdapter;
    }

    @Override
    public void run() {
        // Make sure we're not doing discovery anymore
        if (this.bluetoothAdapter.isDiscovering()) {
            this.bluetoothAdapter.cancelDiscovery();
        }
    }
}
