/*
 * Finds the serial device node of a USB meter counter by scanning the tty entries in sysfs. Each
 * lookup walks the vendor/product pairs in METERCOUNTER_ID_MATCH_RULES. For each pair it checks
 * the ttyACM and ttyUSB entries under /sys/class/tty, reads the USB device's idVendor and
 * idProduct files, and returns the first match as a /dev path. The *Times variants repeat the scan
 * with short sleeps, which gives a device that was just attached time to appear. No state is kept
 * between calls, so every lookup rescans the file system.
 */
package com.lanrolor.hcdpos.metercounter;

import android.hardware.usb.UsbDevice;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class MeterCounterUtil {
    private static final String TAG = "HCDPOSJAR.MeterCounterUtil";

    /**
     * These set the attempts and the milliseconds between them for the *Times lookups: up to 9
     * scans, with a 5 ms sleep after each miss. A device that never appears therefore costs 9
     * scans plus 45 ms of sleep.
     */
    private static final int METERCOUNTER_GET_NODE_RETRY = 9;
    private static final int METERCOUNTER_GET_NODE_INTERVAL = 5;

    private static final int METERCOUNTER_ID_INVALID = -1;

    /* [i][METERCOUNTER_ID_MATCH_RULES_INDEX_VENDOR] means vendor ID
     * [i][METERCOUNTER_ID_MATCH_RULES_INDEX_PRODUCT] means product ID */
    private static final int METERCOUNTER_ID_MATCH_RULES_INDEX_VENDOR = 0;
    private static final int METERCOUNTER_ID_MATCH_RULES_INDEX_PRODUCT = 1;
    private static final int METERCOUNTER_ID_MATCH_RULES_LENGTH = 2;

    /**
     * Each row is one {vendor ID, product ID} pair, indexed by the constants above, and every
     * lookup skips rows shorter than two entries. Rows are tried in order, and the first one with
     * a present node wins.
     */
    private static final int[][] METERCOUNTER_ID_MATCH_RULES = {
            {0x10c4, 0xea60}
    };

    /**
     * Matches against the rules in memory only, without touching sysfs, so it can report a
     * UsbDevice as a meter counter before its tty node exists.
     */
    public static boolean isMeterCounterDevice(UsbDevice device) {
        for (int[] rule : METERCOUNTER_ID_MATCH_RULES) {
            if (rule.length >= 2 && rule[METERCOUNTER_ID_MATCH_RULES_INDEX_VENDOR] == device.getVendorId() && rule[METERCOUNTER_ID_MATCH_RULES_INDEX_PRODUCT] == device.getProductId()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns null when no rule matches any current tty entry.
     */
    public static String getDeviceNode() {
        String devicenode = null;

        int[][] rules;

        int count = (rules = METERCOUNTER_ID_MATCH_RULES).length;
        
        int index = 0;
        
        while (index < count) {
            int[] product = rules[index];
            
            if (product.length >= 2) {
                devicenode = getCharNodeByUSBId(product[METERCOUNTER_ID_MATCH_RULES_INDEX_VENDOR], product[METERCOUNTER_ID_MATCH_RULES_INDEX_PRODUCT]);
                
                if (devicenode != null) {
                    break;
                }
            }

            index++;
        }

        return devicenode;
    }

    /**
     * listFiles returns null when the directory can't be listed, and that case gives a null result
     * rather than an exception.
     */
    private static String getCharNodeByUSBId(int vendor_id, int product_id) {
        File ttyPath = new File("/sys/class/tty/");

        File[] files = ttyPath.listFiles();

        if (files == null) {
            return null;
        }

        try {
            for (File ttyFile : files) {
                int vid, pid, bcd;
                String ttyName = ttyFile.getName();

                // For ttyACM entries the USB device's idVendor, idProduct and bcdDevice files are
                // read three directory levels up from the tty entry; ttyUSB entries go four levels
                // up.
                if (ttyName.startsWith("ttyACM")) {
                    String adbIntf_path = ttyFile.getAbsolutePath();
                    String ven = readDevNode(adbIntf_path + "/../../../idVendor");
                    String pro = readDevNode(adbIntf_path + "/../../../idProduct");
                    String ver = readDevNode(adbIntf_path + "/../../../bcdDevice");

                    // The sysfs files hold bare hex digits, so text such as 10c4 parses to 0x10c4
                    // (4292). If readDevNode returned null or the text isn't hex, parseInt throws
                    // NumberFormatException. The catch below turns that into a null result, and
                    // later entries are never checked.
                    vid = Integer.parseInt(ven, 16);
                    pid = Integer.parseInt(pro, 16);
                    bcd = Integer.parseInt(ver, 16);

                    if (vid == vendor_id && pid == product_id) {
                        // The first matching entry in listFiles order wins, and that order isn't
                        // defined, so with two matching adapters either node may be returned.
                        return "/dev/" + ttyName;
                    }
                } else if (ttyName.startsWith("ttyUSB")) {

                    String adbIntf_path = ttyFile.getAbsolutePath();
                    String ven = readDevNode(adbIntf_path + "/../../../../idVendor");
                    String pro = readDevNode(adbIntf_path + "/../../../../idProduct");
                    String ver = readDevNode(adbIntf_path + "/../../../../bcdDevice");

                    vid = Integer.parseInt(ven, 16);
                    pid = Integer.parseInt(pro, 16);
                    bcd = Integer.parseInt(ver, 16);

                    if (vid == vendor_id && pid == product_id) {
                        return "/dev/" + ttyName;
                    }
                }
            }
        } catch (Exception ex) {
            // an unreadable or malformed sysfs entry ends the scan
        }

        return null;
    }

    /**
     * Returns only the first line of the file, or null if it can't be opened or read; the caller's
     * hex parse then fails on that null.
     */
    private static String readDevNode(String path) {
        String result = null;

        try {
            File file = new File(path);
            BufferedReader read = new BufferedReader(new FileReader(file));
            result = read.readLine();
            read.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Does a full sysfs scan on every call.
     */
    public static boolean isDeviceConnected() {
        if (getDeviceNode() != null) {
            return true;
        }

        return false;
    }

    public static String getDeviceNodeAddress() {
        return getDeviceNode();
    }

    /**
     * Returns as soon as a scan finds a node, and returns null after all retries miss.
     */
    public static String getDeviceNodeAddressTimes() {
        String node = null;

        for (int i = 0; i < METERCOUNTER_GET_NODE_RETRY; i++) {
            node = getDeviceNodeAddress();
            
            if (node != null) {
                break;
            } else {
                SystemClock.sleep(METERCOUNTER_GET_NODE_INTERVAL);
            }
        }

        return node;
    }

    /**
     * Result holder whose fields are package-private; they stay at null and 0 when no device is
     * found.
     */
    public static class NodesInfo {
        String devicenode;
        int idvendor;
        int idproduct;
    };

    /**
     * Runs the same scan as getCharNodeByUSBId but never returns null. A miss or a failure yields
     * a NodesInfo whose devicenode is null, which callers must check.
     */
    private static NodesInfo getNodeInfoByUSBId(int vendor_id, int product_id) {
        NodesInfo nodesinfo = new NodesInfo();
        File ttyPath = new File("/sys/class/tty/");

        File[] files = ttyPath.listFiles();

        if (files == null) {
            return nodesinfo;
        }

        try {
            for (File ttyFile : files) {
                int vid, pid, bcd;
                String ttyName = ttyFile.getName();
                if (ttyName.startsWith("ttyACM")) {
                    String adbIntf_path = ttyFile.getAbsolutePath();
                    String ven = readDevNode(adbIntf_path + "/../../../idVendor");
                    String pro = readDevNode(adbIntf_path + "/../../../idProduct");
                    String ver = readDevNode(adbIntf_path + "/../../../bcdDevice");
                    vid = Integer.parseInt(ven, 16);
                    pid = Integer.parseInt(pro, 16);
                    bcd = Integer.parseInt(ver, 16);
                    if (vid == vendor_id && pid == product_id) {
                        // idvendor and idproduct are copied from the parsed sysfs values, which
                        // here equal the requested pair.
                        nodesinfo.devicenode = "/dev/" + ttyName;
                        nodesinfo.idvendor = vid;
                        nodesinfo.idproduct = pid;
                        break;
                    }
                } else if (ttyName.startsWith("ttyUSB")) {
                    String adbIntf_path = ttyFile.getAbsolutePath();
                    String ven = readDevNode(adbIntf_path + "/../../../../idVendor");
                    String pro = readDevNode(adbIntf_path + "/../../../../idProduct");
                    String ver = readDevNode(adbIntf_path + "/../../../../bcdDevice");
                    vid = Integer.parseInt(ven, 16);
                    pid = Integer.parseInt(pro, 16);
                    bcd = Integer.parseInt(ver, 16);

                    if (vid == vendor_id && pid == product_id) {
                        nodesinfo.devicenode = "/dev/" + ttyName;
                        nodesinfo.idvendor = vid;
                        nodesinfo.idproduct = pid;
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            // an unreadable or malformed sysfs entry ends the scan
        }

        return nodesinfo;
    }

    /**
     * Converts the empty holder from getNodeInfoByUSBId into null, so callers and
     * getDeviceNodeInfoTimes only need to test for null.
     */
    public static NodesInfo getDeviceNodeInfo() {
        NodesInfo nodesinfo = new NodesInfo();

        int[][] matchRules = METERCOUNTER_ID_MATCH_RULES;
        int length = matchRules.length;

        for (int i = 0; i < length; i++) {
            int[] product = matchRules[i];

            if (product.length >= 2) {
                nodesinfo = getNodeInfoByUSBId(product[METERCOUNTER_ID_MATCH_RULES_INDEX_VENDOR], product[METERCOUNTER_ID_MATCH_RULES_INDEX_PRODUCT]);

                if (nodesinfo != null) {
                    if (nodesinfo.devicenode != null) {
                        break;
                    }
                }
            }
        }

        // When no rule matches, nodesinfo holds the last rule's empty result, and it is replaced
        // by null here.
        if (nodesinfo == null || nodesinfo.devicenode == null) {
            return null;
        } else {
            return nodesinfo;
        }
    }

    /**
     * Retrying depends on getDeviceNodeInfo returning null for a miss rather than an empty holder.
     */
    public static NodesInfo getDeviceNodeInfoTimes() {
        NodesInfo node = null;

        for (int i = 0; i < METERCOUNTER_GET_NODE_RETRY; i++) {
            node = getDeviceNodeInfo();

            if (node != null) {
                break;
            } else {
                SystemClock.sleep(METERCOUNTER_GET_NODE_INTERVAL);
            }
        }

        return node;
    }
}
