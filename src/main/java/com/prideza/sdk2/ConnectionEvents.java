package com.prideza.sdk2;

/**
 * Callbacks for status codes, ping results and start and stop of connection attempts.
 */
public interface ConnectionEvents {

    /**
     * 实时反馈状态码
     *
     * @param code 状态码
     */
    void onStatus(int code);

    /**
     * @param ip         被Ping的目标IP
     * @param pingResult Ping结果
     */
    void onPingResult(String ip, boolean pingResult);

    /**
     * 开始尝试连接
     */
    void onConnectStart();

    /**
     * 停止尝试连接
     */
    void onConnectStop();
}
