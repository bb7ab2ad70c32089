package android.hardware;

/**
 * 错误码
 *
 */
public class ErrCode {
    /**
     * 成功
     */
    public static final int SUCCESS = 0;
    /**
     * 失败
     */
    public static final int FAIL = -1;
    /**
     * 传参错误
     */
    public static final int PARAM = -3;
    /**
     * 超时
     */
    public static final int TIMEOUT = -2;
    /**
     * 数据包错误
     */
    public static final int PACKET = -4;
    /**
     * 设备未初始化
     */
    public static final int INIT = -5;
    /**
     * 缺乏内存
     */
    public static final int MEM = -6;
    /**
     * CRC校验失败
     */
    public static final int CRC = -7;
    /**
     * 设备连接失败
     */
    public static final int CONNECT = -8;
    /**
     * 设备繁忙
     */
    public static final int BUSY = -9;
    /**
     * 权限错误
     */
    public static final int PERMISSION = -10;
    /**
     * 当前操作设备不支持
     */
    public static final int NOT_SUPPORT = -11;
    /**
     * 系统错误
     */
    public static final int SYS_ERR = -13;
    /**
     * 操作过程中发生异常(系统)
     */
    public static final int EXCEPTION = -12;

    /**
     * Card shake fail
     */
    public static final int POS_SHAKE = -14;
    /**
     *
     * Card fallback fail
     */
    public static final int POS_FALL_BACK = -15;
    /**
     * Card reading fail
     */
    public static final int POS_READ_CARD = -16;
    /**
     *  User cancelled
     */
    public static final int POS_USER_STOP = -17;
    /**
     *  RSA failed，get key error
     */
    public static final int POS_RSA_KEY = -18;
    /**
     *  Security mode，terminal have illegal attack
     */
    public static final int POS_SECURITY_ATTACK = -19;
    /**
     *  The PIN key is not available
     */
    public static final int POS_KEY = -20;
    /**
     *  The the terminal certification verification failed
     */
    public static final int POS_CERT_CHECK = -21;
}
