/*
 * Keeps one shared log of the latest network messages; appends and reads lock the same instance,
 * and reads return a copy.
 */
package com.ixdevo.fushi.network.manager

class NetLogManager private constructor() {

    private val messageQueue: MutableList<NetMessage> = mutableListOf()

    fun addNetMsg(message: NetMessage) {
        synchronized(this) {
            messageQueue.add(message)
            // Adding a 21st message drops the oldest, so at most 20 remain.
            if (messageQueue.size > 20) {
                messageQueue.removeAt(0)
            }
        }
    }

    val msgList: List<NetMessage>
        get() = synchronized(this) { messageQueue.toList() }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetLogManager()
        }
    }

}
