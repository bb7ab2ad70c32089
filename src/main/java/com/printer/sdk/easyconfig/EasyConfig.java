/*
 * Finds network printers on the local Wi-Fi subnet and sends them new network settings over UDP,
 * and scans the subnet by running the system ping command. The constructor reads the phone's own
 * IP and gateway from the Wi-Fi manager into static fields. Each search or configuration step
 * first calls sendPacket, which opens the shared socket on local port 4567 and sends to port 3289
 * at broadcastAddress; a receive method then reads replies on that same socket and closes it, so a
 * send must come before each receive. A ping scan fills spIps with candidate addresses, and worker
 * threads remove addresses according to the ping output. What remains is saved through PrefUtils,
 * and setPrinterIPMAC later removes the configured IP from that saved set.
 */
package com.printer.sdk.easyconfig;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;

import com.printer.sdk.easyconfig.exception.ParameterErrorException;
import com.printer.sdk.easyconfig.utils.PrefUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class EasyConfig {
    /**
     * socket连接
     */
    private DatagramSocket socket;
    /**
     * 本机IP
     */
    public static String ipAddress;
    /**
     * 网关
     */
    public static String gateway;
    /**
     * Where the search and settings packets go; a setting may point it elsewhere (e.g. loopback).
     */
    public static String broadcastAddress = "255.255.255.255";
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 线程数
     */
    private int threadCount = 0;
    /**
     * 计数
     */
    private int count = 0;
    /**
     * WIFI管理者
     */
    private WifiManager mWifiManager;
    /**
     * SharedPreferences中保存的IP
     */
    public Set<String> spIps;
    /**
     * Set默认值
     */
    private Set<String> defaultSet;

    /**
     * Reads the current Wi-Fi address and the DHCP gateway as dotted strings into the static
     * fields, so each new instance overwrites the values that every other instance sees; both sets
     * start empty.
     */
    public EasyConfig(Context context) {
        mContext = context;
        mWifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);

        DhcpInfo info = mWifiManager.getDhcpInfo();
        WifiInfo winfo = mWifiManager.getConnectionInfo();
        ipAddress = Formatter.formatIpAddress(winfo.getIpAddress()); // 获取本机IP地址
        gateway = Formatter.formatIpAddress(info.gateway);

        spIps = new HashSet<String>();
        defaultSet = new HashSet<String>();
    }

    /**
     * 局域网内所有打印机MAC,超时,时间根据打印机个数决定
     *
     * @param handler 接收搜索结果的Handler
     * @param timeout 接收数据最大超时时间
     * @return 包含如下信息的返回值@see PrinterInfoFromUDP printerMac printerModel printerManufacturer
     * printerSerialNum printerIp
     */
    public synchronized List<PrinterInfoFromUDP> getPrinterMACs(Handler handler,
                                                                int timeout) throws ParameterErrorException {
        // A zero or negative timeout or a missing handler throws before anything is sent.
        if (timeout <= 0 || handler == null) {
            throw new ParameterErrorException("违法参数异常");
        }
        List<PrinterInfoFromUDP> list = new ArrayList<PrinterInfoFromUDP>();

        // Builds the 13-byte search request: bytes 0-9 and the last byte are set here, while bytes
        // 10 and 11 keep Java's default value of zero.
        byte[] buffer = new byte[13];
        buffer[0] = 0x53;
        buffer[1] = 0x50;
        buffer[2] = 0x52;
        buffer[3] = 0x54;
        buffer[4] = 0x2D;
        buffer[5] = 0x49;
        buffer[6] = 0x6E;
        buffer[7] = 0x66;
        buffer[8] = 0x6F;
        buffer[9] = 0x72;
        buffer[12] = 0x0D;
        try {
            // Runs ten send/receive rounds; each waits 50 ms, then receiveData reads until a
            // receive times out, so a call takes at least 10 × (50 ms + timeout), e.g. about 5.5 s
            // with a 500 ms timeout.
            for (int i = 0; i < 10; i++) {
                sendPacket(buffer);
                // 等待50ms
                Thread.sleep(50);
                // 接收数据
                receiveData(handler, timeout, list);
            }
            // Message 10011 goes out only when none of the rounds added a printer; found printers
            // were already reported one by one as 10010.
            if (list.size() == 0) {
                // 未搜索到打印机
                handler.sendMessage(Message.obtain(handler, 10011, null));
            }
        } catch (InterruptedException e) {
            // An interrupt ends the rounds early, and the partial list is still returned.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 发送数据包
     *
     * @param data
     * @return 0 成功，-3 发送失败
     */
    private int sendPacket(byte[] data) {
        // 1、创建socket连接
        // 2、把数据封装成发送的包
        try {
            // Each send binds a new socket to local port 4567 and stores it in the field that
            // receiveData and receiveSetIpData read and close; if the port is still held by an
            // open socket, the bind throws.
            socket = new DatagramSocket(4567);
            InetAddress address = InetAddress.getByName(broadcastAddress);
            // 注意：这个端口是设备提供的连接端口
            DatagramPacket packet = new DatagramPacket(data, data.length,
                    address, 3289);
            socket.send(packet);
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // Only I/O failures other than SocketException and UnknownHostException reach here and
            // give -3; the two earlier catches fall through to return 0.
            PrefUtils.log("yxz", "向打印机发送数据失败");
            e.printStackTrace();
            return -3;
        }
        return 0;
    }

    /**
     * 接收数据包，直到超时为止
     *
     * @param handler
     * @param timeout
     * @param list
     */
    private void receiveData(Handler handler, int timeout,
                             List<PrinterInfoFromUDP> list) {
        try {
            // Loops until receive throws; a timeout arrives as SocketTimeoutException, which is an
            // IOException, and this is the normal way out.
            while (true) {
                // UDP临时缓存数据，然后接收UDP返回
                byte[] UDPbuf = new byte[1024];
                DatagramPacket dp = new DatagramPacket(UDPbuf, UDPbuf.length);
                // The timeout is in milliseconds and applies to each wait for a single packet, not
                // to the whole loop.
                socket.setSoTimeout(timeout);
                socket.receive(dp);

                StringBuffer sb = new StringBuffer("");
                // 打印机
                PrinterInfoFromUDP printerInfoFromUDP = new PrinterInfoFromUDP();

                // Decodes the reply with the platform's default charset.
                String str = new String(dp.getData(), dp.getOffset(), dp.getLength());
                PrefUtils.log("yxz", "搜索打印机返回的信息：" + str);
                // 格式化信息
                getFormatStr(str, sb, printerInfoFromUDP, 3);
                String printerIp = dp.getAddress().toString().substring(1);

                // 添加UDP搜索的打印机IP
                if (!printerIp.equals(ipAddress)) {
                    if (isZh(mContext)) {
                        sb.append("IP地址：").append(printerIp).append("\n");
                        printerInfoFromUDP.setIp(printerIp);
                    } else {
                        sb.append("IP:").append(printerIp).append("\n");
                        printerInfoFromUDP.setIp(printerIp);
                    }
                    String Manufacturer = getFormatStr(str, sb, printerInfoFromUDP,
                            0);

                    // 添加打印机到打印机列表中
                    if (!list.contains(printerInfoFromUDP)) {
                        list.add(printerInfoFromUDP);
                        // 通知找到打印机
                        handler.sendMessage(Message
                                .obtain(handler, 10010, Manufacturer));

                        // 从缓存中删除这条IP
                        Set<String> cacheIPSet = PrefUtils.getIpSet(mContext,
                                defaultSet);
                        if (cacheIPSet.contains(printerIp)) {
                            cacheIPSet.remove(printerIp);
                            PrefUtils.delIpSet(mContext);
                            PrefUtils.setIpSet(mContext, cacheIPSet);
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (IOException e) {
            PrefUtils.log("yxz", "搜索局域网内所有打印机，超时。超时时间根据打印机个数决定");
            e.printStackTrace();
        }
        // Closes the socket opened by sendPacket after the loop exits through either catch.
        if (socket != null) {
            socket.close();
        }
    }

    /**
     * 根据打印机IP的MAC地址配置打印机。打印机MAC地址，打印机要网络配置的IP地址，打印机要网络配置的子网掩码，
     * 打印机要网络配置的网关，超时---根据配置个数决定(以毫秒为单位)
     *
     * @param printerMac
     * @param printerIp
     * @param subnetMask
     * @param gateway
     * @param timeout    接收数据最大超时时间
     * @return -1代表参数错误, 0代表成功, -2代表未接收到设备返回的信息, -3代表向打印机发送数据失败,
     * -4代表配置返回的Mac地址错误, -5代表缓存的IP为空
     */
    public int setPrinterIPMAC(String printerMac, String printerIp,
                               String subnetMask, String gateway, int timeout) {
        // Any null argument, a non-positive timeout, or a badly formatted MAC or dotted address
        // returns -1 before the packet is built; these checks also ensure that strTobytes receives
        // input it can parse.
        if (printerMac == null || printerIp == null || subnetMask == null
                || gateway == null || timeout <= 0
                || !(stringIsMac(printerMac)) || !(stringIsIp(printerIp))
                || !(stringIsIp(subnetMask)) || !(stringIsIp(gateway))) {
            return -1;
        }
        // SPRT- 头5个字节 + MAC 6个字节 + IP、网关、子网掩码各4个字节 + 结尾2个字节
        byte[] buffer = new byte[25];
        // The 25 bytes are laid out as header 0-4, MAC 5-10, IP 11-14, gateway 15-18, subnet mask
        // 19-22 and trailer 23-24.
        byte[] header = {0x53, 0x50, 0x52, 0x54, 0x2D};
        byte[] mac = strTobytes(printerMac);
        byte[] ip = strTobytes(printerIp);
        byte[] subnet = strTobytes(subnetMask);
        // Here gateway is the parameter, which shadows the static gateway field.
        byte[] net = strTobytes(gateway);
        byte[] headFoot = {0x00, 0x19};
        System.arraycopy(header, 0, buffer, 0, header.length);
        System.arraycopy(mac, 0, buffer, header.length, mac.length);
        System.arraycopy(ip, 0, buffer, header.length + mac.length, ip.length);
        System.arraycopy(net, 0, buffer, header.length + mac.length
                + ip.length, net.length);
        System.arraycopy(subnet, 0, buffer, header.length + mac.length
                + ip.length + net.length, subnet.length);
        System.arraycopy(headFoot, 0, buffer, header.length + mac.length
                + ip.length + net.length + subnet.length, headFoot.length);
        // A send failure (-3) is returned directly; on success the socket stays open for
        // receiveSetIpData.
        int res = sendPacket(buffer);
        if (res < 0) {
            return res;
        }

        PrefUtils.log("yxz", "配置打印机发送的数据：" + bytesToHexString(buffer, buffer.length));

        try {
            // Pauses 200 ms before reading the printer's answer; an interrupt only cuts the pause
            // short.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return receiveSetIpData(printerMac, printerIp, subnetMask, gateway,
                timeout);
    }

    /**
     * 接收配置的数据包
     *
     * @param printerMac
     * @param printerIp
     * @param subnetmask
     * @param gateway
     * @param timeout
     * @return
     */
    private int receiveSetIpData(String printerMac, String printerIp,
                                 String subnetmask, String gateway, int timeout) {
        try {
            // UDP临时缓存数据，然后接收UDP返回
            byte[] UDPbuf = new byte[1024];
            DatagramPacket dp = new DatagramPacket(UDPbuf, UDPbuf.length);
            // Reads a single packet only: the first reply that arrives within timeout milliseconds
            // decides the result.
            socket.setSoTimeout(timeout);
            socket.receive(dp);
            String str = new String(dp.getData(), dp.getOffset(), dp.getLength());

            PrefUtils.log("yxz", "配置成功的返回信息：\n" + str);

            // The first 17 characters must equal printerMac exactly, including case and hyphens,
            // e.g. "00-11-22-AA-BB-CC"; a lowercase reply to an uppercase argument gives -4.
            String receiveMAC = str.substring(0, 17);
            if (!(receiveMAC.equals(printerMac))) {
                socket.close();
                return -4;
            }

            // 从缓存中删除这条IP
            spIps = PrefUtils.getIpSet(mContext, null);
            if (spIps == null || spIps.size() == 0) {
                socket.close();
                return -5;
            }
            // Removing an IP that is not in the set changes nothing, but the set is still
            // rewritten.
            spIps.remove(printerIp);
            PrefUtils.delIpSet(mContext);
            PrefUtils.setIpSet(mContext, spIps);
        } catch (IOException e) {
            // A timeout or any other read error gives -2 after the socket is closed.
            PrefUtils.log("yxz", "超出超时时间未读取到设置成功返回的信息，视为设置失败，返回空值");
            if (socket != null) {
                socket.close();
            }
            return -2;
        }

        if (socket != null) {
            socket.close();
        }
        return 0;
    }

    /**
     * Formats the first no bytes as "0x" hex tokens, each followed by a space, e.g. {0x53, 0x2D}
     * with no=2 gives "0x53 0x2d "; null or empty input gives null, and no must not exceed
     * src.length.
     */
    public static String bytesToHexString(byte[] src, int no) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < no; i++) {
            // Masking with 0xFF maps negative bytes into 0-255, e.g. -56 becomes 200, printed as
            // "c8".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append("0x").append(hv).append(" ");
        }
        return stringBuilder.toString();
    }

    /**
     * 把一个字符串形式转换成字节数组字符串
     *
     * @param str 要转换的字符串 如果字符串包含“-”或“.”.
     * @return 转换后的字节数组字符串
     */
    private byte[] strTobytes(String str) {
        // A hyphen means a MAC made of six hex pairs; otherwise a dot means a dotted address of
        // four decimal parts; anything else, or null, gives null. Fewer parts than expected throws
        // ArrayIndexOutOfBoundsException, which the callers avoid by validating first.
        if (str != null) {
            if (str.contains("-")) {
                String[] arr = str.split("-");
                byte[] bytes = new byte[6];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) Integer.parseInt(arr[i], 16);
                }
                return bytes;
            } else if (str.contains(".")) {
                String[] arr = str.split("\\.");
                byte[] bytes = new byte[4];
                for (int i = 0; i < bytes.length; i++) {
                    // Values above 127 wrap when cast, e.g. 200 is stored as -56, which is still
                    // the byte 0xC8 in the packet.
                    bytes[i] = (byte) Integer.parseInt(arr[i]);
                }
                return bytes;
            }
        }
        return null;
    }

    /**
     * 判断当前语言是否为中文
     *
     * @param context
     * @return
     */
    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // Checks only the language code, so every Chinese region counts, e.g. both zh-CN and
        // zh-TW.
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

    /**
     * 信息封装
     *
     * @param str
     * @param sb
     * @param printer
     * @param key     0-3 要取的行号
     * @return
     */
    private String getFormatStr(String str, StringBuffer sb,
                                PrinterInfoFromUDP printer, int key) {
        // 格式化信息
        String[] strs;
        // Parses only when a newline appears after position 0; otherwise nothing is set or
        // appended, and the current text of sb is returned.
        if (str.indexOf("\n") > 0) {
            strs = str.split("\n");
            PrefUtils.log("yxz", "strs[]:" + strs);
            // key selects the reply line: 0 is the MAC, 1 the model, 2 the manufacturer and 3 the
            // serial number; other keys append nothing, and a reply with fewer than key+1 lines
            // throws ArrayIndexOutOfBoundsException.
            String value = strs[key];
            if (isZh(mContext)) {
                switch (key) {
                    case 0:
                        sb.append("MAC地址：").append(value);
                        printer.setPrinterMac(value);
                        break;
                    case 1:
                        sb.append("型号：").append(value);
                        printer.setPrinterModel(value);
                        break;
                    case 2:
                        sb.append("制造商：").append(value);
                        printer.setPrinterManufacturer(value);
                        break;
                    case 3:
                        sb.append("序列号：").append(value).append("\n");
                        printer.setPrinterSerialNum(value);
                        break;
                }
            } else {
                switch (key) {
                    case 0:
                        sb.append("MAC:").append(value);
                        printer.setPrinterMac(value);
                        break;
                    case 1:
                        sb.append("Type:").append(value);
                        printer.setPrinterModel(value);
                        break;
                    case 2:
                        sb.append("Product:").append(value);
                        printer.setPrinterManufacturer(value);
                        break;
                    case 3:
                        sb.append("Serial:").append(value).append("\n");
                        printer.setPrinterSerialNum(value);
                        break;
                }
            }
        }
        // Returns the whole accumulated buffer, not only the selected value.
        return sb.toString();
    }

    /**
     * 使用Ping,根据局域网的IP段搜索IP
     *
     * @param handler
     * @param IPStartNoSeg 打印机的IP段起始数字，-1时搜索1-254
     * @param IPEndNoSeg   打印机的IP段结束数字
     * @return -1 参数错误，0 成功
     */
    public int PingAll(Handler handler, int IPStartNoSeg, int IPEndNoSeg) {
        // -1 with a handler means the full range 1-254; otherwise the range must satisfy 1 ≤ start
        // ≤ end ≤ 254, or the method returns -1.
        if (handler != null && IPStartNoSeg == -1) {
            IPStartNoSeg = 1;
            IPEndNoSeg = 254;
        } else if (handler == null || IPStartNoSeg < -1 || IPStartNoSeg == 0
                || IPStartNoSeg >= 255 || IPEndNoSeg <= 0 || IPEndNoSeg >= 255
                || IPStartNoSeg > IPEndNoSeg) {
            return -1;
        }
        try {
            threadCount = 0;
            // spIps starts empty, and each candidate address is added before its ping starts, so
            // the threads only remove addresses that were already added.
            spIps.clear();
            int lastIndex = ipAddress.lastIndexOf(".");
            String ip = ipAddress.substring(0, lastIndex + 1);
            int start = IPStartNoSeg;
            int end = IPEndNoSeg;
            for (int i = start; i <= end; i++) {
                String pingStrFlag = new StringBuffer(ip).append(i).toString();
                // 添加本IP到到SharedPreferences
                synchronized (spIps) {
                    spIps.add(pingStrFlag);
                }
                // Ping目标IP
                Ping(handler, pingStrFlag);
            }

            // 2.检测是否线程已结束，等待
            Thread.sleep(50);
            // Polls every 100 ms until every ping thread has called reduce, so the caller is
            // blocked for the whole scan.
            while (true) {
                if (this.threadCount != 0) {
                    PrefUtils.log("yxz", "threadCount=" + this.threadCount);
                    PrefUtils.log("yxz", "count=" + this.count);
                    Thread.sleep(100);
                } else {
                    break;
                }
            }

            // 3.把数据存入SP
            PrefUtils.delIpSet(mContext);
            // After the wait, spIps holds only addresses whose two attempts each reported
            // Unreachable or threw; that set replaces the saved one.
            PrefUtils.setIpSet(mContext, spIps);

            // Message 10013 is sent only after the save; an exception skips it, yet the method
            // still returns 0.
            handler.sendMessage(createMessage(10013, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Ping指定IP
     *
     * @param handler
     * @param pingIP
     */
    private void Ping(final Handler handler, final String pingIP) {
        try {
            // 如果线程数超过50则等待
            while (threadCount > 50) {
                // Waits in 2 ms steps while more than 50 threads are running; since only this
                // thread increments, at most 51 are active at once.
                Thread.sleep(2);
            }
            // 线程计数器+1
            this.add();
            PrefUtils.log("yxz", "threadCount累加过程：" + this.threadCount);
            // The count is raised before the thread starts, so PingAll's wait cannot see zero
            // while this address is still pending.
            runPingIpProcess(pingIP);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始执行Ping进程
     *
     * @param pingIP
     */
    private void runPingIpProcess(final String pingIP) {
        new Thread() {
            @Override
            public void run() {
                // Makes up to two attempts. Output containing "ttl", or containing neither marker,
                // removes the address and stops; "Unreachable" or an exception leads to another
                // attempt. reduce runs after the loop whatever the outcome, so PingAll's wait can
                // end.
                for (int i = 0; i < 2; i++) {
                    Process process = null;
                    BufferedReader br = null;
                    InputStreamReader isr = null;
                    InputStream is = null;
                    try {
                        // Sends 2 echo requests with a 7-byte payload to the address.
                        String pingcmd = "ping -c 2 -s 7 " + pingIP;
                        process = Runtime.getRuntime().exec(pingcmd);
                        // 获取返回信息
                        is = process.getInputStream();

                        isr = new InputStreamReader(is);
                        br = new BufferedReader(isr);
                        StringBuffer sb = new StringBuffer();
                        String content = null;
                        PrefUtils.log_e("yxz", pingIP + "start-----------------------------");
                        // Reads standard output to its end, which blocks until the ping process
                        // closes it.
                        while ((content = br.readLine()) != null) {
                            sb.append(content).append("\n");
                        }
                        PrefUtils.log("yxz", sb.append("\n").toString());

                        // 当出现 ttl 这个关键字，就表示已经ping通
                        if (sb.toString().contains("ttl")) {
                            // 如果此IP段存在，从SharedPreferences中把IP段删除
                            Set<String> ips = spIps;
                            // Removal locks the set itself, the same lock PingAll holds while
                            // adding.
                            synchronized (ips) {
                                ips.remove(pingIP);
                            }
                            PrefUtils.log_e("yxz", "第" + i + "次ping通ip:" + pingIP);
                            break;
                        } else if (sb.toString().contains("Unreachable")) {
                            PrefUtils.log_e("yxz", "第" + i + "ping不通ip:" + pingIP + "sleep10ms");
                            Thread.sleep(10);
                            PrefUtils.log_e("yxz", pingIP + "end-----------------------------");
                        } else {
                            Set<String> ips = spIps;
                            synchronized (ips) {
                                ips.remove(pingIP);
                            }
                            PrefUtils.log_e("yxz", "第" + i + "次ping不通ip:" + pingIP + "既没有ttl，也没有Unreachable");
                            break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 线程计数器-1
                reduce();
                PrefUtils.log("yxz", "threadCount累减过程：" + threadCount + "   " + pingIP
                        + "ping操作结束");
            }
        }.start();
    }

    /**
     * 线程计数器 增加
     */
    private synchronized void add() {
        // add and reduce are both synchronized on this instance, so increments from PingAll's
        // thread and decrements from the ping threads are not lost.
        threadCount++;
    }

    /**
     * 线程计数器 减少
     */
    private synchronized void reduce() {
        threadCount--;
    }

    /**
     * Runs the same ping command as the worker threads, logs its whole output, and returns the
     * process once its output has been read to the end.
     */
    private Process pingItem(String pingIP) throws IOException {
        Process process = Runtime.getRuntime().exec("ping -c 2 -s 7 " + pingIP);
        InputStream is = process.getInputStream();
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);
        StringBuffer sb = new StringBuffer();
        String content = null;
        PrefUtils.log_e("yxz", pingIP + "start-----------------------------");
        while ((content = br.readLine()) != null) {
            sb.append(content).append("\n");
        }
        PrefUtils.log("yxz", sb.append("\n").toString());
        PrefUtils.log_e("yxz", pingIP + "end-----------------------------");
        return process;
    }

    /**
     * 创建 Message 消息
     *
     * @param what
     * @param obj
     * @return Message
     */
    public static Message createMessage(int what, Object obj) {
        // Message.obtain reuses a pooled message; no target is set here, so delivery goes through
        // whichever handler's sendMessage receives it.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        return msg;
    }

    /**
     * 判断字符串是否为IP地址
     *
     * @param str
     * @return
     */
    private boolean stringIsIp(String str) {
        boolean b = str
                .matches("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}");
        if (b) {
            String[] ipString = str.split("\\.");
            if (Integer.parseInt(ipString[0]) > 255
                    || Integer.parseInt(ipString[1]) > 255
                    || Integer.parseInt(ipString[2]) > 255
                    || Integer.parseInt(ipString[3]) > 255) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断字符串是否为MAC
     *
     * @param str
     * @return
     */
    private boolean stringIsMac(String str) {
        // Only the hyphen form with six two-digit hex pairs, in either case, passes;
        // "00:11:22:33:44:55" is rejected, which matches the hyphen split in strTobytes.
        boolean b = str
                .matches("([A-Fa-f0-9]{2}-){5}[A-Fa-f0-9]{2}");
        if (b)
            return true;
        else
            return false;
    }
}
