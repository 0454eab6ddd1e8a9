/*
 * Shares app files with other apps through the paths in the file_paths XML resource.
 */
package de.landavel.safes.kid

import androidx.core.content.FileProvider

class SafesKidsFileProvider : FileProvider(R.xml.file_paths) {

}
