package printer;

/**
 * 连接类型
 */
public enum ConnectionType {
    /**
     * 未知
     */
    Unknown, //未知
    /**
     * USB
     */
    USB,
    /**
     * 蓝牙
     */
    Bluetooth,
    /**
     * 以太网
     */
    Ethernet,
    /**
     * 串口
     */
    Serial
}
