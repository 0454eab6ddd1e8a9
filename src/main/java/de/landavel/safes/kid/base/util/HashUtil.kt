/*
 * Provides hex digest helpers for strings on top of Apache Commons Codec. Only MD5 can be called,
 * because each SHA variant carries an ERROR-level deprecation, and that level makes any call fail
 * to compile.
 */
package de.landavel.safes.kid.base.util

import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.DigestUtils

object HashUtil {

    @Suppress("UNUSED_PARAMETER")
    @Deprecated(
        level = DeprecationLevel.ERROR,
        replaceWith = ReplaceWith("Not implemented yed"),
        message = "Must be refactored",
    )
    fun String.toSHA1(): String {
        return DigestUtils.sha1Hex(this)
    }

    @Suppress("UNUSED_PARAMETER")
    @Deprecated(
        level = DeprecationLevel.ERROR,
        replaceWith = ReplaceWith("Not implemented yed"),
        message = "Must be refactored",
    )
    fun String.toSHA256(): String {
        return DigestUtils.sha256Hex(this)
    }

    @Suppress("UNUSED_PARAMETER")
    @Deprecated(
        level = DeprecationLevel.ERROR,
        replaceWith = ReplaceWith("Not implemented yed"),
        message = "Must be refactored",
    )
    fun String.toSHA384(): String {
        return DigestUtils.sha384Hex(this)
    }

    @Suppress("UNUSED_PARAMETER")
    @Deprecated(
        level = DeprecationLevel.ERROR,
        replaceWith = ReplaceWith("Not implemented yed"),
        message = "Must be refactored",
    )
    fun String.toSHA512(): String {
        return DigestUtils.sha512Hex(this)
    }

    /**
     * Gives Java callers the name md5 for the plain-argument form, which delegates to the
     * extension below.
     */
    @JvmName("md5")
    fun toMD5(text: String): String = text.toMD5()

    /**
     * The string is hashed as UTF-8 bytes. Hex.encodeHex writes lowercase digits, so the 16-byte
     * digest always becomes 32 lowercase hex characters.
     */
    fun String.toMD5(): String {
        return String(Hex.encodeHex(DigestUtils.md5(this)))
    }
}
