/*
 * Receives each location fix and a signal when live location completes.
 */
package de.landavel.safes.kid.location.domain.receiver

import de.landavel.safes.kid.location.domain.model.Location

interface LocationReceiverCallback {
    fun onLocation(location: Location)
    fun onLiveLocationComplete()
}
