/*
 * Carries the outcome of a port command: a ResultCode, a message and an optional payload, plus
 * read and written byte counts, where -1 means no count. The three-argument constructor stores its
 * count in writtenCount only for WriteDataSuccess and in readCount only for ReadDataSuccess; for
 * any other code both counts stay -1. The no-argument constructor starts as UnknownError.
 */
package printer;

/**
 * 命令返回结果
 */
public class CommandResult {

    private ResultCode resultCode;// 执行结果代码。详见ResultCode定义。
    private String message;// 执行结果描述。与执行结果代码相配套的详细信息，比如错误原因。
    private byte[] payload;// 命令执行结果返回。比如同步返回命令执行结果时，返回的数据；如果没有返回数据，为空。
    private int readCount = -1;
    private int writtenCount = -1;

    public CommandResult() {
        resultCode = ResultCode.UnknownError;
        message = "Unknown error\n";
        readCount = -1;
        writtenCount = -1;
    }

    public CommandResult(ResultCode resultCode, String message) {
        this.resultCode = resultCode;
        this.message = message;
    }

    public CommandResult(ResultCode resultCode, String message, int count) {
        this.resultCode = resultCode;
        this.message = message;
        // With other codes the count argument is dropped without any error.
        switch (resultCode) {
            case WriteDataSuccess:
                writtenCount = count;
                break;
            case ReadDataSuccess:
                readCount = count;
                break;
        }
    }

    public ResultCode getResultCode() {
        return this.resultCode;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public String getMessage() {
        return this.message;
    }

    public byte[] getPayload() {
        return this.payload;
    }

}
