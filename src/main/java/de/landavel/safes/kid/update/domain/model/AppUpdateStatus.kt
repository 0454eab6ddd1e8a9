/*
 * Lists the update download states as singleton objects, each carrying a name string; getType
 * turns a stored name back into its object.
 */
package de.landavel.safes.kid.update.domain.model

sealed class AppUpdateStatus(val name: String) {
    object Init : AppUpdateStatus("Init")
    object Downloading : AppUpdateStatus("Downloading")
    object Downloaded : AppUpdateStatus("Downloaded")
    object Failed : AppUpdateStatus("Failed")
    object NoSpaceToDownload : AppUpdateStatus("NoSpaceToDownload")

    companion object {
        /**
         * Any unrecognised name, including one in different letter case, falls back to Init.
         */
        fun getType(name: String): AppUpdateStatus {
            return when(name) {
                Init.name -> Init
                Downloading.name -> Downloading
                Failed.name -> Failed
                NoSpaceToDownload.name -> NoSpaceToDownload
                Downloaded.name -> Downloaded
                else -> Init
            }
        }
    }

}
