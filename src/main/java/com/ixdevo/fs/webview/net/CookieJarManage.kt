/*
 * Keeps cookies in memory per host for OkHttp: responses merge their cookies into that host's list
 * by name, and requests get back whatever list the host has.
 */
package com.ixdevo.fs.webview.net

import android.text.TextUtils
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

//单例CookieJar
class CookieJarManage private constructor() : CookieJar {

    /**
     * Keyed by host alone, so path, domain and expiry are never used to pick cookies, and
     * everything is lost when the process ends.
     */
    private val cookieStore = HashMap<String, List<Cookie>>()

    companion object {
        val instance: CookieJarManage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CookieJarManage()
        }
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val saveCookStore = cookieStore[url.host()]
        if (saveCookStore != null && saveCookStore.isNotEmpty()) {
            // Same-name cookies are replaced: stored [a=1, b=2] plus incoming [b=3, c=4] gives
            // [a=1, b=3, c=4], with a replaced cookie moved to the end.
            val newCookStore = ArrayList(saveCookStore)
            cookies.forEach {
                val iterator = newCookStore.iterator()
                var hasHandle = false
                while (iterator.hasNext()) {
                    val cookie = iterator.next()
                    if (TextUtils.equals(it.name(), cookie.name())) {
                        iterator.remove()
                        newCookStore.add(it)
                        hasHandle = true
                        break
                    }
                }
                if (!hasHandle) {
                    newCookStore.add(it)
                }
            }
            cookieStore[url.host()] = newCookStore
        } else {
            // With nothing stored, the incoming list is kept as given, same-name duplicates
            // included.
            cookieStore[url.host()] = cookies
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookies = cookieStore[url.host()]
        if (cookies == null) {
            // Unknown hosts get an empty list, while known hosts get the stored list object
            // itself.
            return ArrayList<Cookie>()
        } else {
            return cookies
        }
    }

}
