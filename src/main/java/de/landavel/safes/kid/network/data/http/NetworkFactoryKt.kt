package de.landavel.safes.kid.network.data.http

/**
 * Downloads allow 60 000 ms and other calls 30 000 ms, each applied to request, connect and socket
 * timeouts.
 */
internal const val DownloadTimeOut = 60 * 1000L // millis

internal const val NetworkTimeOut = 30 * 1000L // millis
