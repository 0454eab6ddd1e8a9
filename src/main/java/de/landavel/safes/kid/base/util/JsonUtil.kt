/*
 * Wraps one shared Gson instance that converts JSON text or trees to and from objects. Every
 * deserialize variant returns null instead of throwing on malformed or mismatched input.
 */
package de.landavel.safes.kid.base.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

object JsonUtil {

    val gson = Gson()

    /**
     * T::class.java drops generic arguments, so list results go through deserializeList.
     */
    inline fun <reified T> deserialize(string: String): T? {
        return runCatching { gson.fromJson(string, T::class.java) }.getOrNull()
    }

    fun serialize(src: Any?): String {
        return gson.toJson(src)
    }

    inline fun <reified T> deserialize(jsonObject: JsonObject): T? {
        return runCatching { gson.fromJson(jsonObject, T::class.java) }.getOrNull()
    }

    inline fun <reified T> deserialize(jsonElement: JsonElement?): T? {
        return runCatching { gson.fromJson(jsonElement, T::class.java) }.getOrNull()
    }

    inline fun <reified T> deserializeList(string: String): List<T>? {
        // The anonymous TypeToken subclass inside an inline reified function keeps the concrete
        // element type, so each element is parsed as T.
        val listType = object : TypeToken<List<T>>() {}.type
        return runCatching { gson.fromJson<List<T>>(string, listType) }.getOrNull()
    }
}
