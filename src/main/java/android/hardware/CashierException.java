package android.hardware;

/**
 * 收银属性异常
 *
 */
public class CashierException extends Exception {
    /**
     * Fixed so serialized instances stay compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 188887227052323L;

    /**
     * Constructs a new {@code CashierException} with the current stack trace and the
     * specified detail message.
     *
     * @param detailMessage
     *            the detail message for this exception.
     */
    public CashierException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code CashierException} with the current stack trace and
     * the default detail message "CashierException".
     *
     */
    public CashierException() {
        // With no message given, the class name is used so the log still names the cause.
        super("CashierException");
    }
}
