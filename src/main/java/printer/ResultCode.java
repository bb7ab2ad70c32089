/*
 * Outcomes of opening, closing, writing to and reading from a port, used as CommandResult codes.
 */
package printer;

/**
 * 端口操作结果代码
 */
public enum ResultCode {

    /**
     * 打开失败
     */
    OpenPortFailed,

    OpenPortSuccess,
    OpenPortRequestPermission,

    ClosePortFailed,
    ClosePortSuccess,
    WriteDataFailed,
    WriteDataSuccess,
    ReadDataSuccess,
    ReadDataFailed,
    /**
     * 未知错误
     */
    UnknownError
}
