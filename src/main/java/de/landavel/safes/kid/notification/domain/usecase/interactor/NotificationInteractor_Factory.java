/*
 * Supplies NotificationInteractor objects through Dagger's Factory interface. Five providers, one
 * per use case, are stored at construction. get() resolves them and passes the results by position
 * to newInstance, which invokes the NotificationInteractor constructor. The factory holds no other
 * state, so one instance can serve repeated get() calls, and each call produces a new interactor.
 */
package de.landavel.safes.kid.notification.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.notification.domain.usecase.CreateAlwaysOnServiceChannel;
import de.landavel.safes.kid.notification.domain.usecase.OfflineSafeSearchDatabasesState;
import de.landavel.safes.kid.notification.domain.usecase.OfflineWebFilterDatabasesState;
import de.landavel.safes.kid.notification.domain.usecase.SetNotificationFirstVisit;
import de.landavel.safes.kid.notification.domain.usecase.ShouldBeNotifiedForDownloadOfflineDbs;

import javax.inject.Provider;

public final class NotificationInteractor_Factory implements Factory<NotificationInteractor> {
  /**
   * The provider fields are final and set once in the constructor. Their order here matches the
   * parameter order of newInstance and of the NotificationInteractor constructor.
   */
  private final Provider<CreateAlwaysOnServiceChannel> createAlwaysOnServiceChannelProvider;

  private final Provider<OfflineSafeSearchDatabasesState> offlineSafeSearchDatabasesStateProvider;

  private final Provider<OfflineWebFilterDatabasesState> offlineWebFilterDatabasesStateProvider;

  private final Provider<SetNotificationFirstVisit> setNotificationFirstVisitProvider;

  private final Provider<ShouldBeNotifiedForDownloadOfflineDbs> shouldBeNotifiedForDownloadOfflineDbsProvider;

  /**
   * The providers are stored without being called, so no use case is resolved until get() runs. A
   * null provider would only show up as a NullPointerException at that point.
   */
  public NotificationInteractor_Factory(
      Provider<CreateAlwaysOnServiceChannel> createAlwaysOnServiceChannelProvider,
      Provider<OfflineSafeSearchDatabasesState> offlineSafeSearchDatabasesStateProvider,
      Provider<OfflineWebFilterDatabasesState> offlineWebFilterDatabasesStateProvider,
      Provider<SetNotificationFirstVisit> setNotificationFirstVisitProvider,
      Provider<ShouldBeNotifiedForDownloadOfflineDbs> shouldBeNotifiedForDownloadOfflineDbsProvider) {
    this.createAlwaysOnServiceChannelProvider = createAlwaysOnServiceChannelProvider;
    this.offlineSafeSearchDatabasesStateProvider = offlineSafeSearchDatabasesStateProvider;
    this.offlineWebFilterDatabasesStateProvider = offlineWebFilterDatabasesStateProvider;
    this.setNotificationFirstVisitProvider = setNotificationFirstVisitProvider;
    this.shouldBeNotifiedForDownloadOfflineDbsProvider = shouldBeNotifiedForDownloadOfflineDbsProvider;
  }

  @Override
  public NotificationInteractor get() {
    // Arguments are evaluated left to right, so CreateAlwaysOnServiceChannel is resolved first and
    // ShouldBeNotifiedForDownloadOfflineDbs last. An exception from any provider aborts
    // construction before the later providers are asked.
    return newInstance(createAlwaysOnServiceChannelProvider.get(), offlineSafeSearchDatabasesStateProvider.get(), offlineWebFilterDatabasesStateProvider.get(), setNotificationFirstVisitProvider.get(), shouldBeNotifiedForDownloadOfflineDbsProvider.get());
  }

  /**
   * Static entry point with the same effect as calling the constructor with the same five
   * providers.
   */
  public static NotificationInteractor_Factory create(
      Provider<CreateAlwaysOnServiceChannel> createAlwaysOnServiceChannelProvider,
      Provider<OfflineSafeSearchDatabasesState> offlineSafeSearchDatabasesStateProvider,
      Provider<OfflineWebFilterDatabasesState> offlineWebFilterDatabasesStateProvider,
      Provider<SetNotificationFirstVisit> setNotificationFirstVisitProvider,
      Provider<ShouldBeNotifiedForDownloadOfflineDbs> shouldBeNotifiedForDownloadOfflineDbsProvider) {
    return new NotificationInteractor_Factory(createAlwaysOnServiceChannelProvider, offlineSafeSearchDatabasesStateProvider, offlineWebFilterDatabasesStateProvider, setNotificationFirstVisitProvider, shouldBeNotifiedForDownloadOfflineDbsProvider);
  }

  /**
   * Builds the interactor directly from already-resolved use cases and passes them through in the
   * same positions, so it can be called with values obtained without Providers.
   */
  public static NotificationInteractor newInstance(
      CreateAlwaysOnServiceChannel createAlwaysOnServiceChannel,
      OfflineSafeSearchDatabasesState offlineSafeSearchDatabasesState,
      OfflineWebFilterDatabasesState offlineWebFilterDatabasesState,
      SetNotificationFirstVisit setNotificationFirstVisit,
      ShouldBeNotifiedForDownloadOfflineDbs shouldBeNotifiedForDownloadOfflineDbs) {
    return new NotificationInteractor(createAlwaysOnServiceChannel, offlineSafeSearchDatabasesState, offlineWebFilterDatabasesState, setNotificationFirstVisit, shouldBeNotifiedForDownloadOfflineDbs);
  }
}
