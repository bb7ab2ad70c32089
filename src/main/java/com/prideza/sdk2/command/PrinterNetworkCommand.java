/*
 * Builds byte commands that change a networked printer's gateway, IP, MAC and subnet mask, and
 * sends two HTTP requests to the printer's web pages. The ESC-style setters share a seven-byte
 * header (0x1F 0x1B 0x1F 0x91 0x00 'I' plus one letter naming the field) followed by the binary
 * address. The UDP builders frame a parsed MAC as 'B' '[' six raw bytes ']' and then an ASCII tag
 * and value. Each builder that takes an address parses it with NetworkUtils first and returns an
 * empty array on failure, so callers should check for length zero before sending.
 * udpSearchPrinterCommandDecodeResponse turns a search reply into a map of key-value pairs.
 */
package com.prideza.sdk2.command;

import com.prideza.sdk2.NetworkUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 定义与网络相关的命令
 */
public class PrinterNetworkCommand {

    // Escpos network
    // =============================================================================================

    /**
     * 设置网关
     *
     * @param ip e.g: 192.168.1.254
     */
    public static byte[] setPrinterGatewayCommand(String ip) {
        // NetworkUtils writes the four parsed octets into ipBytes. The gateway is checked with
        // parseIpNonZero, the IP setter with parseIpAllowZero and the mask with parseIp, so each
        // field passes a different parse rule.
        byte[] ipBytes = new byte[4];
        if (NetworkUtils.parseIpNonZero(ip, ipBytes)) {
            byte[] result = new byte[11];
            result[0] = 0x1F;
            result[1] = 0x1B;
            result[2] = 0x1F;
            result[3] = (byte) 0x91;
            result[4] = 0x00;
            // The letter after 'I' picks the setting: in this class 'F' is the gateway, 'P' the
            // IP, 'D' the MAC and 'E' the subnet mask.
            result[5] = 'I';
            result[6] = 'F';
            System.arraycopy(ipBytes, 0, result, 7, 4);
            return result;
        }

        // A failed parse gives an empty array, never null.
        return new byte[0];
    }

    /**
     * 设置IP
     *
     * @param ip e.g: 192.168.1.11
     */
    public static byte[] setPrinterIPCommand(String ip) {
        byte[] ipBytes = new byte[4];
        if (NetworkUtils.parseIpAllowZero(ip, ipBytes)) {
            byte[] result = new byte[11];
            result[0] = 0x1F;
            result[1] = 0x1B;
            result[2] = 0x1F;
            result[3] = (byte) 0x91;
            result[4] = 0x00;
            result[5] = 'I';
            result[6] = 'P';
            System.arraycopy(ipBytes, 0, result, 7, 4);
            return result;
        }

        return new byte[0];
    }

    /**
     * 设置Mac地址
     */
    public static byte[] setPrinterMacCommand(String mac) {
        byte[] macBytes = new byte[6];

        if (NetworkUtils.parseMacAddress(mac, macBytes)) {
            // The size is the seven header bytes plus six MAC bytes, which makes 13.
            byte[] result = new byte[13];
            result[0] = 0x1F;
            result[1] = 0x1B;
            result[2] = 0x1F;
            result[3] = (byte) 0x91;
            result[4] = 0x00;
            result[5] = 'I';
            result[6] = 'D';
            System.arraycopy(macBytes, 0, result, 7, 6);
            return result;
        }

        return new byte[0];
    }

    /**
     * 设置子网掩码
     *
     * @param ip e.g : 255.255.255.0
     */
    public static byte[] setPrinterNetMaskCommand(String ip) {
        byte[] ipBytes = new byte[4];
        if (NetworkUtils.parseIp(ip, ipBytes)) {
            byte[] result = new byte[11];
            result[0] = 0x1F;
            result[1] = 0x1B;
            result[2] = 0x1F;
            result[3] = (byte) 0x91;
            result[4] = 0x00;
            result[5] = 'I';
            result[6] = 'E';
            System.arraycopy(ipBytes, 0, result, 7, 4);
            return result;
        }

        return new byte[0];
    }

    /**
     * 用于打印标签打印机的自检标签
     */
    public static byte[] udpPrintSelfTestLabelCommand(String mac) {
        // The result is a fixed seven-byte sequence: GS ( A, then pL=2 and pH=0, which give a
        // parameter length of two, then the two parameter bytes 0x00 0x02. The same bytes come
        // back for any argument.
        byte[] result = new byte[7];
        result[0] = 0x1D; // GS
        result[1] = 0x28; // (
        result[2] = 0x41; // A
        result[3] = 0x02; // pL
        result[4] = 0x00; // pH
        result[5] = 0x00;
        result[6] = 0x02;
        return result;
    }
    //UDP 网络通讯
    //======================================================================
    // GPR 协议中的MAC地址格式为: 00 0F E2 56 AA BB

    /**
     * 重启打印机 Command: B[[MAC Address]]EJKE02
     */
    public static byte[] udpRebootPrinterCommand(String mac) {
        byte[] macBytes = new byte[6];
        if (NetworkUtils.parseMacAddress(mac, macBytes)) {
            // The size is 'B' and '[' (2), the MAC (6), ']' (1) and the six-character tag "EJKE02"
            // (6), which makes 15.
            byte[] result = new byte[15];
            result[0] = 'B';
            result[1] = '[';

            // The MAC goes in as six raw bytes, not as hex text, so the frame can hold any byte
            // value between the brackets.
            System.arraycopy(macBytes, 0, result, 2, 6);

            result[8] = ']';
            result[9] = 'E';
            result[10] = 'J';
            result[11] = 'K';
            result[12] = 'E';
            result[13] = '0';
            result[14] = '2';
            return result;
        }
        return new byte[0];
    }

    /**
     * 重置打印机 Command: B[[MAC Address]]YJKE02GPRINTERGPR
     */
    public static byte[] udpResetPrinterCommand(String mac) {
        byte[] macBytes = new byte[6];
        if (NetworkUtils.parseMacAddress(mac, macBytes)) {
            // "ascii" is an alias for US-ASCII, so each tag character is one byte; the
            // 17-character tag makes the frame 9 + 17 = 26 bytes.
            byte[] macField = "YJKE02GPRINTERGPR".getBytes(Charset.forName("ascii"));
            byte[] result = new byte[1 + 6 + 2 + macField.length];
            result[0] = 'B';
            result[1] = '[';

            result[2] = macBytes[0];
            result[3] = macBytes[1];
            result[4] = macBytes[2];
            result[5] = macBytes[3];
            result[6] = macBytes[4];
            result[7] = macBytes[5];

            result[8] = ']';
            System.arraycopy(macField, 0, result, 9, macField.length);
            return result;
        }
        return new byte[0];
    }

    /**
     * 设置DHCP
     * <p>
     * Command: B[[MAC Address]]YJKE02GPRINTERGPD[Current DHCP Setting]
     */
    public static byte[] udpSetPrinterDHCPCommand(String mac, boolean enable) {
        byte[] macBytes = new byte[6];
        if (NetworkUtils.parseMacAddress(mac, macBytes)) {
            byte[] macField = "YJKE02GPRINTERGPD".getBytes(Charset.forName("ascii"));
            // The one extra byte holds the DHCP flag as the ASCII digit '1' or '0'.
            byte[] result = new byte[1 + 6 + 2 + macField.length + 1];
            result[0] = 'B';
            result[1] = '[';

            result[2] = macBytes[0];
            result[3] = macBytes[1];
            result[4] = macBytes[2];
            result[5] = macBytes[3];
            result[6] = macBytes[4];
            result[7] = macBytes[5];

            result[8] = ']';
            System.arraycopy(macField, 0, result, 9, macField.length);
            if (enable) {
                result[9 + macField.length] = '1';
            } else {
                result[9 + macField.length] = '0';
            }
            return result;
        }
        return new byte[0];
    }

    /**
     * 设置DHCP Timeout
     * <p>
     * Command: B[[MAC Address]]YJKE02GPRINTERGPt[DHCP Timer value]
     */
    public static byte[] udpSetPrinterDHCPTimeoutCommand(String mac, int timeout) {
        byte[] macBytes = new byte[6];
        if (NetworkUtils.parseMacAddress(mac, macBytes)) {
            byte[] macField = "YJKE02GPRINTERGPt".getBytes(Charset.forName("ascii"));
            // The timeout is sent as decimal text, so its length varies: 5 gives one byte and 30
            // gives two bytes. A negative value would include a leading '-'.
            byte[] timeoutField = Integer.toString(timeout).getBytes(Charset.forName("ascii"));
            byte[] result = new byte[1 + 6 + 2 + macField.length + timeoutField.length];
            result[0] = 'B';
            result[1] = '[';

            System.arraycopy(macBytes, 0, result, 2, 6);

            result[8] = ']';
            System.arraycopy(macField, 0, result, 9, macField.length);
            // insert DHCP Timeout.
            System.arraycopy(
                    timeoutField, 0, result, 9 + macField.length, timeoutField.length
            );

            return result;
        }
        return new byte[0];
    }

    /**
     * 设置网关
     * <p>
     * Command: B[[MAC Address]]YJKE02GPRINTERGPW[gateway]
     */
    public static byte[] udpSetPrinterGatewayCommand(String mac, String gateway) {
        byte[] macBytes = new byte[6];
        byte[] gwBytes = new byte[4];
        // Both parses must succeed. Because && short-circuits, gwBytes is not filled when the MAC
        // fails to parse.
        if (NetworkUtils.parseMacAddress(mac, macBytes) && NetworkUtils.parseIpNonZero(gateway, gwBytes)) {
            byte[] macField = "YJKE02GPRINTERGPW".getBytes(Charset.forName("ascii"));
            byte[] gwField = gateway.getBytes(Charset.forName("ascii"));
            byte[] result = new byte[1 + 6 + 2 + macField.length + gwField.length];
            result[0] = 'B';
            result[1] = '[';

            result[2] = macBytes[0];
            result[3] = macBytes[1];
            result[4] = macBytes[2];
            result[5] = macBytes[3];
            result[6] = macBytes[4];
            result[7] = macBytes[5];

            result[8] = ']';
            // insert GPRINTERGPW
            System.arraycopy(macField, 0, result, 9, macField.length);
            // insert ip
            System.arraycopy(gwField, 0, result, 9 + macField.length, gwField.length);

            return result;
        }
        return new byte[0];
    }

    /**
     * 设置IP地址
     * <p>
     * Command: B[[MAC Address]]YJKE02GPRINTERGPI[ip]
     */
    public static byte[] udpSetPrinterIPCommand(String mac, String ip) {
        byte[] macBytes = new byte[6];
        byte[] ipBytes = new byte[4];
        if (NetworkUtils.parseMacAddress(mac, macBytes) && NetworkUtils.parseIpAllowZero(ip, ipBytes)) {
            byte[] macField = "YJKE02GPRINTERGPI".getBytes(Charset.forName("ascii"));
            // Here too the IP is sent as text; ipBytes serves only the parseIpAllowZero check.
            byte[] ipField = ip.getBytes(Charset.forName("ascii"));
            byte[] result = new byte[1 + 6 + 2 + macField.length + ipField.length];

            result[0] = 'B';
            result[1] = '[';

            result[2] = macBytes[0];
            result[3] = macBytes[1];
            result[4] = macBytes[2];
            result[5] = macBytes[3];
            result[6] = macBytes[4];
            result[7] = macBytes[5];

            result[8] = ']';
            // insert GPRINTERGPI
            System.arraycopy(macField, 0, result, 9, macField.length);
            // insert ip
            System.arraycopy(ipField, 0, result, 9 + macField.length, ipField.length);

            return result;
        }
        return new byte[0];
    }

    /**
     * 设置子网掩码
     * <p>
     * Command: B[[MAC Address]]YJKE02GPRINTERGPS[subnet]
     */
    public static byte[] udpSetPrinterNetMaskCommand(String mac, String subnet) {
        byte[] macBytes = new byte[6];
        byte[] ipBytes = new byte[4];
        if (NetworkUtils.parseMacAddress(mac, macBytes) && NetworkUtils.parseIp(subnet, ipBytes)) {
            byte[] macField = "YJKE02GPRINTERGPS".getBytes(Charset.forName("ascii"));
            // The subnet is also sent as its dotted text after the GPS tag, and parseIp only
            // validates it.
            byte[] scField = subnet.getBytes(Charset.forName("ascii"));
            byte[] result = new byte[1 + 6 + 2 + macField.length + scField.length];

            result[0] = 'B';
            result[1] = '[';

            result[2] = macBytes[0];
            result[3] = macBytes[1];
            result[4] = macBytes[2];
            result[5] = macBytes[3];
            result[6] = macBytes[4];
            result[7] = macBytes[5];

            result[8] = ']';
            // insert macField
            System.arraycopy(macField, 0, result, 9, macField.length);
            // insert scField
            System.arraycopy(scField, 0, result, 9 + macField.length, scField.length);

            return result;
        }
        return new byte[0];
    }

    /**
     * 搜索局域网中的打印机
     */
    public static byte[] udpSearchPrinterCommand() {
        // A search frame has empty brackets and no MAC, so it is not aimed at one device.
        return new byte[]{'B', '[', ']', 'G'};
    }

    /**
     * 解析打印机返回的设置参数回执
     */
    public static Map<String, String> udpSearchPrinterCommandDecodeResponse(byte[] info) {
        // Null and empty input give null rather than an empty map, so callers must handle null
        // separately from a reply that has no pairs.
        if (info == null || info.length < 1) {
            return null;
        }

        Map<String, String> dataMap = new HashMap<>();

        // The reply is decoded with the platform's default charset.
        final String infoString = new String(info);
        // 按照';'切割字符串.
        String[] array = infoString.split(";");
        // split drops trailing empty items but keeps leading or doubled ones, as in ";;a:b", which
        // is why empty items are skipped below.
        for (String pairArg : array) {
            if (pairArg.isEmpty()) {
                continue;
            }
            // 每一对键值对的分割线为 ':'
            int index = pairArg.indexOf(":");
            // Only the first ':' splits the item, so a value may contain more colons:
            // "mac:00:0F:E2" gives key "mac" and value "00:0F:E2". Items with no colon, or with
            // the colon as the last character, are dropped, and for a duplicate key the later
            // value wins.
            if (index > -1 && index < pairArg.length() - 1) {
                String key = pairArg.substring(0, index).trim();
                String value = pairArg.substring(index + 1).trim();

                dataMap.put(key, value);
            }
        }

        return dataMap;
    }

    /**
     * getway is the host the request goes to, and ip, netmask and gateway are the dotted-quad
     * values to store. Each is split into four parts and placed in the query without validation or
     * URL encoding.
     */
    public static void httpSetPrinterNetwork(
            String getway, boolean dhcp,
            int dhcpTimeout, String ip,
            String netmask, String gateway) throws IOException {
        // http://remote_host_ip/tcpip_cfg.htm?dhcp_mode=1&DHCP_time=5&IP_1=192&IP_2=168&IP_3=10&IP_4=5&MASK_1=255&MASK_2=255&MASK_3=255&MASK_4=0&GW_IP_1=192&GW_IP_2=168&GW_IP_3=0&GW_IP_4=1&__use_dhcp=0&save=+Save+
        final StringBuilder url = new StringBuilder();

        // split takes a regex, so "[.]" matches a literal dot. An address with fewer than four
        // parts makes the indexing below throw ArrayIndexOutOfBoundsException.
        String[] ipArray = ip.split("[.]");
        String[] netmaskArray = netmask.split("[.]");
        String[] gatewayArray = gateway.split("[.]");

        url.append("dhcp_mode=" + (dhcp ? 1 : 0));
        // The DHCP timer parameter is sent only when DHCP is on; otherwise dhcpTimeout is ignored.
        if (dhcp) {
            url.append("&DHCP_time=").append(dhcpTimeout);
        }
        url.append("&IP_1=").append(ipArray[0]);
        url.append("&IP_2=").append(ipArray[1]);
        url.append("&IP_3=").append(ipArray[2]);
        url.append("&IP_4=").append(ipArray[3]);

        url.append("&MASK_1=").append(netmaskArray[0]);
        url.append("&MASK_2=").append(netmaskArray[1]);
        url.append("&MASK_3=").append(netmaskArray[2]);
        url.append("&MASK_4=").append(netmaskArray[3]);

        url.append("&GW_IP_1=").append(gatewayArray[0]);
        url.append("&GW_IP_2=").append(gatewayArray[1]);
        url.append("&GW_IP_3=").append(gatewayArray[2]);
        url.append("&GW_IP_4=").append(gatewayArray[3]);

        // The __use_dhcp and save fields are always appended with fixed values.
        url.append("&__use_dhcp=0");
        url.append("&save=+Save+");

        // http://remote_host_ip/tcpip_cfg.htm?
        final String apiUrl = String.format("http://%s/tcpip_cfg.htm?%s", getway, url.toString());

        URL url1 = new URL(apiUrl);
        // openConnection does not contact the host; the GET request is sent when getInputStream is
        // first called.
        HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
        // The connect timeout is 6 s and the read timeout is 10 s; exceeding either one raises an
        // IOException from the read below.
        conn.setConnectTimeout(6000);
        conn.setReadTimeout(10 * 1000);
        conn.setDoInput(true);
        byte[] buffer = new byte[1024];
        // The request is sent by opening the stream; at most one 1024-byte read is made and its
        // content is discarded. For an HTTP error status, HttpURLConnection throws an IOException
        // here.
        conn.getInputStream().read(buffer, 0, buffer.length);
        conn.getInputStream().close();
        conn.disconnect();
    }

    /**
     * This uses the same request pattern as httpSetPrinterNetwork but with a fixed reboot path,
     * and the reply body is again read once and discarded.
     */
    public static void httpRebootPrinter(String getway) throws IOException {
        // URL: http://hostname/reset_srv?
        // http://192.168.1.11/reset_srv?reboot=Reboot
        URL url = new URL(String.format("http://%s/reset_srv?reboot=Reboot", getway));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(6000);
        conn.setReadTimeout(10 * 1000);
        conn.setDoInput(true);
        byte[] buffer = new byte[1024];
        conn.getInputStream().read(buffer, 0, buffer.length);
        conn.getInputStream().close();
        conn.disconnect();
    }
}
