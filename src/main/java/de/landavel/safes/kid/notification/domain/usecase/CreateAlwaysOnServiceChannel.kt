package de.landavel.safes.kid.notification.domain.usecase

import de.landavel.safes.kid.base.domain.usecase.InternalUseCase
import de.landavel.safes.kid.notification.domain.SafesNotification
import javax.inject.Inject

/**
 * Creates the notification channel the always-on service uses for its notification.
 */
class CreateAlwaysOnServiceChannel @Inject constructor(
    private var safesNotification: SafesNotification,
) : InternalUseCase<Unit, Unit>() {
    /**
     * Must run before the always-on service posts its notification, because Android 8+ drops
     * notifications posted to an unregistered channel.
     */
    override fun execute(param: Unit) {
        safesNotification.createAlwaysOnServiceChannel()
    }
}
