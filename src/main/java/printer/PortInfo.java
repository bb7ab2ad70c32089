/*
 * Holds the settings and state of one printer port in mutable fields set one by one through
 * setters, with no validation. Defaults are ConnectionType.Unknown, a zero timeout, a disconnected
 * state, and empty strings for description, deviceName and modelName. address and firmwareVersion
 * stay null until they are set. The Context given to setContext is held by reference and returned
 * by getContext.
 */
package printer;

import android.content.Context;

public class PortInfo {

    /** 连接类型 */
    private ConnectionType connectionType = ConnectionType.Unknown;
    /** 连接说明 */
    private String description = "";
    /** 地址 */
    private String address;
    /** 固件版本 */
    private String firmwareVersion;
    private int retryCount = 0;
    private int lineIndex = 0;
    private int timeout = 0;
    private String deviceName = "";
    private String modelName = "";
    private boolean enabled = false;
    private Context context = null;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setConnectionType(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Declared after its setter but initialized with the other fields, so isConnected is false
     * until setConnected(true) is called.
     */
    private boolean connected = false;

    public boolean isConnected() {
        return this.connected;

    }

    public String getModelName() {
        return this.modelName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Context getContext() {
        return this.context;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ConnectionType getConnectionType() {
        return this.connectionType;
    }

    public String getFirmwareVersion() {
        return this.firmwareVersion;
    }

    public String getAddress() {
        return this.address;
    }

    public String getDescription() {
        return this.description;
    }

}
