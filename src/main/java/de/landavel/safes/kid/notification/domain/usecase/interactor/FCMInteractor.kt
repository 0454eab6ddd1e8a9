/*
 * Groups four notification and messaging use cases, supplied by the injector, behind public
 * read-only properties, so a consumer takes one dependency instead of four; it adds no logic or
 * state.
 */
package de.landavel.safes.kid.notification.domain.usecase.interactor

import de.landavel.safes.kid.notification.domain.usecase.FetchFcmToken
import de.landavel.safes.kid.notification.domain.usecase.GetAppIsClose
import de.landavel.safes.kid.notification.domain.usecase.SetAppIsClose
import de.landavel.safes.kid.notification.domain.usecase.ShowChatNotification

import javax.inject.Inject

class FCMInteractor @Inject constructor(
    val setAppIsClose: SetAppIsClose,
    val getAppIsClose: GetAppIsClose,
    val refreshToken: FetchFcmToken,
    val showChatNotification: ShowChatNotification
)
