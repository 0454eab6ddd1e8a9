/*
 * Bundles seven injected use cases into one object, so callers take a single dependency and reach
 * each use case through its property; it adds no logic, state or call order of its own.
 */
package de.landavel.safes.kid.home.domain.usecase.interactor

import de.landavel.safes.kid.home.domain.usecase.ChatAnnouncementVisibility
import de.landavel.safes.kid.home.domain.usecase.GetCurrentSmartScreenState
import de.landavel.safes.kid.home.domain.usecase.GetDayTime
import de.landavel.safes.kid.home.domain.usecase.GetHomeFirstVisit
import de.landavel.safes.kid.home.domain.usecase.MessagingAccess
import de.landavel.safes.kid.home.domain.usecase.SetChatAnnouncementVisibility
import de.landavel.safes.kid.home.domain.usecase.SetHomeFirstVisit
import javax.inject.Inject

/**
 * Any new constructor parameter must be providable by the injection graph, or this class cannot be
 * built.
 */
class HomeInteractor @Inject constructor(
    val getHomeFirstVisit: GetHomeFirstVisit,
    val chatAnnouncementVisibility: ChatAnnouncementVisibility,
    val setHomeFirstVisit: SetHomeFirstVisit,
    val setChatAnnouncementVisibility: SetChatAnnouncementVisibility,
    val getDayTime: GetDayTime,
    val messagingAccess: MessagingAccess,
    val getCurrentSmartScreenState: GetCurrentSmartScreenState,
)
