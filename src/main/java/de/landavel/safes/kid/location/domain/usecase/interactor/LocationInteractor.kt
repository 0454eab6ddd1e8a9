/*
 * Groups three injected location use cases into one object, so a caller can take them as a single
 * constructor dependency; it adds no logic of its own.
 */
package de.landavel.safes.kid.location.domain.usecase.interactor

import de.landavel.safes.kid.location.domain.usecase.FetchLocationConfig
import de.landavel.safes.kid.location.domain.usecase.HasGeofencingRules
import de.landavel.safes.kid.location.domain.usecase.StoreAndSyncLocation

import javax.inject.Inject

class LocationInteractor @Inject constructor(
		val storeAndSyncLocation: StoreAndSyncLocation,
		val fetchLocationConfig: FetchLocationConfig,
		val hasGeofencingRule: HasGeofencingRules,
)
