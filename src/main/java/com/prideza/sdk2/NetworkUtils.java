/*
 * Static helpers for the network side of printer setup. They check Wi-Fi connectivity and turn
 * dotted IPv4 text and dash-separated MAC text into byte arrays. They also format the netmask and
 * gateway from Android's DHCP info and probe a host with the system ping command. The parsers
 * write into an array the caller supplies and report success only by their return value. They
 * change that array only after every part has passed its range check. Nothing is cached, so each
 * call queries the system again.
 */
package com.prideza.sdk2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class NetworkUtils {

    public static boolean isWifiConnected(Context context) {
        // Get the connectivity manager from Android system service.
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            Log.d(NetworkUtils.class.getSimpleName(), "Device doesn't have wifi driver");
            return false;
        }

        // Check whether the Wi-Fi connected or not.
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // getNetworkInfo may return null on devices without Wi-Fi, which counts as not connected.
        return wifiInfo != null && wifiInfo.isConnected();
    }

    public static boolean parseIpAllowZero(String ip, byte[] bytes) {
        if (ip != null && !ip.isEmpty() && bytes.length >= 4) {
            try {
                String[] iparr = ip.split("[.]");
                if (iparr.length != 4) {
                    return false;
                } else {
                    int bipt1 = Integer.parseInt(iparr[0]);
                    int bipt2 = Integer.parseInt(iparr[1]);
                    int bipt3 = Integer.parseInt(iparr[2]);
                    int bipt4 = Integer.parseInt(iparr[3]);
                    // Parsing all four parts before this check means an out-of-range part returns
                    // false with the array unchanged.
                    if (bipt1 >= 0 && bipt1 <= 255 && bipt2 >= 0 && bipt2 <= 255 && bipt3 >= 0 && bipt3 <= 255 && bipt4 >= 0 && bipt4 <= 255) {
                        bytes[0] = (byte) bipt1;
                        bytes[1] = (byte) bipt2;
                        bytes[2] = (byte) bipt3;
                        bytes[3] = (byte) bipt4;
                        return true;
                    } else {
                        return false;
                    }
                }
            } catch (Exception e) {
                // A non-numeric part makes parseInt throw; the exception is printed and the method
                // falls through to false.
                e.printStackTrace();
            }
        }

        return false;
    }

    public static boolean parseIpNonZero(String ip, byte[] bytes) {
        if (ip != null && !ip.isEmpty() && bytes.length >= 4) {
            try {
                String[] iparr = ip.split("[.]");
                if (iparr.length != 4) {
                    return false;
                } else {
                    int bipt1 = Integer.parseInt(iparr[0]);
                    int bipt2 = Integer.parseInt(iparr[1]);
                    int bipt3 = Integer.parseInt(iparr[2]);
                    int bipt4 = Integer.parseInt(iparr[3]);
                    if (bipt1 > 0 && bipt1 <= 255 && bipt2 > 0 && bipt2 <= 255 && bipt3 > 0 && bipt3 <= 255 && bipt4 > 0 && bipt4 <= 255) {
                        bytes[0] = (byte) bipt1;
                        bytes[1] = (byte) bipt2;
                        bytes[2] = (byte) bipt3;
                        bytes[3] = (byte) bipt4;
                        return true;
                    } else {
                        return false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Accepts the same inputs as parseIpAllowZero, each part from 0 to 255, and a null or empty
     * string gives false.
     */
    public static boolean parseIp(String ip, byte[] bytes) {
        if (ip != null && !ip.isEmpty() && bytes.length >= 4) {
            try {
                String[] iparr = ip.split("[.]");
                if (iparr.length != 4) {
                    return false;
                } else {
                    int bipt1 = Integer.parseInt(iparr[0]);
                    int bipt2 = Integer.parseInt(iparr[1]);
                    int bipt3 = Integer.parseInt(iparr[2]);
                    int bipt4 = Integer.parseInt(iparr[3]);
                    if (bipt1 >= 0 && bipt1 <= 255 && bipt2 >= 0 && bipt2 <= 255 && bipt3 >= 0 && bipt3 <= 255 && bipt4 >= 0 && bipt4 <= 255) {
                        bytes[0] = (byte) bipt1;
                        bytes[1] = (byte) bipt2;
                        bytes[2] = (byte) bipt3;
                        bytes[3] = (byte) bipt4;
                        return true;
                    } else {
                        return false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Expects six dash-separated hex parts such as "00-1A-2B-3C-4D-5E", which give the bytes 0x00,
     * 0x1A, 0x2B, 0x3C, 0x4D and 0x5E. Colon-separated text fails the six-part check.
     */
    public static boolean parseMacAddress(String mac, byte[] bytes) {
        if (mac != null && !mac.isEmpty() && bytes.length >= 6) {
            String[] mArr = mac.split("[-]");
            if (mArr.length != 6) {
                return false;
            } else {
                int[] tmp = new int[6];

                try {
                    for (int i = 0; i < 6; ++i) {
                        // All six parts are parsed into ints first, so a bad part returns false
                        // before the output array is touched.
                        tmp[i] = Integer.valueOf(mArr[i], 16);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }

                // Hex text such as "-1" or "1FF" parses, but it falls outside 0 to 255 and is
                // rejected here.
                if (tmp[0] >= 0 && tmp[0] <= 255 && tmp[1] >= 0 && tmp[1] <= 255 && tmp[2] >= 0 && tmp[2] <= 255 && tmp[3] >= 0 && tmp[3] <= 255 && tmp[4] >= 0 && tmp[4] <= 255 && tmp[5] >= 0 && tmp[5] <= 255) {
                    for (int i = 0; i < 6; ++i) {
                        bytes[i] = (byte) tmp[i];
                    }

                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Reads the current Wi-Fi DHCP lease and formats its netmask; ipToString describes the byte
     * order.
     */
    public static String getNetmask(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wm.getDhcpInfo();
        return ipToString(dhcpInfo.netmask);
    }

    public static String getGateway(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wm.getDhcpInfo();
        return ipToString(dhcpInfo.gateway);
    }

    public static String ipToString(int paramInt) {
        return (paramInt & 255) + "." + (0xFF & paramInt >> 8) + "." + (0xFF & paramInt >> 16) + "." + (0xFF & paramInt >> 24);
    }

    /**
     * Sends one ping packet with a three-second deadline and reads the standard output to its end,
     * which blocks the calling thread until the process finishes. A null or empty address returns
     * false without running anything.
     */
    public static boolean ping(String ip) {
        if (ip != null && ip.length() > 0) {
            boolean connect = true;
            Process process = null;

            boolean reachable;
            try {
                // The address is passed as a single argument so it cannot add further options
                process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "3", ip});
                InputStream in = process.getInputStream();
                BufferedReader bis = new BufferedReader(new InputStreamReader(in));
                StringBuilder sb = new StringBuilder();

                String line;
                while ((line = bis.readLine()) != null) {
                    sb.append(line);
                }

                in.close();
                bis.close();
                String result = sb.toString();
                // "100%" packet loss means the host did not answer
                connect = !result.contains("100%");
                return connect;
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException while starting or reading the process reports the host as
                // unreachable.
                reachable = false;
            } finally {
                if (process != null) {
                    // The process is destroyed in finally, which ends it on both the normal path
                    // and the IOException path.
                    process.destroy();
                }

            }

            return reachable;
        } else {
            return false;
        }
    }
}
