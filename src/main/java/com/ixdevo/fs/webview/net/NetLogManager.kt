/*
 * Keeps an in-memory log of recent network messages, shared through one lazily created instance,
 * with adds and reads synchronized on that instance.
 */
package com.ixdevo.fs.webview.net

class NetLogManager private constructor() {

    private val messageQueue = mutableListOf<NetMessage>()
    fun addNetMsg(message : NetMessage) {
        synchronized(this) {
            messageQueue.add(message)
            // The list is capped at 20: adding a 21st message drops index 0, so the oldest goes
            // first and insertion order is kept.
            if (messageQueue.size > 20) {
                messageQueue.removeAt(0)
            }
        }
    }
    fun getMsgList() : List<NetMessage>{
        // The list returned is a copy, so callers can iterate it while other threads keep adding.
        return synchronized(this) { messageQueue.toList() }
    }

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { NetLogManager() }
    }
}
