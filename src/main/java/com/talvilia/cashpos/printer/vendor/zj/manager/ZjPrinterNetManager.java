/*
 * Manages Wi-Fi printing through one shared instance. It holds a UDP socket for finding printers,
 * a WifiCommunication connection to port 9100, a byte buffer filled by ZjPrinter's net methods,
 * and two background threads. Every write to the printer is posted to a single HandlerThread
 * created in the constructor, so writes run one after another off the caller's thread. A separate
 * RevMsgThread polls the connection and forwards each read result to the handler last given to
 * getPrinterStatus. The connection field is volatile and is read once per use, because disConnect
 * can null it while the other threads run.
 */
package com.talvilia.cashpos.printer.vendor.zj.manager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.zj.udpsdk.UDPSocket;
import com.zj.wfsdk.WifiCommunication;

import java.util.Vector;

/**
 * Wifi管理
 *
 */
public class ZjPrinterNetManager {
    /**
     * Message what-code that RevMsgThread uses for a successful read; a failed read is sent as
     * what 1 instead.
     */
    public static final int WFPRINTER_REVMSG = 6;
    public static final String ZJ_SEARCH_DATA_ACTION = "getData";

    //当前打印机唯一实例
    public static volatile ZjPrinterNetManager instance;
    private volatile WifiCommunication wfComm;

    private ZjPrinter mZjPrinter = null;

    /**
     * udpSocket      UDP搜索
     * revMsgThread   接受数据线程
     */
    private UDPSocket udpSocket;
    private RevMsgThread revMsgThread;
    /**
     * Set by getPrinterStatus and read by RevMsgThread; until it is set, received bytes are
     * discarded.
     */
    private volatile Handler zjHandler;
    /**
     * Bound to the looper of the thread started in the constructor, so all posted writes run there
     * in order.
     */
    final Handler handler;
    /**
     * Pending command bytes: ZjPrinter appends to this buffer, and sendDataByte empties it.
     */
    Vector<Byte> Commands = null;

    private ZjPrinterNetManager() {
        HandlerThread receiveThread = new HandlerThread("rev-msg-handler");
        receiveThread.start();

        handler = new Handler(receiveThread.getLooper());
        // Initial capacity of 4096 elements, growing by 1024 each time it fills.
        Commands = new Vector<Byte>(4096, 1024);
    }

    /**
     * 单例模式单例方法
     *
     * @return
     */
    public static ZjPrinterNetManager getInstance() {
        if (instance == null) {
            synchronized (ZjPrinterNetManager.class) {
                if (instance == null) {
                    instance = new ZjPrinterNetManager();
                }
            }
        }
        return instance;
    }


    /**
     * 初始化并返回  ZjPrinter 实例
     */
    public ZjPrinter printer(Context context) {
        // Created once; the context from the first call is kept and later contexts are ignored.
        if (mZjPrinter == null) {
            mZjPrinter = new ZjPrinter(context);
        }
        return mZjPrinter;
    }

    public void startUdpSocket(Context context) {
        if (udpSocket == null)
            udpSocket = UDPSocket.getUDPSocket(context);
        // Started on every call, including after closeUdpSocket, because the socket object is
        // kept.
        udpSocket.startUDPSocket();
    }


    /**
     * Method of finding WiFi printing devices
     */
    public void search() {
        // Does nothing until startUdpSocket has run.
        if (udpSocket != null)
            udpSocket.sendMessage(Command.SEARCH_ZJ_NET);
    }


    public synchronized void connect(String printerIp, Handler handler) {
        Log.e("Rocky", " connect device ip= " + " ===================== " + wfComm);
        // The connection object is built once, with the first handler. Later calls reuse it with
        // that original handler and only reinitialise the socket, until disConnect clears it.
        if (wfComm == null) {
            wfComm = new WifiCommunication(handler);
        }
        wfComm.initSocket(printerIp, 9100);
    }

    public synchronized void disConnect() {
        if (wfComm != null) {
            wfComm.close();
            wfComm = null;
            Log.e("Rocky", " disConnect device ip= " + " ===================== ");
        }
    }


    /**
     * 启动接收数据线程
     */
    public void startRevMsgThread() {
        // A running receive thread is interrupted and replaced by a new one; the old thread stops
        // at its next interrupt check or sleep.
        if (revMsgThread != null) {
            revMsgThread.interrupt();
            revMsgThread = null;
        }

        if (revMsgThread == null) {
            revMsgThread = new RevMsgThread();
            revMsgThread.start();
            Log.e("Rocky", " startRevMsgThread " + " start ===================== ");
        }

        if (revMsgThread != null && !revMsgThread.isAlive()) {
            revMsgThread.notify();
            Log.e("Rocky", " startRevMsgThread " + " notify ===================== ");
        }
    }

    public void interruptRevMsgThread() {
        if (revMsgThread != null) {
            Log.e("Rocky", " interruptRevMsgThread  ===================== ");
            revMsgThread.interrupt();
        }
    }

    public synchronized void getPrinterStatus(Handler handler) {
        // The request goes through sendDataByte, which clears the command buffer, so calling this
        // between ZjPrinter net calls and netPaperCut discards the buffered receipt.
        zjHandler = handler;
        sendDataByte(Command.GET_PRINT_STATUS);
        Log.e("Rocky", " getPrinterStatus  ===================== ");
    }

    public void sendDataByte(final byte[] data) {
        // Clearing before posting doesn't touch the caller's array, because the runnable holds the
        // array itself; netPaperCut relies on this after copying the buffer.
        clearCommand();
        handler.post(new Runnable() {
            @Override
            public void run() {
                WifiCommunication comm = wfComm;
                // With no connection, the write is dropped without notice.
                if (comm != null) {
                    comm.sndByte(data);
                    Log.e("Rocky", " sendDataByte  打印文本 ------- ");
                }
            }
        });


        try {
            // Blocks the calling thread for 500 ms after queueing, not after the write completes;
            // an interrupt becomes a RuntimeException.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Unlike sendDataByte, this leaves the command buffer alone and pauses for only 2 ms.
     */
    public void sendDataString(final String data) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                WifiCommunication comm = wfComm;
                if (comm != null) {
                    comm.sendMsg(data, "");
                    Log.e("Rocky", " sendDataString  打印文本 ------- ");
                }
            }
        });

        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Get device information
     *
     * @param devicInfo Device information
     * @return
     */
    public String[] getDeviceInfo(String devicInfo) {
        String[] item = new String[2];
        String deviceId;
        String ipAddress;

        // Fields are comma-separated hex values; fewer than 34 fields yields an array of two
        // nulls.
        String[] separated = devicInfo.split(",");

        if (separated.length < 34)
            return item;

        String mac = separated[13] + ":" + separated[14] + ":" + separated[15] + ":"
                + separated[16] + ":" + separated[17] + ":" + separated[18];
        // The ID joins fields 5, 4, 3 and 2, in that reverse order and without separators.
        deviceId = separated[5] + separated[4] + separated[3] + separated[2];

        // Octets are taken from field 24 down to field 21 and converted from hex; for example,
        // field 24 "C0" gives a first octet of 192.
        ipAddress = hexToDec(separated[24]) + "." + hexToDec(separated[23]) + "." +
                hexToDec(separated[22]) + "." + hexToDec(separated[21]);

        String server = hexToDec(separated[28]) + "." + hexToDec(separated[27]) + "." +
                hexToDec(separated[26]) + "." + hexToDec(separated[25]);

        String gatewayAddr = hexToDec(separated[32]) + "." + hexToDec(separated[31]) + "." +
                hexToDec(separated[30]) + "." + hexToDec(separated[29]);

        item[0] = deviceId;
        item[1] = ipAddress;

        return item;
    }

    /**
     * check Is the correct Mac address
     *
     * @param macAddress Search for the mac address of the device
     * @return true:Correct，false:error
     */
    public boolean isTrueMac(String macAddress) {
        boolean flag = false;

        String separated_macAddress[] = macAddress.split(",");
        int mac_result_num = 0;
        // Sums the hex values of fields 2 through 32; fields past 32 are ignored.
        for (int i = 0; i < separated_macAddress.length; i++) {
            if (i < 33 && i > 1) {
                mac_result_num += hexToDec(separated_macAddress[i]);
            }
        }

        // Needs at least 19 fields, otherwise indexing throws; a non-hex value in any parsed field
        // throws NumberFormatException.
        String macAddress_check = separated_macAddress[13] + ":" + separated_macAddress[14] +
                ":" + separated_macAddress[15] + ":"
                + separated_macAddress[16] + ":" + separated_macAddress[17] + ":" + separated_macAddress[18];

        // Fields 0 and 1 hold the expected sum, low byte first: "34" and "12" expect 0x1234, which
        // is 4660.
        if ((mac_result_num == hexToDec(separated_macAddress[1]) * 256 + hexToDec(separated_macAddress[0]))
                && !macAddress_check.equals("")) {
            flag = true;
        }
        return flag;
    }


    /**
     * 16进制转10进制
     *
     * @param NumStr
     * @return
     */
    public static int hexToDec(String NumStr) {
        // Parses base 16 and returns the same value; "ff" gives 255, and a non-hex string throws
        // NumberFormatException.
        return Integer.valueOf(Integer.toString(Integer.parseInt(NumStr, 16), 10));
    }


    /**
     * Close Socket
     */
    public void closeUdpSocket() {
        if (udpSocket != null) {
            udpSocket.stopUDPSocket();
        }
    }


    /**
     * 按组添加命令
     *
     * @param bytes 命令
     */
    public void addArrayToCommand(byte[] bytes) {
        // Each byte is boxed and appended in order; a null array throws.
        for (int i = 0; i < bytes.length; i++) {
            Commands.add(Byte.valueOf(bytes[i]));
        }
    }


    /**
     * 添加初始化命令
     */
    public void addInitializePrinter() {
        byte[] arraryOfByte = new byte[]{
                0x1B,
                0x40
        };

        addArrayToCommand(arraryOfByte);
    }

    /**
     * Vector<Byte>转byte[]
     *
     * @param datas
     * @return
     */
    public byte[] ByteTo_byte(Vector<Byte> datas) {
        // Copies the vector into a new array in element order, so later changes to the vector
        // don't affect the result.
        byte[] bytes = new byte[datas.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = datas.get(i).byteValue();
        }
        return bytes;
    }

    public Vector<Byte> getCommand() {
        // Returns the live buffer, not a copy.
        return Commands;
    }

    public void clearCommand() {
        Commands.clear();
    }

    private class RevMsgThread extends Thread {
        @Override
        public void run() {
            try {
                Message message = new Message();

                // Runs until interrupted; an interrupt during either sleep ends run through the
                // catch below.
                while (!isInterrupted()) {
                    Log.d("Rocky", "线程持续运行");
                    // Read once: disConnect() may set wfComm to null on another thread.
                    WifiCommunication comm = wfComm;
                    if (comm == null) {
                        Log.d("Rocky", "线程持续运行  wfComm == null");
                        // Polls every 500 ms while there is no connection.
                        Thread.sleep(500);
                    } else {
                        int result = comm.revByte();
                        Log.d("Rocky", "222");
                        if (zjHandler == null) {
                            Log.d("Rocky", "333");
                            // With no handler yet, the loop reads again at once and skips the 20
                            // ms pause.
                            continue;
                        }
                        Log.d("Rocky", "444");
                        // Any value other than -1, including 0, is posted as WFPRINTER_REVMSG with
                        // the boxed int in obj.
                        if (result != -1) {
                            message = zjHandler.obtainMessage(WFPRINTER_REVMSG);
                            message.obj = result;
                            zjHandler.sendMessage(message);
                        } else {
                            // 读取失败，通知连接断开
                            message = zjHandler.obtainMessage(1);
                            zjHandler.sendMessage(message);
                        }
                        // Short pause between reads after each message is sent.
                        Thread.sleep(20);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.d("Rocky", "");
            }
        }
    }


}
