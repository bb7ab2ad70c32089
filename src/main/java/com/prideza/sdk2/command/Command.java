/*
 * Base for printer commands: subclasses supply the raw bytes through getCommand, and this class
 * holds per-command reply settings (listener, timeout, read-until-timeout flag, write timestamp)
 * that the sending code sets and reads. It also parses semicolon-separated key:value replies into
 * a map and turns byte lists into arrays.
 */
package com.prideza.sdk2.command;

import com.prideza.sdk2.PrinterResponse;
import com.prideza.sdk2.HexUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Command {
    private PrinterResponse<byte[]> responseListener;
    /**
     * Starts at 500 and stays positive, because setResponseTimeout ignores zero or negative
     * values.
     */
    private int responseTimeout = 500;
    private boolean readUntilTimeout = false;
    private long writeTimeStamp = 0L;

    /**
     * Splits on ';' and then ':', keeping only the first two parts, so "a:1;b;c:2:3" gives {a=1,
     * c=2}. A later duplicate key overwrites an earlier one, and null or empty input returns null
     * rather than an empty map.
     */
    public static Map<String, String> getResponseMap(byte[] resData) {
        if (resData == null || resData.length < 1) {
            return null;
        }
        Map<String, String> resMap = new HashMap<>();
        String[] data = new String(resData).split(";");
        for (String item : data) {
            if (item.isEmpty()) {
                continue;
            }

            String[] keyValue = item.split(":");
            if (keyValue.length < 2) {
                continue;
            }

            String key = keyValue[0];
            String value = keyValue[1];
            resMap.put(key, value);
        }
        return resMap;
    }



    public abstract byte[] getCommand();

    public PrinterResponse<byte[]> getResponseListener() {
        return responseListener;
    }

    public int getResponseTimeout() {
        return responseTimeout;
    }

    public long getWriteTimeStamp() {
        return writeTimeStamp;
    }

    public boolean isReadUntilTimeout() {
        return readUntilTimeout;
    }

    public void setReadUntilTimeout(boolean readUntilTimeout) {
        this.readUntilTimeout = readUntilTimeout;
    }

    public void setResponseListener(PrinterResponse<byte[]> responseListener) {
        this.responseListener = responseListener;
    }

    public void setResponseTimeout(int timeout) {
        if (timeout > 0)
            responseTimeout = timeout;
    }

    public void setWriteTimeStamp(long writeTimeStamp) {
        this.writeTimeStamp = writeTimeStamp;
    }

    /**
     * A null or empty list gives an empty array; a null element fails when it is unboxed.
     */
    public byte[] toBytes(List<Byte> list) {
        if (list == null || list.size() < 1)
            return new byte[0];
        byte[] bytes = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
            bytes[i] = list.get(i);
        }
        return bytes;
    }

    @Override
    public String toString() {
        // Calls getCommand on every call, so it reflects the subclass's current bytes.
        return HexUtil2.toHex(getCommand());
    }

}
