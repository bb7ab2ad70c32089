/*
 * Manages one printer's connection over Bluetooth, serial port, TCP, USB device or USB accessory,
 * and keeps static registries of connected printers by id and of connection listeners shared by
 * all instances. Each connectBy method chooses an id if none is set, builds the matching
 * connection and hands it to connect, which rejects duplicates and starts connecting. The
 * connection reports back through the internal listener, which updates the state, adds or removes
 * the registry entry, retries when auto-reconnect is on, and posts public callbacks through
 * BackgroundExecutor.runOnMain. Once connected, print overloads send raw bytes or bitmap commands,
 * and status, model and language queries handle replies asynchronously; network and reboot helpers
 * run on a background thread without needing a connection.
 */
package com.prideza.sdk2;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;

import com.prideza.sdk2.command.Command;
import com.prideza.sdk2.command.PrinterNetworkCommand;
import com.prideza.sdk2.model.Instruction;
import com.prideza.sdk2.model.PrinterState;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Printer {

    private static final String TAG = "Printer";
    /**
     * Values held in mState; the internal listener branches on STATE_CONNECTED and
     * STATE_RE_CONNECTING, and disconnect() sets STATE_DISCONNECTING so a manual close is not
     * treated as a drop.
     */
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_RE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;
    private static final int STATE_DISCONNECTING = 4;
    /**
     * Static, so listeners hear every Printer instance and tell them apart by printerId. Callbacks
     * iterate over an array copy, so a listener that adds or removes listeners during a callback
     * does not disturb the loop.
     */
    private static final Set<ConnectionListener> connectionListenerList = new HashSet<>();
    /**
     * Keyed by printerId; an entry is added when a first connect succeeds, removed on a final
     * disconnect, and connect refuses any id already present.
     */
    private static final Map<String, Printer> connectedPrinters = new ConcurrentHashMap<>();
    private final Context context;
    /**
     * Empty means no id chosen yet; most connectBy methods fill it only in that case.
     */
    private String printerId = "";
    private BaseConnection connection;
    private boolean autoReconnect = false;
    /**
     * Upper bound on reconnect attempts per drop; it is read at each disconnect or failed retry,
     * so a change takes effect during a running cycle.
     */
    private int autoReconnectCount = 3;
    private int mState = STATE_DISCONNECTED;
    private PrinterReadDataListener printerReadDataListener;
    /**
     * Receives events from the active connection and from the early-failure paths in this class,
     * and turns them into state changes, registry updates and public callbacks carrying this
     * printer's id.
     */
    private final ConnectionListenerInternal connectionListener = new ConnectionListenerInternal() {
        // Attempts used in the current reconnect cycle; only a successful connect resets it to 0.
        private int reconnectRetryCount = 0;

        @Override
        public void onPrinterConnectFail() {
            // With count 3: the drop uses attempt 1, two failed retries use attempts 2 and 3, and
            // the next failure goes to onPrinterDisconnect, which, as the state is not CONNECTED,
            // ends in a final disconnect rather than a connect-fail callback.
            if (mState == STATE_RE_CONNECTING) {
                if (!autoReconnect || autoReconnectCount <= reconnectRetryCount || connection == null) {
                    onPrinterDisconnect();
                    return;
                }
                reconnectRetryCount += 1;
                connection.connect2();
                return;
            }

            // An ordinary failed connect was never registered, so only the state and the public
            // callback change.
            setConnectState(STATE_DISCONNECTED);

            if (!connectionListenerList.isEmpty()) {
                BackgroundExecutor.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        ConnectionListener[] listeners = connectionListenerList.toArray(new ConnectionListener[0]);
                        for (ConnectionListener listener : listeners) {
                            listener.onPrinterConnectFail(printerId);
                        }
                    }
                });
            }
        }

        @Override
        public void onPrinterConnected() {

            reconnectRetryCount = 0;
            // Only a first connection installs the read listener, registers the printer and
            // notifies listeners; a successful retry only restores the state, as the retry path
            // removed neither the registry entry nor the response listener.
            if (mState != STATE_RE_CONNECTING) {

                setConnectState(STATE_CONNECTED);
                Logger.logInfo("connected " + printerId);
                // printerReadDataListener is read each time data arrives, so setting or clearing
                // it later takes effect at once.
                connection.setResponseListener(new PrinterResponse<byte[]>() {
                    @Override
                    public void onPrinterResponse(byte[] data) {
                        if (printerReadDataListener != null) {
                            printerReadDataListener.onReadPrinterData(printerId, data);
                        }

                    }
                });
                //加入正在连接的打印机列表
                connectedPrinters.put(printerId, Printer.this);

                if (!connectionListenerList.isEmpty()) {
                    BackgroundExecutor.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            ConnectionListener[] listeners = connectionListenerList.toArray(new ConnectionListener[0]);
                            for (ConnectionListener listener : listeners) {
                                listener.onPrinterConnected(printerId);
                            }
                        }
                    });
                }
            } else {
                setConnectState(STATE_CONNECTED);
            }
        }

        @Override
        public void onPrinterDisconnect() {
            // A drop while connected starts a retry cycle if enabled and attempts remain; any
            // other disconnect, including one in STATE_DISCONNECTING after a manual disconnect or
            // one after retries are used up, is final.
            if (mState == STATE_CONNECTED && autoReconnect && autoReconnectCount > reconnectRetryCount && connection != null) {
                setConnectState(STATE_RE_CONNECTING);
                reconnectRetryCount += 1;
                connection.connect2();
            } else {
                // reconnectRetryCount is not reset here; it returns to 0 only on the next
                // successful connect.
                setConnectState(STATE_DISCONNECTED);
                connection.setResponseListener((PrinterResponse<byte[]>) null);
                //从正在连接的打印机列表中移除
                connectedPrinters.remove(printerId);

                if (!connectionListenerList.isEmpty()) {
                    BackgroundExecutor.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            ConnectionListener[] listeners = connectionListenerList.toArray(new ConnectionListener[0]);

                            for (ConnectionListener listener : listeners) {
                                listener.onPrinterDisconnect(printerId);
                            }
                        }
                    });

                }
            }
        }
    };

    /**
     * Both constructors read the static PrinterContentProvider.context once, and every connection
     * built later receives that value.
     */
    public Printer() {
        this.context = PrinterContentProvider.context;
    }

    /**
     * connectByBlueTooth(String) replaces this id with the address; the other connectBy methods
     * keep it.
     */
    public Printer(String id) {
        this.printerId = id;
        this.context = PrinterContentProvider.context;
    }

    /**
     * The set ignores duplicates; null is skipped.
     */
    public static void addConnectionListener(ConnectionListener listener) {
        if (listener != null) {
            connectionListenerList.add(listener);
        }
    }

    /**
     * Checks run in order: null connection, this printer already connected, another registered
     * printer with the same id. Each reports a connect failure without touching an existing
     * connection.
     */
    private synchronized void connect(BaseConnection connection) {
        if (connection == null) {
            Logger.logError("Printer Connection is null.");
            connectionListener.onPrinterConnectFail();
            return;
        }

        if (isConnected()) {
            Logger.logInfo("Printer is already connected, cancel connect.");
            // The failure callback sets DISCONNECTED, so the live connection's state is saved and
            // put back afterwards; public listeners still receive onPrinterConnectFail.
            int state = mState;
            connectionListener.onPrinterConnectFail();
            setConnectState(state);
            return;
        }

        // setPrinterId blocks changes only while this instance is connected, so two instances can
        // share an id; this check stops the second one connecting.
        for (Printer printer : getConnectedPrinters().values()) {
            if (printer.getPrinterId().equals(printerId)) {
                Logger.logInfo(String.format(Locale.US, "This printerId (%s) is already connected.", printerId));
                connectionListener.onPrinterConnectFail();
                return;
            }
        }

        try {
            Logger.logInfoTagged(TAG, "connect");
            // State and connection are set before connect2 so callbacks from it see
            // STATE_CONNECTING and can reach the connection; an exception reports failure and
            // leaves the state DISCONNECTED.
            setConnectState(STATE_CONNECTING);
            this.connection = connection;

            connection.connect2();
        } catch (Exception e) {
            Logger.logErrorTagged(TAG, e);
            connectionListener.onPrinterConnectFail();
            setConnectState(STATE_DISCONNECTED);
        }
    }

    //断开指定id打印机
    public static void disconnect(String printerId) {
        // Only a printer in the registry is affected; an unknown, null or empty id does nothing.
        Printer printer = Printer.getPrinter(printerId);
        if (printer != null) {
            printer.setConnectState(STATE_DISCONNECTING);
            printer.disconnect();
        }

    }

    //获取正在连接打印机列表
    public static Map<String, Printer> getConnectedPrinters() {
        // Returns the live registry, not a copy, so iteration reflects later connects and
        // disconnects as ConcurrentHashMap allows.
        return connectedPrinters;
    }

    public static Printer getPrinter(String printerId) {
        // ConcurrentHashMap rejects null keys, so null and empty ids return null before reaching
        // it.
        if (printerId == null || printerId.length() == 0) {
            return null;
        }

        return connectedPrinters.get(printerId);
    }

    /**
     * True only when the id is registered and its connection also reports connected.
     */
    public static boolean isConnected(String id) {
        Printer printer = getPrinter(id);
        if (printer == null) {
            return false;
        } else {
            return printer.isConnected();
        }
    }

    //移除所有监听器
    public static void removeAllConnectionListener() {
        connectionListenerList.clear();
    }

    public static void removeConnectionListener(ConnectionListener listener) {
        if (listener != null) {
            try {
                connectionListenerList.remove(listener);
            } catch (Exception e) {
                Logger.logErrorTagged(TAG, e);
            }
        }
    }

    //设置连接状态
    private void setConnectState(int state) {
        mState = state;
        Logger.logInfo("STATE = " + state);
    }

    //设置日志开关和文件路径
    public static void setLogEnable(boolean enable, File logDir) {
        // Logging settings are static and apply to every Printer.
        Logger.init(enable, logDir);
    }

    //PrinterId
    private void setPrinterId(String id) throws IllegalStateException {
        // Refusing changes while connected keeps printerId equal to the registry key it was stored
        // under, which the final-disconnect removal relies on.
        if (this.isConnected()) {
            throw new IllegalStateException("断开连接后才能设置printerId");
        }
        this.printerId = id;
    }

    //设置ip地址、网关、子网掩码，成功回调true
    public static void setPrinterNetwork(String printerIP, String ipAddress, String gateway, String netmask, PrinterResponse<Boolean> callback) {
        // A null or empty printerIP does nothing and never calls back.
        if (printerIP != null && !printerIP.isEmpty()) {
            BackgroundExecutor.submit2(new Runnable() {
                @Override
                public void run() {
                    // A separate TCP session on port 9100 to the printer's current address,
                    // independent of any Printer connection.
                    TcpClient tcpClient = new TcpClient(printerIP, 9100);
                    boolean isSuccess = false;
                    if (tcpClient.connect(null)) {
                        try {
                            // A new IP equal to the current one is not sent; gateway and netmask
                            // are each sent only when non-empty.
                            if (!TextUtils.isEmpty(ipAddress) && !printerIP.equals(ipAddress)) {
                                byte[] command = PrinterNetworkCommand.setPrinterIPCommand(ipAddress);
                                tcpClient.send(command);
                            }
                            if (!TextUtils.isEmpty(gateway)) {
                                byte[] command = PrinterNetworkCommand.setPrinterGatewayCommand(gateway);
                                tcpClient.send(command);
                            }
                            if (!TextUtils.isEmpty(netmask)) {
                                byte[] command = PrinterNetworkCommand.setPrinterNetMaskCommand(netmask);
                                tcpClient.send(command);
                            }
                            // Success means every chosen send finished without an exception;
                            // nothing is read back, and with all three values empty the result is
                            // true with nothing sent.
                            isSuccess = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            tcpClient.disconnect();
                        }
                    } else {
                        Logger.logError("error connect " + printerIP + ":" + 9100);
                    }

                    // Called on the background thread; false when the socket did not open or a
                    // send threw.
                    if (callback != null) {
                        callback.onPrinterResponse(isSuccess);
                    }
                }
            });
        }
    }

    //设置是否使用DHCP获取IP地址及其超时时间
    public static void setPrinterNetworkDhcp(final String macAddress, final boolean enable, final int timeout) {
        // Three broadcast packets for the given MAC address go out in order: DHCP flag, timeout,
        // then the MAC-address command. The timeout is cast to one byte, so values outside -128 to
        // 127 wrap, e.g. 300 becomes 44. Errors are only logged and nothing reports back.
        BackgroundExecutor.submit2(new Runnable() {
            @Override
            public void run() {
                try {
                    UdpMonitor udpMonitor = new UdpMonitor();
                    SetBoolFlagCommand boolFlagCommand = new SetBoolFlagCommand(macAddress, enable);
                    udpMonitor.send(PrinterFinder.broadcastAddress, 3000, boolFlagCommand.getCommand());

                    SetIntValueCommand intValueCommand = new SetIntValueCommand(macAddress, (byte) timeout);
                    udpMonitor.send(PrinterFinder.broadcastAddress, 3000, intValueCommand.getCommand());

                    // The same packet that setPrinterRebootUdp sends on its own ends this
                    // sequence.
                    MacAddressCommand macCommand = new MacAddressCommand(macAddress);
                    udpMonitor.send(PrinterFinder.broadcastAddress, 3000, macCommand.getCommand());

                } catch (Exception e) {
                    Logger.logErrorTagged(TAG, e);
                }
            }
        });
    }

    //通过UDP设置ip地址、网关、子网掩码
    public static void setPrinterNetworkUdp(final String macAddress, final String ipAddress, final String gateway, final String netmask) {
        // Each value is broadcast only when non-empty, and the closing MAC-address packet is sent
        // in every case; errors are only logged and there is no callback.
        BackgroundExecutor.submit2(new Runnable() {
            @Override
            public void run() {
                try {
                    UdpMonitor udpMonitor = new UdpMonitor();
                    if (!TextUtils.isEmpty(ipAddress)) {
                        udpMonitor.send(PrinterFinder.broadcastAddress, 3000, PrinterNetworkCommand.udpSetPrinterIPCommand(macAddress, ipAddress));
                    }

                    if (!TextUtils.isEmpty(gateway)) {
                        SetStringValueCommand stringCommand = new SetStringValueCommand(macAddress, gateway);
                        udpMonitor.send(PrinterFinder.broadcastAddress, 3000, stringCommand.getCommand());
                    }

                    if (!TextUtils.isEmpty(netmask)) {
                        GpsAuthCommand gpsCommand = new GpsAuthCommand(macAddress, netmask);
                        udpMonitor.send(PrinterFinder.broadcastAddress, 3000, gpsCommand.getCommand());
                    }

                    MacAddressCommand macCommand = new MacAddressCommand(macAddress);
                    udpMonitor.send(PrinterFinder.broadcastAddress, 3000, macCommand.getCommand());

                } catch (Exception e) {
                    Logger.logErrorTagged(TAG, e);
                }
            }
        });
    }

    //通过UDP重启打印机
    public static void setPrinterRebootUdp(final String macAddress) {
        // One broadcast packet; errors are logged and no result is reported.
        BackgroundExecutor.submit2(new Runnable() {
            @Override
            public void run() {
                try {
                    UdpMonitor udpMonitor = new UdpMonitor();
                    MacAddressCommand macCommand = new MacAddressCommand(macAddress);
                    udpMonitor.send(PrinterFinder.broadcastAddress, 3000, macCommand.getCommand());
                } catch (Exception e) {
                    Logger.logErrorTagged(TAG, e);
                }
            }
        });
    }

    //蓝牙
    public void connectByBlueTooth(BluetoothDevice bluetoothDevice) {

        if (bluetoothDevice == null) {
            Logger.logErrorTagged(TAG, "bluetoothDevice is null ");
            this.connectionListener.onPrinterConnectFail();
            return;
        }

        // With no id given, the device name is used, or the address if the name is unavailable.
        // If that name is already taken, the id becomes
        // name_address. setPrinterId runs inside the loop, so it throws if this printer is already
        // connected.
        if (TextUtils.isEmpty(printerId)) {
            for (Printer printer : getConnectedPrinters().values()) {
                // getName can return null, and then this comparison never matches.
                if (printer.getPrinterId().equals(bluetoothDevice.getName())) {
                    setPrinterId(bluetoothDevice.getName() + "_" + bluetoothDevice.getAddress());
                }
            }

            if (getPrinterId().isEmpty()) {
                String name = bluetoothDevice.getName();
                setPrinterId(name != null ? name : bluetoothDevice.getAddress());
            }
        }

        Logger.logInfoTagged(TAG, "connectByBlueTooth " + getPrinterId());
        // The connection always targets the device address, whichever id was chosen.
        this.connect(new BluetoothConnection(this.context, bluetoothDevice.getAddress(), this.connectionListener));

    }

    public void connectByBlueTooth(String bluetoothAddress) {

        if (bluetoothAddress == null || bluetoothAddress.isEmpty()) {
            Logger.logErrorTagged(TAG, "bluetoothAddress is null or empty");
            this.connectionListener.onPrinterConnectFail();
            return;
        }

        // A registered printer whose id equals this address makes the call report a connect
        // failure before the id is touched.
        for (Printer printer : getConnectedPrinters().values()) {
            if (bluetoothAddress.equals(printer.getPrinterId())) {
                Logger.logErrorTagged(TAG, String.format(Locale.US, "bluetooth %s is already connect", bluetoothAddress));
                this.connectionListener.onPrinterConnectFail();
                return;
            }
        }
        // Replaces any existing id; throws IllegalStateException if this instance is already
        // connected.
        setPrinterId(bluetoothAddress);
        Logger.logInfoTagged(TAG, "connectByBlueTooth " + bluetoothAddress);
        this.connect(new BluetoothConnection(this.context, bluetoothAddress, this.connectionListener));
    }


    //串口
    public void connectBySerial(String serialPortName, int baudRate) {
        // A null or empty path reports a connect failure instead of connecting; the path becomes
        // the id when none is set.
        if (serialPortName != null && !serialPortName.isEmpty()) {
            if (TextUtils.isEmpty(printerId)) {
                setPrinterId(serialPortName);
            }
            Logger.logInfoTagged(TAG, "connectBySerial " + serialPortName + "  " + baudRate);
            this.connect(new SerialPortConnection(this.context, serialPortName, baudRate, this.connectionListener));
        } else {
            Logger.logErrorTagged(TAG, "serialPath is null or empty");
            this.connectionListener.onPrinterConnectFail();
        }
    }

    //socket(wifi/tcp)
    public void connectByTcp(String tcpAddress, int tcpPort) {
        // The default id is the address and port joined by a colon.
        if (TextUtils.isEmpty(printerId)) {
            setPrinterId(tcpAddress + ":" + tcpPort);
        }

        Logger.logInfoTagged(TAG, "connectByTcp " + tcpAddress + ":" + tcpPort);
        this.connect(new WifiConnection(this.context, tcpAddress, tcpPort, this.connectionListener));
    }

    //usb
    public void connectByUsb(UsbDevice usbDevice) {
        if (usbDevice == null) {
            Logger.logErrorTagged(TAG, "usb device is null ");
            this.connectionListener.onPrinterConnectFail();
            return;
        }

        if (TextUtils.isEmpty(printerId)) {
            // The default id is the name UsbDevice reports.
            setPrinterId(usbDevice.getDeviceName());
        }
        Logger.logInfoTagged(TAG, "connectByUsb " + usbDevice.getDeviceName());
        this.connect(new UsbPrinterConnection(this.context, usbDevice, this.connectionListener));
    }

    public void connectByUsbAccessory(UsbAccessory usbAccessory) {
        if (usbAccessory == null) {
            Logger.logErrorTagged(TAG, "usb accessory is null ");
            this.connectionListener.onPrinterConnectFail();
            return;
        }

        if (TextUtils.isEmpty(printerId)) {
            // The default id is the accessory's toString text.
            setPrinterId(usbAccessory.toString());
        }

        Logger.logInfoTagged(TAG, "connectByUsb " + usbAccessory.toString());
        this.connect(new UsbAccessoryConnection(this.context, usbAccessory, this.connectionListener));
    }

    /**
     * Does nothing when not connected. The state becomes DISCONNECTING before closing, so the
     * resulting onPrinterDisconnect takes the final path and does not auto-reconnect.
     */
    public void disconnect() {
        if (isConnected()) {
            Logger.logInfo("Manual disconnect printer.");
            setConnectState(STATE_DISCONNECTING);
            connection.disconnect();
        }
    }

    //连接类型
    public ConnectType getConnectType() {
        // Null while not connected.
        if (isConnected()) {
            return connection.getType();
        }
        return null;
    }

    public String getPrinterId() {
        return printerId;
    }

    //获取打印机指令
    public void getPrinterInstruction(final PrinterResponse<Instruction> callback) {
        // Probes ESC, TSC, CPCL and ZPL in order, sending a status query for each and waiting 300
        // ms, so at most about 1.2 seconds pass. The first language whose reply parses to a state
        // is reported, otherwise null, on the background thread.
        BackgroundExecutor.submit2(new Runnable() {

            private final int timeout = 200;
            // volatile because the reply callback may run on a thread other than this loop.
            private volatile boolean ok = false;
            private volatile Instruction inst = null;

            @Override
            public void run() {
                try {

                    for (Instruction cmd : new Instruction[]{Instruction.ESC, Instruction.TSC, Instruction.CPCL, Instruction.ZPL}) {
                        final Instruction probe = cmd;
                        Printer.this.getPrinterStatus(cmd, timeout, new PrinterResponse<PrinterState>() {
                            @Override
                            public void onPrinterResponse(PrinterState state) {
                                // Only the first non-null state counts; a late reply to an earlier
                                // probe can still be the one recorded.
                                if (state != null && !ok) {
                                    inst = probe;
                                    ok = true;
                                }
                            }
                        });
                        Thread.sleep(300);
                        if (ok) {
                            break;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                callback.onPrinterResponse(inst);
            }
        });
    }


    //打印机model
    public void getPrinterModel(final PrinterResponse<String> callback) {
        // Alternates ESC and TSC model queries up to six times, waiting 550 ms after each, and
        // reports the first reply decoded with the default charset. After about 3.3 seconds with
        // no reply, on interrupt, or when not connected, the callback gets an empty string.
        if (isConnected()) {
            BackgroundExecutor.submit2(new Runnable() {
                private String model;

                @Override
                public void run() {
                    try {
                        // One handler for all six sends, so a reply to any earlier query still
                        // counts at the next check.
                        PrinterResponse<byte[]> modelResponse = new PrinterResponse<byte[]>() {
                            @Override
                            public void onPrinterResponse(byte[] data) {
                                if (data != null) {
                                    String modelName = new String(data);
                                    model = modelName;
                                }
                            }
                        };

                        ModeCommand escCommand = new ModeCommand(Instruction.ESC);
                        ModeCommand tscCommand = new ModeCommand(Instruction.TSC);
                        for (ModeCommand command : new ModeCommand[]{escCommand, tscCommand, escCommand, tscCommand, escCommand, tscCommand}) {
                            connection.sendCommand(command, modelResponse);
                            Thread.sleep(550);
                            String currentModel = model;
                            if (currentModel != null) {
                                callback.onPrinterResponse(currentModel);
                                return;
                            }
                        }
                    } catch (InterruptedException e) {
                        Logger.logErrorTagged(TAG, e);
                    }
                    callback.onPrinterResponse("");
                }
            });
        } else {
            callback.onPrinterResponse("");
        }
    }

    /**
     * One query for the given language; the callback runs only for a non-null reply, so no answer,
     * a disconnected printer or a null callback gives no call at all.
     */
    public void getPrinterModel(Instruction instruction, final PrinterResponse<String> callback) {
        if (isConnected() && callback != null) {
            try {
                ModeCommand command = new ModeCommand(instruction);
                print(command.getCommand(), new PrinterResponse<byte[]>() {
                    @Override
                    public void onPrinterResponse(byte[] data) {
                        if (data != null) {
                            String modelName = new String(data);
                            callback.onPrinterResponse(modelName);
                        }

                    }
                });
            } catch (IOException e) {
                Logger.logErrorTagged(TAG, e);
            }
        }

    }

    //获取指定打印机状态
    public void getPrinterStatus(final Instruction instruction, final int timeout, final PrinterResponse<PrinterState> callback) {
        // When not connected the callback gets null at once on the caller's thread. Otherwise it
        // gets the state parsed for this language, or null if the reply was null or unparseable;
        // if sending throws IOException the callback is never called.
        if (isConnected()) {
            try {
                StatusCommand statusCommand = new StatusCommand(instruction);
                print(statusCommand.getCommand(), new PrinterResponse<byte[]>() {
                    @Override
                    public void onPrinterResponse(byte[] data) {
                        PrinterState printerState = StatusCommand.parseStatus(data, instruction);
                        PrinterResponse printerResponse;
                        if (data != null && printerState != null) {
                            printerResponse = callback;
                        } else {
                            printerResponse = callback;
                            printerState = null;
                        }
                        printerResponse.onPrinterResponse(printerState);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            callback.onPrinterResponse((PrinterState) null);
        }
    }

    public void getPrinterStatus(final Instruction instruction, final PrinterResponse<PrinterState> callback) {
        getPrinterStatus(instruction, 500, callback);
    }

    /**
     * The field is copied to a local so a concurrent change between the null check and the call
     * cannot cause a NullPointerException.
     */
    public boolean isConnected() {
        BaseConnection connection = this.connection;
        return connection != null && connection.isConnected();
    }

    /**
     * Null or empty data is ignored even when disconnected; otherwise a disconnected printer
     * throws IOException.
     */
    public void print(byte[] data) throws IOException {
        if (data != null && data.length != 0) {
            if (!this.isConnected()) {
                throw new IOException("Printer not connected");
            } else {
                this.connection.write(data);
            }
        }
    }

    public void print(byte[] data, final int timeOut, final PrinterResponse<byte[]> response) throws IOException {
        this.print(data, timeOut, false, response);
    }

    /**
     * Null or empty data sends nothing but still calls back with null.
     */
    public void print(byte[] data, final int timeOut, boolean delay, final PrinterResponse<byte[]> response) throws IOException {
        if (data != null && data.length != 0) {
            if (!this.isConnected()) {
                throw new IOException("Printer not connected");
            } else {
                this.connection.sendCommand(new RawCommand(data, timeOut, delay), response);
            }
        } else {
            if (response != null) {
                response.onPrinterResponse(null);
            }
        }
    }

    public void print(byte[] data, final PrinterResponse<byte[]> response) throws IOException {
        this.print(data, 500, response);
    }

    /**
     * Returns null, without throwing, for a null, recycled or zero-sized bitmap; a null config
     * becomes new PrinterConfig(). Commands are sent one by one, a failed send does not stop later
     * ones, and only successful sends are included in the returned bytes.
     */
    public byte[] print(Bitmap bitmap, int speed, PrinterConfig config) throws IOException {
        if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() >= 1 && bitmap.getHeight() >= 1) {
            if (config == null) {
                config = new PrinterConfig();
            }

            if (!this.isConnected()) {
                throw new IOException("Printer not connected");
            } else {
                List<Command> extractCommands = PrintCommandBuilder.buildCommands(config, bitmap, speed);
                StringBuilder sendData = new StringBuilder();
                for (Command command : extractCommands) {
                    byte[] cmd_bytes = command.getCommand();
                    boolean is_send_succeed = this.connection.sendBytes(cmd_bytes);
                    if (is_send_succeed) {
                        sendData.append(new String(cmd_bytes));
                    }
                }
                return sendData.toString().getBytes();
            }
        } else {
            return null;
        }
    }

    /**
     * Sent with no reply handler; any send failure, including not being connected, is only logged.
     */
    public void printSelfTestPage(Instruction instruction) {
        try {
            SelfTestCommand selfTextPage = new SelfTestCommand(instruction);
            this.print(selfTextPage.getCommand(), null);
        } catch (IOException e) {
            Logger.logErrorTagged(TAG, e);
        }
    }

    //设置重连次数
    public void setAutoReConnect(boolean autoReConnect, int autoReConnectCount) {
        // A count of 0 or less disables retries even when autoReConnect is true.
        this.autoReconnect = autoReConnect;
        this.autoReconnectCount = autoReConnectCount;
    }

    public void setPrinterReadDataListener(PrinterReadDataListener printerReadDataListener) {
        this.printerReadDataListener = printerReadDataListener;
    }
}
