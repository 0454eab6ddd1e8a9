/*
 * Keeps one shared Gson instance and offers reified helpers that turn JSON text or a JsonObject
 * into objects or lists. On any parsing failure they return null instead of throwing.
 */
package de.landavel.safes.kid.network.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

object TypeConverter {

    private val gson = Gson()

    /**
     * This accessor is public because the public inline functions below are inlined into callers
     * and cannot read the private field.
     */
    fun getGson(): Gson {
        return gson
    }

    inline fun <reified T> deserialize(string: String): T? = runCatching {
        getGson().fromJson(string, T::class.java)
    }.getOrNull()

    inline fun <reified T> deserialize(jsonObject: JsonObject): T? = runCatching {
        getGson().fromJson(jsonObject, T::class.java)
    }.getOrNull()

    inline fun <reified T> deserializeList(string: String): List<T>? {
        // The anonymous TypeToken is created at each call site with T reified, so Gson is given
        // the concrete element type of the list.
        val type = object : TypeToken<List<T>>() {}.type
        return runCatching {
            getGson().fromJson<List<T>>(string, type)
        }.getOrNull()
    }

}
