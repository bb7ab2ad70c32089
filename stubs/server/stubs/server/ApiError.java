package stubs.server;

/**
 * Stand-in for the cashier cloud API: a refusal the server answers in the envelope
 * {code, msg, data:null}, with a code other than 0.
 */
public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** Codes the stand-in answers with. */
    public static final int BAD_REQUEST = 400;
    public static final int NOT_LOGGED_IN = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int LOGIN_FAILED = 1001;
    public static final int CODE_WRONG = 1002;
    public static final int CAPTCHA_WRONG = 1003;
}
