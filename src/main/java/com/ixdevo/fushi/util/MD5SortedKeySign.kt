/*
 * Parameters are collected in a TreeMap, so iteration is already in ascending key order before
 * rendering and hashing. For example, add("b","2"), add("a","1") and add("c","") with sign key K
 * give a=1&b=2&key=K.
 */
package com.ixdevo.fushi.util

import java.util.TreeMap

/**
 * Signs a set of parameters: the keys in ascending order, joined as "k1=v1&k2=v2", then
 * "&key=<signKey>" appended, and the MD5 of that text in lowercase hex. Empty values are left out.
 */
class MD5SortedKeySign {

    private val params = TreeMap<String, String>()

    fun add(key: String, value: String?): MD5SortedKeySign {
        if (!value.isNullOrEmpty()) {
            // A repeated key keeps the last non-empty value added.
            params[key] = value
        }
        return this
    }

    fun getSignContent(signKey: String?): String {
        val content = StringBuilder()
        for ((key, value) in params) {
            if (content.isNotEmpty()) content.append('&')
            content.append(key).append('=').append(value)
        }
        // With no parameters the text begins with &key=, since no separator is needed before it.
        content.append("&key=").append(signKey ?: "")
        return content.toString()
    }

    fun generateSign(signKey: String?): String {
        return EncodeUtil.md5(getSignContent(signKey).toByteArray(Charsets.UTF_8))
    }
}
