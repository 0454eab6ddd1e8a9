/*
 * Builds HomeInteractor objects for Dagger injection from seven dependency providers held as
 * fields. The constructor and the static create method only store the providers, so no dependency
 * is resolved until get runs. Each get call asks every provider for a value in field order and
 * passes the values to newInstance, which calls the HomeInteractor constructor. Every call
 * therefore yields a new HomeInteractor, while whether its dependencies are shared depends on how
 * each provider is bound. newInstance can also be called directly with ready objects, skipping the
 * providers.
 */
package de.landavel.safes.kid.home.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.home.domain.usecase.ChatAnnouncementVisibility;
import de.landavel.safes.kid.home.domain.usecase.GetCurrentSmartScreenState;
import de.landavel.safes.kid.home.domain.usecase.GetDayTime;
import de.landavel.safes.kid.home.domain.usecase.GetHomeFirstVisit;
import de.landavel.safes.kid.home.domain.usecase.MessagingAccess;
import de.landavel.safes.kid.home.domain.usecase.SetChatAnnouncementVisibility;
import de.landavel.safes.kid.home.domain.usecase.SetHomeFirstVisit;

import javax.inject.Provider;

public final class HomeInteractor_Factory implements Factory<HomeInteractor> {
  /**
   * Providers are kept rather than their values so the factory can be wired before any use case
   * exists; each is read only inside get.
   */
  private final Provider<GetHomeFirstVisit> getHomeFirstVisitProvider;

  private final Provider<ChatAnnouncementVisibility> chatAnnouncementVisibilityProvider;

  private final Provider<SetHomeFirstVisit> setHomeFirstVisitProvider;

  private final Provider<SetChatAnnouncementVisibility> setChatAnnouncementVisibilityProvider;

  private final Provider<GetDayTime> getDayTimeProvider;

  private final Provider<MessagingAccess> messagingAccessProvider;

  private final Provider<GetCurrentSmartScreenState> getCurrentSmartScreenStateProvider;

  public HomeInteractor_Factory(Provider<GetHomeFirstVisit> getHomeFirstVisitProvider,
      Provider<ChatAnnouncementVisibility> chatAnnouncementVisibilityProvider,
      Provider<SetHomeFirstVisit> setHomeFirstVisitProvider,
      Provider<SetChatAnnouncementVisibility> setChatAnnouncementVisibilityProvider,
      Provider<GetDayTime> getDayTimeProvider, Provider<MessagingAccess> messagingAccessProvider,
      Provider<GetCurrentSmartScreenState> getCurrentSmartScreenStateProvider) {
    // No null check is made here; a null provider surfaces as a NullPointerException on the first
    // get call, not at construction.
    this.getHomeFirstVisitProvider = getHomeFirstVisitProvider;
    this.chatAnnouncementVisibilityProvider = chatAnnouncementVisibilityProvider;
    this.setHomeFirstVisitProvider = setHomeFirstVisitProvider;
    this.setChatAnnouncementVisibilityProvider = setChatAnnouncementVisibilityProvider;
    this.getDayTimeProvider = getDayTimeProvider;
    this.messagingAccessProvider = messagingAccessProvider;
    this.getCurrentSmartScreenStateProvider = getCurrentSmartScreenStateProvider;
  }

  @Override
  public HomeInteractor get() {
    // Provider order here must match the parameter order of newInstance and of the HomeInteractor
    // constructor. The seven get calls run left to right, so a provider that throws stops
    // construction before later providers are read.
    return newInstance(getHomeFirstVisitProvider.get(), chatAnnouncementVisibilityProvider.get(), setHomeFirstVisitProvider.get(), setChatAnnouncementVisibilityProvider.get(), getDayTimeProvider.get(), messagingAccessProvider.get(), getCurrentSmartScreenStateProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same providers in the same order.
   */
  public static HomeInteractor_Factory create(Provider<GetHomeFirstVisit> getHomeFirstVisitProvider,
      Provider<ChatAnnouncementVisibility> chatAnnouncementVisibilityProvider,
      Provider<SetHomeFirstVisit> setHomeFirstVisitProvider,
      Provider<SetChatAnnouncementVisibility> setChatAnnouncementVisibilityProvider,
      Provider<GetDayTime> getDayTimeProvider, Provider<MessagingAccess> messagingAccessProvider,
      Provider<GetCurrentSmartScreenState> getCurrentSmartScreenStateProvider) {
    return new HomeInteractor_Factory(getHomeFirstVisitProvider, chatAnnouncementVisibilityProvider, setHomeFirstVisitProvider, setChatAnnouncementVisibilityProvider, getDayTimeProvider, messagingAccessProvider, getCurrentSmartScreenStateProvider);
  }

  public static HomeInteractor newInstance(GetHomeFirstVisit getHomeFirstVisit,
      ChatAnnouncementVisibility chatAnnouncementVisibility,
      SetHomeFirstVisit setHomeFirstVisit,
      SetChatAnnouncementVisibility setChatAnnouncementVisibility, GetDayTime getDayTime,
      MessagingAccess messagingAccess, GetCurrentSmartScreenState getCurrentSmartScreenState) {
    // Creates a fresh object on every call; this factory caches nothing, so any single-instance
    // behavior has to come from the scoping of the binding, not from here.
    return new HomeInteractor(getHomeFirstVisit, chatAnnouncementVisibility, setHomeFirstVisit, setChatAnnouncementVisibility, getDayTime, messagingAccess, getCurrentSmartScreenState);
  }
}
