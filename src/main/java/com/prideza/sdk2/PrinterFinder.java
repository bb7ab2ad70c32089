/*
 * Finds printers attached by USB accessory, USB device or serial port, over Wi-Fi by UDP
 * broadcast, and by classic Bluetooth discovery, and reports each find and each completion through
 * SearchPrinterResultListener. The per-type searchPrinters runs the USB and serial lookups
 * synchronously and completes at once. It hands Wi-Fi to a background thread and leaves Bluetooth
 * to a broadcast receiver plus a timeout handler. The listener-only searchPrinters runs all five
 * types from one background thread, re-posts every find to the main thread and reports completion
 * once each type has set its bit. Bluetooth search state lives in the current listener, the
 * searching flag and the registered receiver, and stopSearchDevice resets all three.
 */
package com.prideza.sdk2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.serialport.SerialPortFinder;

import com.prideza.sdk2.model.WifiPrinter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PrinterFinder {
    private static final String TAG = "PrinterFinder";
    /** Where the UDP (port 3000) search and settings packets go, here and in Printer; a setting may point it elsewhere. */
    public static String broadcastAddress = "255.255.255.255";
    /**
     * True only between a started Bluetooth discovery (or a request to enable Bluetooth) and its
     * stop; found-device broadcasts are ignored while false.
     */
    private boolean isSearchingBluetooth = false;
    /**
     * Listener of the current Bluetooth search: set by startScanBluetooth, read by the receiver,
     * the timeout and the scan callback, and cleared by stopSearchDevice.
     */
    private SearchPrinterResultListener bluetoothListener;

    /**
     * What-code of the Bluetooth timeout message; a STATE_ON broadcast or stopSearchDevice removes
     * it before it fires.
     */
    private final int MSG_SEARCH_COMPLETE = 0x3FC;
    /**
     * Runs on the looper of the thread that constructs the finder, because no looper is passed.
     * Its one job is the Bluetooth timeout: it ends a search still marked as running and ignores
     * one already stopped.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SEARCH_COMPLETE:
                    if (isSearchingBluetooth) {
                        isSearchingBluetooth = false;
                        // Reported before stopSearchDevice, which clears the listener.
                        if (bluetoothListener != null) {
                            bluetoothListener.onSearchCompleted();
                        }
                        stopSearchDevice();
                    }
                    break;
                default:
                    break;
            }

            return true;
        }
    });

    /**
     * True when the device's vendor and product ids match one of ten fixed pairs; getUsbDeviceList
     * keeps only such devices.
     */
    public static boolean checkUsbDevicePidVid(UsbDevice dev) {
        int pid = dev.getProductId();
        int vid = dev.getVendorId();
        return vid == 34918 && pid == 256 || vid == 1137 && pid == 85
                || vid == 6790 && pid == 30084 || vid == 26728 && pid == 256
                || vid == 26728 && pid == 512 || vid == 26728 && pid == 768
                || vid == 26728 && pid == 1024 || vid == 26728 && pid == 1280
                || vid == 26728 && pid == 1536 || vid == 7358 && pid == 2;
    }

    /**
     * Copies every attached accessory without filtering; the platform returns null when none is
     * attached, which yields an empty list.
     */
    private List<UsbAccessory> getUsbAccessoryList() {
        Context context = PrinterContentProvider.context;
        List<UsbAccessory> list = new ArrayList<>();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbAccessory[] usbAccessoryArr = usbManager.getAccessoryList();
        if (usbAccessoryArr != null && usbAccessoryArr.length > 0) {
            for (UsbAccessory usbAccessory : usbAccessoryArr) {
                list.add(usbAccessory);
            }
        }

        return list;
    }

    /**
     * Attached USB devices kept only when checkUsbDevicePidVid accepts them; the result follows
     * the map's iteration order, which is not defined.
     */
    private List<UsbDevice> getUsbDeviceList() {
        Context context = PrinterContentProvider.context;
        List<UsbDevice> list = new ArrayList<>();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> devicesMap = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = devicesMap.values().iterator();
        if (devicesMap.size() > 0) {
            while (deviceIterator.hasNext()) {
                UsbDevice usbDevice = deviceIterator.next();
                if (checkUsbDevicePidVid(usbDevice)) {
                    list.add(usbDevice);
                }
            }
        }

        return list;
    }

    /**
     * Every device path SerialPortFinder reports, unfiltered. Any exception is swallowed and
     * leaves the list empty, so a failed lookup looks the same as having no serial ports.
     */
    private List<String> getSerialPathList() {
        List<String> serialPaths = new ArrayList<>();
        try {
            SerialPortFinder serialPortFinder = new SerialPortFinder();
            String[] serialPath = serialPortFinder.getAllDevicesPath();
            if (serialPath != null) {
                Collections.addAll(serialPaths, serialPath);
            }
        } catch (Exception ignored) {
        }

        return serialPaths;
    }

    /**
     * Handles both phases of a Bluetooth search: the STATE_CHANGED broadcast after an enable
     * request, and the discovery broadcasts. Branches that return keep the search going; the
     * branches that fall through end it with stopSearchDevice.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        // Set by DISCOVERY_STARTED, so that a DISCOVERY_FINISHED arriving without a start seen by
        // this receiver is ignored and reports no completion.
        private boolean discoveryStarted = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.logInfo("bluetooth receiver " + action);

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Finds are forwarded only while a search is running; the RSSI defaults to 0 when
                // the broadcast carries no RSSI extra.
                if ((bluetoothListener != null) && isSearchingBluetooth) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) 0);
                    bluetoothListener.onSearchBluetoothPrinter(device, rssi);
                }
                return;
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Reports completion once per started discovery, clears the marker for the next
                // one, then falls through to stopSearchDevice.
                if (discoveryStarted) {
                    discoveryStarted = false;
                    if (bluetoothListener != null) {
                        bluetoothListener.onSearchCompleted();
                    }
                } else {
                    return;
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                discoveryStarted = true;
                return;
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                Logger.logInfo("bluetooth state " + bluetoothState);
                switch (bluetoothState) {
                    case BluetoothAdapter.STATE_ON:
                        // Bluetooth came on after the enable request. The 30 s timeout is
                        // cancelled and the search restarts; this time it takes the enabled path
                        // and starts discovery with the listener that is still set.
                        mHandler.removeMessages(MSG_SEARCH_COMPLETE);
                        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (bluetoothAdapter != null) {
                            startScanBluetooth(bluetoothListener);
                        }
                        return;
                    // Bluetooth turned off: the search reports completion and falls through to
                    // stopSearchDevice.
                    case BluetoothAdapter.STATE_OFF:
                        if (bluetoothListener != null) {
                            bluetoothListener.onSearchCompleted();
                        }
                        break;
                    // Intermediate states such as turning on or turning off keep the search
                    // waiting.
                    default:
                        return;
                }
            } else {
                return;
            }

            // Reached only after a started discovery finishes or Bluetooth turns off; it
            // unregisters the receiver and clears the listener.
            stopSearchDevice();
        }
    };

    private ScanCallback scanCallback;

    /**
     * Created on first use and dropped by stopSearchDevice; each scan result goes to the current
     * Bluetooth listener along with its RSSI.
     */
    private ScanCallback getScanCallback() {
        if (scanCallback == null) {
            scanCallback = new ScanCallback() {
                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    super.onBatchScanResults(results);
                }

                @Override
                public void onScanFailed(int errorCode) {
                    super.onScanFailed(errorCode);
                }

                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    super.onScanResult(callbackType, result);
                    if (bluetoothListener != null) {
                        bluetoothListener.onSearchBluetoothPrinter(result.getDevice(), result.getRssi());
                    }
                }
            };
        }

        return scanCallback;
    }

    /**
     * Stores the listener for the receiver and the timeout, then either asks the user to enable
     * Bluetooth or starts classic discovery. A null listener ends the call without any callback,
     * and a missing adapter reports completion at once.
     */
    private void startScanBluetooth(SearchPrinterResultListener listener) {
        Context context = PrinterContentProvider.context;

        if (listener == null) return;
        bluetoothListener = listener;

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Logger.logInfoTagged(TAG, "This device does not support bluetooth");
            listener.onSearchCompleted();
            return;
        }

        // When Bluetooth is off, the user is asked to enable it and the search waits for the
        // STATE_ON broadcast instead of scanning; a refusal sends no broadcast, so the search
        // ends after 30 s without one.
        if (!bluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            isSearchingBluetooth = true;
            mHandler.sendEmptyMessageDelayed(MSG_SEARCH_COMPLETE, 30000);
            return;
        }

        Logger.logInfoTagged(TAG, "start scan bluetooth.");
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();

        isSearchingBluetooth = true;
        // Only the discovery actions are registered here; STATE_CHANGED is registered only on the
        // enable path above.
        IntentFilter discoveryFilter = new IntentFilter();
        discoveryFilter.addAction(BluetoothDevice.ACTION_FOUND);
        discoveryFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        discoveryFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        context.registerReceiver(receiver, discoveryFilter);
    }

    /**
     * Searches one connection type; a null listener does nothing. USB accessory, USB device and
     * serial lookups call the listener synchronously and then report completion. Bluetooth and
     * Wi-Fi return at once and complete later from other code paths, and a type not handled here
     * never reports completion.
     */
    public void searchPrinters(ConnectType connectType, SearchPrinterResultListener listener) {
        if (listener == null) {
            return;
        }
        switch (connectType) {
            case USB_ACCESSORY:
                for (UsbAccessory Accessory : getUsbAccessoryList()) {
                    listener.onSearchUsbPrinter(Accessory);
                }
                break;
            case BLUETOOTH:
                // Completion comes later from the receiver, from the timeout, or from
                // startScanBluetooth itself when there is no adapter, not from the end of this
                // method.
                startScanBluetooth(listener);
                return;
            case USB_DEVICE:
                for (UsbDevice usbDevice : getUsbDeviceList()) {
                    if (checkUsbDevicePidVid(usbDevice)) {
                        listener.onSearchUsbPrinter(usbDevice);
                    }
                }
                break;
            case SERIAL_PORT:
                for (String s : getSerialPathList()) {
                    listener.onSearchSerialPortPrinter(s);
                }
                break;
            case WIFI:

                // Runs the UDP search off the caller's thread: it listens on port 3000, broadcasts
                // one query to broadcastAddress, collects replies for about one second, then
                // closes.
                ThreadUtil.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        UdpMonitor monitor = new UdpMonitor();
                        try {
                            monitor.open(3000, new PrinterResponse<byte[]>() {
                                @Override
                                public void onPrinterResponse(byte[] response) {
                                    // Replies that do not parse as a printer give null and are
                                    // skipped; each parsed printer is handed to the main thread.
                                    final WifiPrinter wifiPrinter = WifiPrinterQuery.parseWifiPrinter(response);
                                    if (wifiPrinter != null) {
                                        ThreadUtil.runOnMain(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onSearchNetworkPrinter(wifiPrinter);
                                            }
                                        });
                                    }
                                }
                            });
                            TimeUnit.MILLISECONDS.sleep(100);
                            monitor.send(broadcastAddress, 3000, new WifiPrinterQuery().getCommand());
                            // Replies are accepted only during this one-second window before the
                            // monitor closes.
                            TimeUnit.SECONDS.sleep(1);
                            monitor.close2();
                        } catch (Exception e) {
                            Logger.logErrorTagged(TAG, e);
                            Logger.logErrorTagged(TAG, "Exception on search printer by udp.");
                        }

                        // Reached after success and after an exception alike, so Wi-Fi reports
                        // completion every time, on this background thread rather than the main
                        // one.
                        listener.onSearchCompleted();
                    }
                });

                return;
            default:
                return;
        }
        // Completion for the three synchronous types, called after all of their finds.
        listener.onSearchCompleted();
    }

    /**
     * search Printers
     *
     * @param listener callback
     */
    public void searchPrinters(final SearchPrinterResultListener listener) {
        // Starts all five per-type searches from one background thread. Each forwarding listener
        // re-posts finds to the main thread and ORs its own bit into flag when its type completes.
        // Example: accessory, USB device and serial finish before run returns, giving 0x07. With
        // no Bluetooth adapter, 0x10 follows at once and gives 0x17. The Wi-Fi completion, about
        // 1.1 s later, then makes 0x1F and fires the caller's completion.
        ThreadUtil.runInBackground(new Runnable() {
            // Bits of completed search types: accessory 0x01, USB device 0x02, serial 0x04, Wi-Fi
            // 0x08, Bluetooth 0x10.
            int flag = 0;

            void checkCompleted() {
                // every search type has reported completion
                if (flag == (0x0001 | 0x0002 | 0x0004 | 0x0008 | 0x0010)) {
                    // The caller's completion is posted to the main thread, just as every find is.
                    ThreadUtil.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSearchCompleted();
                        }
                    });
                }
            }

            @Override
            public void run() {
                searchPrinters(ConnectType.USB_ACCESSORY, new SimpleSearchPrinterResultListener() {
                    @Override
                    public void onSearchCompleted() {
                        super.onSearchCompleted();
                        flag |= 0x0001;
                        checkCompleted();
                    }

                    @Override
                    public void onSearchUsbPrinter(final UsbAccessory accessory) {
                        super.onSearchUsbPrinter(accessory);
                        ThreadUtil.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSearchUsbPrinter(accessory);
                            }
                        });
                    }
                });
                searchPrinters(ConnectType.USB_DEVICE, new SimpleSearchPrinterResultListener() {
                    @Override
                    public void onSearchCompleted() {
                        super.onSearchCompleted();
                        flag |= 0x0002;
                        checkCompleted();
                    }

                    @Override
                    public void onSearchUsbPrinter(final UsbDevice device) {
                        super.onSearchUsbPrinter(device);
                        ThreadUtil.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSearchUsbPrinter(device);
                            }
                        });
                    }
                });
                searchPrinters(ConnectType.SERIAL_PORT, new SimpleSearchPrinterResultListener() {
                    @Override
                    public void onSearchCompleted() {
                        super.onSearchCompleted();
                        flag |= 0x0004;
                        checkCompleted();
                    }

                    @Override
                    public void onSearchSerialPortPrinter(final String serialPortPath) {
                        super.onSearchSerialPortPrinter(serialPortPath);
                        ThreadUtil.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSearchSerialPortPrinter(serialPortPath);
                            }
                        });
                    }
                });
                searchPrinters(ConnectType.WIFI, new SimpleSearchPrinterResultListener() {
                    @Override
                    public void onSearchCompleted() {
                        super.onSearchCompleted();
                        flag |= 0x0008;
                        checkCompleted();
                    }

                    @Override
                    public void onSearchNetworkPrinter(final WifiPrinter wifiPrinter) {
                        super.onSearchNetworkPrinter(wifiPrinter);
                        ThreadUtil.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSearchNetworkPrinter(wifiPrinter);
                            }
                        });
                    }
                });
                // The Bluetooth bit is set only if a discovery finishes, Bluetooth turns off or a
                // request to enable it goes unanswered; with a null adapter it is set immediately.
                searchPrinters(ConnectType.BLUETOOTH, new SimpleSearchPrinterResultListener() {
                    @Override
                    public void onSearchCompleted() {
                        super.onSearchCompleted();
                        flag |= 0x0010;
                        checkCompleted();
                    }

                    @Override
                    public void onSearchBluetoothPrinter(final BluetoothDevice device, final int rssi) {
                        super.onSearchBluetoothPrinter(device, rssi);
                        ThreadUtil.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSearchBluetoothPrinter(device, rssi);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Ends any Bluetooth search and resets its state, and can also be called when no search is
     * running. If the receiver is not registered, unregisterReceiver throws and the exception is
     * swallowed. Clearing the listener stops further receiver and scan-callback reports, and
     * removing the message keeps a pending timeout from firing later.
     */
    public void stopSearchDevice() {
        Context context = PrinterContentProvider.context;
        Logger.logInfoTagged(TAG, "stop scan bluetooth.");
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            if (Build.VERSION.SDK_INT >= 21) {
                BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
                if (scanner != null) {
                    scanner.stopScan(getScanCallback());
                }
            } else if (adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
        }

        isSearchingBluetooth = false;
        bluetoothListener = null;
        scanCallback = null;
        mHandler.removeMessages(MSG_SEARCH_COMPLETE);
    }

    /**
     * Callbacks of a search: each per-type search calls the find callbacks for its own type, then
     * onSearchCompleted, except for a type searchPrinters does not handle.
     */
    public interface SearchPrinterResultListener {
        void onSearchCompleted();

        void onSearchUsbPrinter(UsbAccessory usbAccessory);

        void onSearchUsbPrinter(UsbDevice usbDevice);

        void onSearchBluetoothPrinter(BluetoothDevice bluetoothDevice, int rssi);

        void onSearchSerialPortPrinter(String serialPortPath);

        void onSearchNetworkPrinter(WifiPrinter printer);
    }

    /**
     * No-op implementation, so a caller overrides only the callbacks it needs; the combined search
     * builds its forwarding listeners on it.
     */
    public static class SimpleSearchPrinterResultListener implements SearchPrinterResultListener {
        @Override
        public void onSearchCompleted() {

        }

        @Override
        public void onSearchUsbPrinter(UsbAccessory usbAccessory) {

        }

        @Override
        public void onSearchUsbPrinter(UsbDevice usbDevice) {

        }

        @Override
        public void onSearchBluetoothPrinter(BluetoothDevice bluetoothDevice, int rssi) {

        }

        @Override
        public void onSearchSerialPortPrinter(String serialPortPath) {

        }

        @Override
        public void onSearchNetworkPrinter(WifiPrinter wifiPrinter) {

        }
    }
}
