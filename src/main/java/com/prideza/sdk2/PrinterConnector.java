/*
 * Drives printer connections for a UI and reports progress to a ConnectionEvents view.
 * Construction registers the instance as a static Printer connection listener. connect picks a
 * transport from ConnectParams. The Printer's connected, failed and disconnected callbacks are
 * passed to the view as stop and ping-result events. release must be called to remove the
 * registration and stop any search. The Wi-Fi path pings on a background thread and uses the
 * handler to show a dialog and schedule a delayed retry.
 */
package com.prideza.sdk2;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;
import android.os.Handler;

import java.util.Objects;

public class PrinterConnector implements ConnectionListener {

    public final Printer printer;
    public final Context context;
    public final Handler handler;
    public final PrinterFinder finder;
    public final ConnectionEvents view;

    public PrinterConnector(Context context, ConnectionEvents view) {
        printer = new Printer();

        this.view = view;
        this.context = context;
        // The Handler binds to the Looper of the constructing thread, so construct on a thread
        // that has one, normally the main thread. The Wi-Fi dialog and the retry are posted there.
        this.handler = new Handler();
        this.finder = new PrinterFinder();

        Objects.requireNonNull(context, "the context cannot bu null");
        Objects.requireNonNull(view, "the view cannot be null");

        // Registration is static on Printer, so each instance keeps receiving callbacks until
        // release is called.
        Printer.addConnectionListener(this);
    }

    public void release() {
        Printer.removeConnectionListener(this);
        stopSearch();
    }

    public void searchPrinters(PrinterFinder.SearchPrinterResultListener listener) {
        if (listener == null)
            return;
        finder.searchPrinters(listener);
    }

    public void stopSearch() {
        finder.stopSearchDevice();
    }

    /**
     * Does nothing while the printer is already connected, and stops any running search before
     * connecting. A target of the wrong type throws ClassCastException, which is caught and
     * reported to the view as onConnectStop.
     */
    public void connect(ConnectParams params) {
        if (printer.isConnected())
            return;
        stopSearch();
        try {
            switch (params.getType()) {
                case SERIAL_PORT:
                    view.onConnectStart();
                    printer.connectBySerial(params.getAddress(), 9600);
                    break;
                case USB_DEVICE:
                    view.onConnectStart();
                    printer.connectByUsb((UsbDevice) params.getTarget());
                    break;
                case USB_ACCESSORY:
                    view.onConnectStart();
                    printer.connectByUsbAccessory((UsbAccessory) params.getTarget());
                    break;
                case WIFI:
                    // The Wi-Fi path calls onConnectStart itself, because it can return early when
                    // Wi-Fi is off.
                    connectWifi(params);
                    break;
                case BLUETOOTH:
                    view.onConnectStart();
                    printer.connectByBlueTooth((BluetoothDevice) params.getTarget());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.onConnectStop();
        }
    }

    /**
     * If Wi-Fi is not connected, reports a status string and returns without starting. Otherwise
     * it pings on a new thread, because ping blocks for up to its deadline. On success it connects
     * over TCP to the IP and port in the NetworkConfig.
     */
    public final void connectWifi(ConnectParams params) {
        if (!NetworkUtils.isWifiConnected(context)) {
            view.onStatus(R.string.wifi_not_connect);
            return;
        }
        view.onConnectStart();
        new Thread(()->{
            // The target must be a NetworkConfig. Anything thrown here happens on the worker
            // thread, outside connect's try block.
            NetworkConfig networkConfig = (NetworkConfig) params.getTarget();
            String[] IpAndPort = params.getAddress().split(":");
            boolean isReachable = NetworkUtils.ping(networkConfig.getIp());
            if (isReachable) {
                printer.connectByTcp(networkConfig.getIp(), networkConfig.getPort());
            } else {
                // Printer not reachable: let the user set its network, then retry over TCP
                handler.post(() -> {
                    AlertDialog dialog = new SetIpDialog(context, networkConfig, (config) -> {
                        Printer.setPrinterNetworkUdp(config.getMac(), config.getIp(), config.getGateway(), config.getNetmask());

                        // After the new settings go out over UDP, the TCP connect waits 3000 ms on
                        // the handler thread before trying the new address.
                        handler.postDelayed(() -> printer.connectByTcp(config.getIp(), config.getPort()), 3000);
                    });
                    // Cancelling the dialog ends the attempt, so the view must be told to stop.
                    dialog.setOnCancelListener(d -> view.onConnectStop());
                    dialog.show();
                });
            }
        }).start();
    }

    @Override
    public void onPrinterConnected(String type) {
        view.onConnectStop();
        view.onPingResult(type, true);
    }

    @Override
    public void onPrinterConnectFail(String type) {
        view.onConnectStop();
        view.onPingResult(type, false);
    }

    @Override
    public void onPrinterDisconnect(String type) {
        // A disconnect reports a failed result but, unlike the other two callbacks, does not call
        // onConnectStop.
        view.onPingResult(type, false);
    }
}
