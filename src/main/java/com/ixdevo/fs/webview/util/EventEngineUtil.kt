/*
 * Wraps EventBus's default instance so the web bridge, the hosting screens and push handling share
 * one bus without holding a reference to it; every call goes straight to EventBus.getDefault().
 */
package com.ixdevo.fs.webview.util

import com.ixdevo.fs.webview.bean.WebEvent
import org.greenrobot.eventbus.EventBus

/**
 * The event bus between the web pages' bridge and the screens that host them (also used by the
 * app's push handling): EventBus' default bus. Registering twice or unregistering an object that
 * is not registered does nothing.
 */
object EventEngineUtil {

    fun register(subscriber: Any) {
        // EventBus throws when an object that is already registered is registered again, so the
        // check comes first.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    /**
     * Web events are posted as WebEvent<Any>, the type the screens subscribe to, so
     * post(WebEvent("name")) needs no type argument.
     */
    fun post(event: WebEvent<Any>) {
        EventBus.getDefault().post(event)
    }

    /**
     * Any other object reaches the subscribers of its own class; a WebEvent<Any> argument picks
     * the more specific overload above, which posts the same way.
     */
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
