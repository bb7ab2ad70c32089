/*
 * Turns the printer SDK's Message codes into Kotlin callbacks that run on the main looper: callers
 * register a connect or disconnect listener, and handleMessage maps 101 and 102 to connect success
 * or failure and 103 to disconnect.
 */
package com.talvilia.cashpos.printer.vendor.sprt.manager

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * SPRT Handler类，基于Kotlin实现
 * 设计该类是为了可把SDK返回的数据进行回调，在app可以根据该回调数据自行处理逻辑操
 *
 */
class SprtHandler : Handler(Looper.getMainLooper()) {

    // 连接回调
    private var connectCallback: ((Boolean) -> Unit)? = null
    /**
     * Disconnect listener, cleared after code 103 is handled, the same way as the connect
     * listener.
     */
    private var disconnectCallback: ((Boolean) -> Unit)? = null

    /**
     * 连接监听回调，返回连接的结果
     *
     * @param block 回调函数，参数true表示连接成功，false表示连接失败
     * @return 返回当前类实例以支持链式调用
     */
    fun listenConnect(block: (Boolean) -> Unit): SprtHandler {
        connectCallback = block
        return this
    }

    /**
     * 断开监听回调，返回断开的结果
     *
     * @param block 回调函数，参数true表示断开成功
     * @return 返回当前类实例以支持链式调用
     */
    fun listenDisconnect(block: (Boolean) -> Unit): SprtHandler {
        disconnectCallback = block
        return this
    }

    // 处理SPRT SDK传递的返回值
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            101 -> {
                // 连接成功
                connectCallback?.invoke(true)
                // Each listener fires at most once, so it must be registered again before the next
                // attempt; later 101 or 102 messages are ignored until then.
                connectCallback = null // 清空回调
            }

            102 -> {
                // 连接失败
                connectCallback?.invoke(false)
                connectCallback = null // 清空回调
            }

            103 -> {
                // 断开连接
                disconnectCallback?.invoke(true)
                disconnectCallback = null // 清空回调
            }
        }
        super.handleMessage(msg)
    }
}
