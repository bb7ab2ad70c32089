package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;
import com.prideza.sdk2.model.WifiPrinter;

import java.util.Map;
import java.util.Objects;

/**
 * Sends a fixed four-byte query and turns the key-value reply into a WifiPrinter. The reply map
 * comes from Command.getResponseMap, and a MAC entry is required. The MAC is rewritten into the
 * dash-separated form that NetworkUtils.parseMacAddress reads.
 */
public class WifiPrinterQuery extends BaseCommand {

    @Override
    public byte[] getCommand() {
        return new byte[]{0x42, 0x5B, 0x5D, 0x47};
    }

    public static WifiPrinter parseWifiPrinter(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            WifiPrinter wifiPrinter = new WifiPrinter();
            Map<String, String> map = Command.getResponseMap(data);
            if (map == null) return null;
            String mac = map.get("MAC");
            if (mac == null || mac.isEmpty()) return null;
            // Spaces are removed first, and then at least twelve characters are needed.
            // "001A2B3C4D5E" becomes "00-1A-2B-3C-4D-5E" and any extra characters are ignored. A
            // shorter value throws and yields null.
            mac = mac.replace(" ", "");
            wifiPrinter.setId(map.get("ID"));
            wifiPrinter.setName(map.get("DEVICENAME"));
            wifiPrinter.setVersion(map.get("VER"));
            wifiPrinter.setMfc(map.get("MFC"));
            wifiPrinter.setSn(map.get("SN"));
            byte[] macBs = new byte[]{
                    (byte) mac.charAt(0),
                    (byte) mac.charAt(1),
                    '-',
                    (byte) mac.charAt(2),
                    (byte) mac.charAt(3),
                    '-',
                    (byte) mac.charAt(4),
                    (byte) mac.charAt(5),
                    '-',
                    (byte) mac.charAt(6),
                    (byte) mac.charAt(7),
                    '-',
                    (byte) mac.charAt(8),
                    (byte) mac.charAt(9),
                    '-',
                    (byte) mac.charAt(10),
                    (byte) mac.charAt(11)};
            wifiPrinter.setMac(new String(macBs));
            // DHCP is on only for the exact text "Enable"; a missing key gives false.
            wifiPrinter.setDhcp(Objects.equals(map.get("DHCP"), "Enable"));
            wifiPrinter.setDhcpTimeout(map.get("DTIMEOUT"));
            wifiPrinter.setIp(map.get("IP"));
            wifiPrinter.setNetmask(map.get("SUBNETWORK"));
            wifiPrinter.setGateway(map.get("GATEWAY"));
            String port = map.get("PRNPORT");
            // A non-numeric port throws, so the whole parse returns null instead of a partial
            // printer. A missing port leaves the port unset.
            if (port != null) {
                wifiPrinter.setPort(Integer.parseInt(port));
            }
            return wifiPrinter;
        } catch (Exception e) {
            // Any exception while parsing is printed and turned into a null result.
            e.printStackTrace();
        }
        return null;
    }
}
