/*
 * Builds the update-check URL from an UpdateStatusRequest.
 */
package de.landavel.safes.kid.update.data.remote

import de.landavel.safes.kid.update.data.remote.model.UpdateStatusRequest

internal object UpdateApi {

    fun GetUpdate(request: UpdateStatusRequest): String {
        // No separator is added, so baseUrl must end with a slash.
        return "${request.baseUrl}versionman/app?platform=${request.platform}&version=${request.versionName}"
    }

}
