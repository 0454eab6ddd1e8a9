package de.landavel.safes.kid.base.data.util

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.jvm.javaio.copyTo
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DownloadUtil {

  /**
   * Downloads a file to the given [destinationPath] with the given [fileName] from the given
   * [url], appending to any bytes already present, and reports the [onProgress] with byte counts.
   */
  suspend fun downloadWithResume(
    downloadClient: HttpClient,
    url: String,
    destinationPath: String,
    fileName: String,
    chunkSize: Int = 8192,
    onProgress: suspend (Long, Long) -> Unit,
  ): File {
    val destinationFile = File(destinationPath)
    if (!destinationFile.exists()) {
      // mkdir creates only the last directory, so the parent must exist.
      destinationFile.mkdir()
    }

    val file = File("$destinationPath/$fileName")
    val downloadedBytes = runCatching { file.length() }.getOrNull()
    var resumeOffset = downloadedBytes ?: 0L

    // Any exception but a 416 is rethrown, and bytes appended before the failure stay on disk.
    runCatching {
      downloadClient.prepareGet(url) {
        // Requests bytes from the current file length onward, e.g. 500 bytes on disk gives
        // "bytes=500-". A missing file reports length 0.
        header(HttpHeaders.Range, "bytes=$downloadedBytes-")

        onDownload { bytesSentTotal, contentLength ->
          if (contentLength > 0) {
            // Progress adds the bytes already on disk, e.g. 500 on disk plus 200 received reports
            // 700. It is skipped while the length is unknown.
            onProgress(bytesSentTotal + resumeOffset, contentLength + resumeOffset)
          }
        }
      }.execute { httpResponse ->
        if (
          httpResponse.status != HttpStatusCode.PartialContent &&
          httpResponse.status != HttpStatusCode.OK
        ) {
          // Any other status leaves the file unchanged.
          return@execute
        }
        if (httpResponse.status == HttpStatusCode.OK) {
          // A full response replaces any bytes already on disk.
          file.delete()
          resumeOffset = 0L
        }

        val channel: ByteReadChannel = httpResponse.body()
        while (!channel.isClosedForRead) {
          // Reads at most chunkSize bytes per pass, and the inner loop drains that packet into the
          // file.
          val packet = channel.readRemaining(chunkSize.toLong())

          while (!packet.endOfInput) {
            file.appendBytes(packet.readBytes())
          }
        }
      }
    }.onFailure {
      // 416: nothing lies past the bytes on disk, so they are the whole file.
      if ((it as? ClientRequestException)?.response?.status != HttpStatusCode.RequestedRangeNotSatisfiable) throw it
    }

    return file
  }

  /**
   * Downloads a file to the given [destinationPath] with the given [fileName] from the given
   * [url] and reports the [onProgress] as a percentage.
   */
  suspend fun download(
    downloadClient: HttpClient,
    url: String,
    destinationPath: String,
    fileName: String,
    onProgress: suspend (Int) -> Unit
  ): File {
    val destinationFile = File(destinationPath)
    if (!destinationFile.exists()) {
      destinationFile.mkdir()
    }

    val httpStatement: HttpStatement = downloadClient.prepareGet(url) {
      onDownload { bytesSentTotal, contentLength ->
        val progress = ((bytesSentTotal.toDouble() / contentLength) * 100).toInt()
        onProgress(progress)
      }
    }
    val httpResponse = httpStatement.execute()
    val outputFile = File("$destinationPath/$fileName")
    withContext(Dispatchers.IO) {
      if (outputFile.exists()) {
        // An existing file is replaced, never resumed.
        outputFile.delete()
      }
      FileOutputStream(outputFile).use { outputStream ->
        httpResponse.bodyAsChannel().copyTo(outputStream)
      }
    }
    return outputFile
  }

}
