/*
 * Extracts a database from a zip archive by copying the first entry whose name ends in .db into
 * the given destination file.
 */
package de.landavel.safes.kid.offline_database.data.util

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipFile

object DatabaseUtil {
    @Throws(IOException::class)
    fun unzipDatabase(file: File, destinationFile: File) {
        // The use blocks close the zip file and both streams even if the copy throws.
        // FileOutputStream overwrites the destination rather than appending to it.
        ZipFile(file).use { zipF ->
            // The first entry ending in ".db" is taken as the database
            val firstEntry = zipF.entries().iterator().asSequence().firstOrNull { it.name.endsWith(".db") }
                ?: throw IllegalStateException("Database not found in zip file")
            BufferedInputStream(zipF.getInputStream(firstEntry)).use { inputStream ->
                BufferedOutputStream(FileOutputStream(destinationFile)).use { outputStream ->
                    val buffer = ByteArray(4096)
                    // Copies in 4096-byte chunks, writing only the count actually read, since the
                    // final chunk is usually shorter.
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read == -1) break
                        outputStream.write(buffer, 0, read)
                    }
                }
            }
        }
    }
}
