/*
 * Location source contract: start takes a config, a Default or Live type and a callback for
 * results.
 */
package de.landavel.safes.kid.location.domain.receiver

import de.landavel.safes.kid.location.domain.model.LocationConfig
import de.landavel.safes.kid.location.domain.model.LocationType

interface LocationReceiver {
    fun start(config: LocationConfig, type: LocationType, callback: LocationReceiverCallback)
    fun stop()
}
