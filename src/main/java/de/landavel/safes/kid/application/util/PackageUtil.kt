/*
 * Loads an installed app's icon and scales it to a 100 by 100 pixel bitmap.
 */
package de.landavel.safes.kid.application.util

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap

object PackageUtil {
    fun getApplicationIcon(
        context: Context,
        packageId: String
    ): Bitmap? = runCatching {
        context.packageManager
            .getApplicationIcon(packageId)
            .toBitmap(100, 100)
    }.getOrNull()

}
