/*
 * Bundles five notification-related use cases into one injectable holder. Consumers such as the
 * notifications view model call its properties directly, passing Unit where no input is needed.
 */
package de.landavel.safes.kid.notification.domain.usecase.interactor

import de.landavel.safes.kid.notification.domain.usecase.CreateAlwaysOnServiceChannel
import de.landavel.safes.kid.notification.domain.usecase.OfflineSafeSearchDatabasesState
import de.landavel.safes.kid.notification.domain.usecase.OfflineWebFilterDatabasesState
import de.landavel.safes.kid.notification.domain.usecase.SetNotificationFirstVisit
import de.landavel.safes.kid.notification.domain.usecase.ShouldBeNotifiedForDownloadOfflineDbs

import javax.inject.Inject

/**
 * Built only through constructor injection. Every property is read-only, so the set of use cases
 * stays fixed for the life of the instance.
 */
class NotificationInteractor @Inject constructor(
    val createAlwaysOnServiceChannel: CreateAlwaysOnServiceChannel,
    val offlineSafeSearchDatabasesState: OfflineSafeSearchDatabasesState,
    val offlineWebFilterDatabasesState: OfflineWebFilterDatabasesState,
    val setNotificationFirstVisit: SetNotificationFirstVisit,
    val shouldBeNotifiedForDownloadOfflineDbs: ShouldBeNotifiedForDownloadOfflineDbs
)
