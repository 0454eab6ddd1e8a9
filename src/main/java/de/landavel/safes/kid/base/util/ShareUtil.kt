package de.landavel.safes.kid.base.util

import android.content.Context
import android.content.Intent

/** Hands a text to the apps that share it, through the system chooser. */
object ShareUtil {
    fun share(context: Context, type: String, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
