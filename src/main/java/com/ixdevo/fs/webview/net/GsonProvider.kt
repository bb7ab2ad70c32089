/*
 * Builds Gson instances whose Int deserialization turns empty or non-numeric values into 0 instead
 * of failing.
 */
package com.ixdevo.fs.webview.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

object GsonProvider {

    /**
     * Creates a new Gson on every call.
     */
    fun provideGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(Int::class.java, IntDefaultZeroAdapter())
            .create()
    }

    private class IntDefaultZeroAdapter : JsonDeserializer<Int> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Int {
            var value = 0
            // Example: "12" gives 12, while "" and "abc" give 0 because the NumberFormatException
            // from asInt is swallowed.
            if (!json.asString.equals("")) { // 定义为int类型,如果后台返回""或者非数字,则返回0
                try {
                    value = json.asInt
                } catch (ignore: NumberFormatException) {
                }
            }
            return value
        }
    }
}
