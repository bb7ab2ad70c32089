/*
 * Lets a user find printers over Bluetooth, network, serial port or USB and pick one. onCreate
 * builds the list and a PrinterConnector, and checkLocationAndSearch gates the search on location
 * settings and permission. Search callbacks pass each find through matchesFilter into
 * printerAdapter, whose items also feed the duplicate check. A tapped row goes to the connector,
 * and onPingResult returns the printer ID to the caller with RESULT_OK. The progress bar's
 * visibility doubles as the searching flag that clickSearch toggles.
 */
package com.prideza.sdk2.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.prideza.sdk2.AddDeviceDialog;
import com.prideza.sdk2.ConnectParams;
import com.prideza.sdk2.ConnectType;
import com.prideza.sdk2.ConnectionEvents;
import com.prideza.sdk2.ConnectionListAdapter;
import com.prideza.sdk2.LoadingDialog;
import com.prideza.sdk2.NetworkConfig;
import com.prideza.sdk2.PrinterConnector;
import com.prideza.sdk2.PrinterFinder;
import com.prideza.sdk2.R;
import com.prideza.sdk2.model.DeviceFilter;
import com.prideza.sdk2.model.WifiPrinter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrinterConnectActivity extends Activity
        implements AdapterView.OnItemClickListener, ConnectionEvents, PrinterFinder.SearchPrinterResultListener {
    public ListView listView;
    public ProgressBar searchProgress;
    public TextView searchText;
    public ImageView searchIcon;
    public ConnectionListAdapter printerAdapter;
    public LoadingDialog loadingDialog;
    /**
     * Both searches (searchPrinters, stopSearch) and connects (connect); onDestroy calls release
     * on it.
     */
    public PrinterConnector searchHelper;
    /**
     * Never replaced or changed in this class, so the DeviceFilter defaults apply: no regex, no
     * class list, BLE kept.
     */
    public final DeviceFilter deviceFilter = new DeviceFilter();

    /**
     * Prefills the dialog with the IP and port last saved by connectWifiPrinter, falling back to
     * the built-in defaults on first use.
     */
    public void clickAdd(View paramView) {
        SharedPreferences sharedPreferences = getSharedPreferences("printersdk", Context.MODE_PRIVATE);
        String ip = sharedPreferences.getString("wifi_device_ip", "192.168.123.100");
        int port = sharedPreferences.getInt("wifi_device_port", 9100);
        final AddDeviceDialog dialog = new AddDeviceDialog(this, ip, port);
        dialog.setListener(new AddDeviceDialog.OnAddDeviceListener() {
            @Override
            public void onAddDevice(String ip, int port) {
                // A confirmed entry is only added to the list; connecting still needs a tap on it.
                connectWifiPrinter(ip, port);
            }
        });
        dialog.show();
    }

    public void clickBack(View paramView) {
        searchHelper.stopSearch();
        // finish without setResult leaves the caller with the default canceled result.
        finish();
    }

    public void clickSearch(View paramView) {
        // A visible progress bar means a search is running, so this branch stops it and restores
        // the idle look.
        if (searchProgress.getVisibility() == View.VISIBLE) {
            searchProgress.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
            searchText.setText(R.string.search);
            searchHelper.stopSearch();
        } else {
            searchProgress.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.GONE);
            searchText.setText(R.string.searching);
            // Clearing also empties the list that matchesFilter scans for duplicate Bluetooth
            // devices, so re-found devices are listed again.
            printerAdapter.getItems().clear();
            printerAdapter.notifyDataSetChanged();
            checkLocationAndSearch();
        }
    }

    /**
     * Reuses the search indicator as a busy marker during a connect; onConnectStop undoes both
     * changes.
     */
    @Override
    public void onConnectStart() {
        loadingDialog.show();
        searchProgress.setVisibility(View.VISIBLE);
        searchIcon.setVisibility(View.GONE);
        searchText.setText(R.string.searching);
    }

    @Override
    public void onConnectStop() {
        loadingDialog.dismiss();
        searchProgress.setVisibility(View.GONE);
        searchIcon.setVisibility(View.VISIBLE);
        searchText.setText(R.string.search);
    }

    @Override
    public void onStatus(int paramInt) {
        // This Toast overload takes a string resource ID, so paramInt must be a resource ID, not a
        // raw code.
        Toast.makeText(this, paramInt, Toast.LENGTH_SHORT).show();
    }

    public void connectWifiPrinter(String ip, int port) {
        // The label is ip + ":" + port, so port 9100 gives a label ending in ":9100".
        ConnectParams connectParams = new ConnectParams(ip + ":" + port, ConnectType.WIFI);
        SharedPreferences sharedPreferences = getSharedPreferences("printersdk", Context.MODE_PRIVATE);
        // Saved under the keys clickAdd reads, so the next dialog opens with these values.
        sharedPreferences.edit().putString("wifi_device_ip", ip).apply();
        sharedPreferences.edit().putInt("wifi_device_port", port).apply();
        // Only IP and port are known for a manual entry; the other NetworkConfig fields are empty
        // strings.
        NetworkConfig target = new NetworkConfig("", ip, port, "", "");
        connectParams.setTarget(target);
        // Added directly without matchesFilter.
        this.printerAdapter.addItem(connectParams);
        this.printerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPingResult(String paramString, boolean paramBoolean) {
        // On success the ID is handed back and the screen closes; on failure it stays open for
        // another choice.
        if (paramBoolean) {
            Intent intent = new Intent();
            intent.putExtra("printerId", paramString);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, R.string.connect_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and adapter are set up before searchHelper and the first search, because search
        // callbacks and the reset paths use them.
        setContentView(R.layout.psdk_activity_printer_connect);
        listView = (ListView) findViewById(R.id.list_view);
        searchProgress = (ProgressBar) findViewById(R.id.progress_search);
        searchIcon = (ImageView) findViewById(R.id.img_search);
        searchText = (TextView) findViewById(R.id.text_search);
        printerAdapter = new ConnectionListAdapter();
        listView.setAdapter(printerAdapter);
        listView.setOnItemClickListener(this);
        loadingDialog = new LoadingDialog(this, getString(R.string.connecting));
        // The activity is passed in both arguments.
        searchHelper = new PrinterConnector(this, this);
        checkLocationAndSearch();
    }


    /**
     * 检查位置权限和位置功能是否已启用
     */
    public final void checkLocationAndSearch() {
        //是否开启GPS
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as both providers off.
        boolean gpsProviderEnabled = locationManager != null
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProviderEnabled = locationManager != null
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Before Android 6 (M) both checks are skipped and the search starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Either provider being on is enough. With both off, the dialog offers the location
            // settings screen and the idle look is restored, since no search starts.
            if (!gpsProviderEnabled && !networkProviderEnabled) {
                new AlertDialog.Builder(this).setTitle("请打开定位功能").setMessage("安卓6以上需要启用定位功能后才能连接蓝牙")
                        .setPositiveButton("去打开", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        }).show();
                searchProgress.setVisibility(View.GONE);
                searchIcon.setVisibility(View.VISIBLE);
                searchText.setText(R.string.search);
                return;
            }
            // Without fine-location permission, the search is deferred to
            // onRequestPermissionsResult; request code 100 is not checked there.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                return;
            }
        }
        searchHelper.searchPrinters(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loadingDialog.dismiss();
        searchHelper.release();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View paramView, int paramInt, long paramLong) {
        ConnectParams connectParams = printerAdapter.getItem(paramInt);
        searchHelper.connect(connectParams);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read; an empty array, as after a cancelled request, counts as
        // denied and resets the search UI.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            searchHelper.searchPrinters(this);
        } else {
            Toast.makeText(this, R.string.permission_not_granted, Toast.LENGTH_SHORT).show();
            searchProgress.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
            searchText.setText(R.string.search);
        }
    }

    @Override
    public void onSearchBluetoothPrinter(BluetoothDevice bluetoothDevice, int rssi) {
        // Devices without a name are dropped before filtering; the name becomes the list label.
        String name = bluetoothDevice.getName();
        if (!TextUtils.isEmpty(name)) {
            ConnectParams connectParams = new ConnectParams(name, ConnectType.BLUETOOTH, bluetoothDevice);
            if (matchesFilter(connectParams, deviceFilter)) {
                printerAdapter.addItem(connectParams);
            }
        }
    }

    @Override
    public void onSearchCompleted() {
        Toast.makeText(this, R.string.search_completed, Toast.LENGTH_SHORT).show();
        searchProgress.setVisibility(View.GONE);
        searchIcon.setVisibility(View.VISIBLE);
        searchText.setText(R.string.search);
    }

    @Override
    public void onSearchNetworkPrinter(WifiPrinter wifiPrinter) {
        NetworkConfig networkConfig = new NetworkConfig(wifiPrinter.getMac(), wifiPrinter.getIp(),
                wifiPrinter.getPort(), wifiPrinter.getGateway(), wifiPrinter.getNetmask());
        // The label is the config's own toString, and the config itself is the connect target.
        ConnectParams connectParams = new ConnectParams(networkConfig.toString(), ConnectType.WIFI, networkConfig);
        if (matchesFilter(connectParams, deviceFilter)) {
            this.printerAdapter.addItem(connectParams);
        }
    }

    @Override
    public void onSearchSerialPortPrinter(String devicePath) {
        // The path serves as both the label and the target.
        ConnectParams connectParams = new ConnectParams(devicePath, ConnectType.SERIAL_PORT, devicePath);
        if (matchesFilter(connectParams, deviceFilter)) {
            printerAdapter.addItem(connectParams);
        }
    }

    @Override
    public void onSearchUsbPrinter(UsbAccessory usbAccessory) {
        // Label is manufacturer, model and version joined by single spaces.
        String str = String.format("%s %s %s", new Object[]{
                usbAccessory.getManufacturer(),
                usbAccessory.getModel(),
                usbAccessory.getVersion()
        });
        ConnectParams connectParams = new ConnectParams(str, ConnectType.USB_ACCESSORY, usbAccessory);
        if (matchesFilter(connectParams, deviceFilter)) {
            printerAdapter.addItem(connectParams);
        }
    }

    @Override
    public void onSearchUsbPrinter(UsbDevice usbDevice) {
        ConnectParams connectParams = new ConnectParams(usbDevice.getDeviceName(), ConnectType.USB_DEVICE, usbDevice);
        if (matchesFilter(connectParams, deviceFilter)) {
            printerAdapter.addItem(connectParams);
        }
    }

    /**
     * Returns whether a found device should be listed. Bluetooth devices need all three of: regex
     * match, not BLE-excluded and not already listed, and major class allowed. A USB accessory
     * needs a matching filter row. Every other type is accepted. A null connectParams is rejected.
     */
    public final boolean matchesFilter(ConnectParams connectParams, DeviceFilter deviceFilter) {
        if (connectParams == null) {
            return false;
        }
        try {
            switch (connectParams.getType()) {
                case BLUETOOTH: {
                    boolean match = true;
                    // An empty regex skips this check; a set regex with an empty address rejects
                    // the device.
                    if (!TextUtils.isEmpty(deviceFilter.getBlueToothFilter())) {
                        if (TextUtils.isEmpty(connectParams.getAddress())) {
                            match = false;
                        } else {
                            String regex = deviceFilter.getBlueToothFilter();
                            Pattern pattern = Pattern.compile(regex);
                            Matcher matcher = pattern.matcher(connectParams.getAddress());
                            // matches() requires the whole address to fit, so regex "AB.*" accepts
                            // "AB12" but not "XAB12".
                            match = match && matcher.matches();
                        }
                    }
                    BluetoothDevice bluetoothDevice = (BluetoothDevice) connectParams.getTarget();
                    // Despite its name, true means keep: it turns false for an excluded BLE device
                    // or one already in the list.
                    boolean hasExist = true;
                    //是否移除蓝牙BLE
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && deviceFilter.isRemoveBluetoothBle() && bluetoothDevice.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
                        hasExist=false;
                    } else {
                        //过滤重复的设备
                        for (ConnectParams temp : printerAdapter.getItems()) {
                            // Matches on the device object, so the same device found twice in one
                            // search is listed once.
                            if (temp.getType() == ConnectType.BLUETOOTH && bluetoothDevice.equals(temp.getTarget())) {
                                hasExist = false;
                            }
                        }
                    }
                    int majorDeviceClass = bluetoothDevice.getBluetoothClass().getMajorDeviceClass();
                    int[] arr = deviceFilter.getBluetoothDeviceMajor();

                    boolean inclusion = true;
                    // An empty or null class list allows every class; otherwise the device's major
                    // class must equal one entry.
                    if (arr != null && arr.length > 0) {
                        inclusion = false;
                        for (int major : arr) {
                            if (majorDeviceClass == major) {
                                inclusion = true;
                                break;
                            }
                        }
                    }
                    return match && hasExist && inclusion;
                }
                case USB_ACCESSORY: {
                    UsbAccessory usbAccessory = (UsbAccessory) connectParams.getTarget();
                    String[][] filter = deviceFilter.getUsbAccessoryFilter();
                    for (String[] arr : filter) {
                        // A row counts only when each of its three strings is contained in the
                        // matching accessory field. The first such row accepts; with no rows, or
                        // no row matching, the accessory is rejected.
                        if (arr.length >= 3
                                && usbAccessory.getManufacturer().contains(arr[0])
                                && usbAccessory.getModel().contains(arr[1])
                                && usbAccessory.getVersion().contains(arr[2])) {
                            return true;
                        }
                    }
                    return false;
                }
                // Serial, network, USB device and any other type are accepted unconditionally.
                default:
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so a check that throws lets the device through instead
        // of hiding it.
        return true;
    }
}
