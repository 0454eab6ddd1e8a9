/*
 * Converts between epoch milliseconds and time tokens counted 10000 per millisecond; division
 * truncates, so 15000 gives 1.
 */
package de.landavel.safes.kid.chat.data.util

object PubnubTimeUtil {
    fun timeTokenToMillis(timeToken: Long): Long {
        return timeToken / 10000
    }

    fun currentTimeToken(): Long {
        return millisToTimeToken(System.currentTimeMillis())
    }

    fun millisToTimeToken(millis: Long): Long {
        return millis * 10000
    }
}
