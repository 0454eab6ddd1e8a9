/*
 * Turns a bitmap into Base64 text.
 */
package de.landavel.safes.kid.application.util

import android.graphics.Bitmap
import org.apache.commons.codec.binary.Base64
import java.io.ByteArrayOutputStream

object BitmapUtil {

    fun toBase64(bitmap: Bitmap): String =
        ByteArrayOutputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val bytes = stream.toByteArray()
            String(Base64.encodeBase64(bytes), Charsets.UTF_8)
        }
}
