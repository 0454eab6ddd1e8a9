/*
 * Builds FCMInteractor instances for Dagger. The constructor stores four providers. get() pulls
 * one value from each provider and hands the four values to newInstance, which calls the
 * FCMInteractor constructor. create() is the static way to make the factory, and newInstance
 * builds an interactor from use cases the caller already holds, without any providers.
 */
package de.landavel.safes.kid.notification.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.notification.domain.usecase.FetchFcmToken;
import de.landavel.safes.kid.notification.domain.usecase.GetAppIsClose;
import de.landavel.safes.kid.notification.domain.usecase.SetAppIsClose;
import de.landavel.safes.kid.notification.domain.usecase.ShowChatNotification;

import javax.inject.Provider;

public final class FCMInteractor_Factory implements Factory<FCMInteractor> {
  private final Provider<SetAppIsClose> setAppIsCloseProvider;

  private final Provider<GetAppIsClose> getAppIsCloseProvider;

  /**
   * This provider supplies a FetchFcmToken, which becomes the third constructor argument of
   * FCMInteractor.
   */
  private final Provider<FetchFcmToken> refreshTokenProvider;

  private final Provider<ShowChatNotification> showChatNotificationProvider;

  public FCMInteractor_Factory(Provider<SetAppIsClose> setAppIsCloseProvider,
      Provider<GetAppIsClose> getAppIsCloseProvider, Provider<FetchFcmToken> refreshTokenProvider,
      Provider<ShowChatNotification> showChatNotificationProvider) {
    this.setAppIsCloseProvider = setAppIsCloseProvider;
    this.getAppIsCloseProvider = getAppIsCloseProvider;
    this.refreshTokenProvider = refreshTokenProvider;
    this.showChatNotificationProvider = showChatNotificationProvider;
  }

  @Override
  public FCMInteractor get() {
    // Each call asks every provider again, left to right in argument order, and always builds a
    // new interactor. Whether the use cases inside it are fresh or shared depends on how those
    // providers are bound.
    return newInstance(setAppIsCloseProvider.get(), getAppIsCloseProvider.get(), refreshTokenProvider.get(), showChatNotificationProvider.get());
  }

  public static FCMInteractor_Factory create(Provider<SetAppIsClose> setAppIsCloseProvider,
      Provider<GetAppIsClose> getAppIsCloseProvider, Provider<FetchFcmToken> refreshTokenProvider,
      Provider<ShowChatNotification> showChatNotificationProvider) {
    return new FCMInteractor_Factory(setAppIsCloseProvider, getAppIsCloseProvider, refreshTokenProvider, showChatNotificationProvider);
  }

  public static FCMInteractor newInstance(SetAppIsClose setAppIsClose, GetAppIsClose getAppIsClose,
      FetchFcmToken refreshToken, ShowChatNotification showChatNotification) {
    return new FCMInteractor(setAppIsClose, getAppIsClose, refreshToken, showChatNotification);
  }
}
