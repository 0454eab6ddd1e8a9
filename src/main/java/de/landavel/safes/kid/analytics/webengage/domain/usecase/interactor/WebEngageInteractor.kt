/*
 * Groups the app-open and event-logging use cases into one injectable object, and callers reach
 * each one through its public property.
 */
package de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor

import de.landavel.safes.kid.analytics.webengage.domain.usecase.LogAppOpen
import de.landavel.safes.kid.analytics.webengage.domain.usecase.LogEvent
import javax.inject.Inject

class WebEngageInteractor @Inject constructor(
   val logAppOpen: LogAppOpen,
   val logEvent: LogEvent,
)
