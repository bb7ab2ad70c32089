/*
 * Collects request fields in a map and serializes them with one shared Gson into an
 * application/json body; page() starts a builder preset with paging fields.
 */
package com.talvilia.cashpos.app.network

import android.text.TextUtils
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 构造请求参数
 * */
class RequestBodyBuilder {

    private val fields: MutableMap<String, Any?> = HashMap()

    fun put(key: String, value: Any?): RequestBodyBuilder {
        // A repeated key overwrites the earlier value.
        fields[key] = value
        return this
    }

    fun putNotEmpty(key: String, value: String): RequestBodyBuilder {
        // Empty strings are skipped, so the key is left out of the JSON entirely.
        if (!TextUtils.isEmpty(value)) {
            fields[key] = value
        }
        return this
    }

    /**
     * 生成body
     * */
    fun build(): RequestBody {
        // Field order in the JSON follows HashMap iteration, not insertion order.
        return RequestBody.create(MEDIA_TYPE, TRANSFORM_GSON.toJson(fields))
    }

    companion object {

        private const val FIELD_PAGE_NO = "pageNo"

        private const val FIELD_PAGE_SIZE = "pageSize"

        const val PAGE_SIZE = 20

        private val MEDIA_TYPE: MediaType? = MediaType.parse("application/json")

        private val TRANSFORM_GSON = Gson()

        /**
         * 构造有分页数据的请求参数
         * @param page 当前页
         * */
        fun page(page: Int): RequestBodyBuilder {
            val builder = RequestBodyBuilder()
            // For example, page(2) yields a body holding pageSize 20 and pageNo 2.
            builder.put(FIELD_PAGE_SIZE, PAGE_SIZE).put(FIELD_PAGE_NO, page)
            return builder
        }
    }
}
