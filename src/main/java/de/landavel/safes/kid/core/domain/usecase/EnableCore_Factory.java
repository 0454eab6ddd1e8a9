/*
 * Supplies EnableCore objects built from a CoreRepository, ten feature managers and a
 * notifications repository, the same twelve dependencies in the same order as DisableCore_Factory.
 * Providers are stored once through the constructor or create. On each get they are resolved left
 * to right and passed to newInstance, which runs the EnableCore constructor. Apart from the final
 * provider fields the factory holds no state, so every get call produces a separate EnableCore.
 */
package de.landavel.safes.kid.core.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.amt.domain.manager.AMTManager;
import de.landavel.safes.kid.application.domain.manager.ApplicationManager;
import de.landavel.safes.kid.battery.domain.manager.BatteryManager;
import de.landavel.safes.kid.chromebook.domain.manager.ChromeBookManager;
import de.landavel.safes.kid.core.domain.repository.CoreRepository;
import de.landavel.safes.kid.instant_block.domain.manager.InstantBlockManager;
import de.landavel.safes.kid.location.domain.manager.LocationManager;
import de.landavel.safes.kid.notification.domain.repository.NotificationsRepository;
import de.landavel.safes.kid.offline_database.domain.manager.OfflineDatabaseManager;
import de.landavel.safes.kid.smart_screen.domain.manager.SmartScreenManager;
import de.landavel.safes.kid.watchdog.domain.manager.WatchDogManager;
import de.landavel.safes.kid.web.domain.manager.WebManager;

import javax.inject.Provider;

public final class EnableCore_Factory implements Factory<EnableCore> {
  /**
   * Fields keep providers, not values, so no dependency is created or looked up while the factory
   * itself is built.
   */
  private final Provider<CoreRepository> coreRepositoryProvider;

  private final Provider<SmartScreenManager> smartScreenManagerProvider;

  private final Provider<ApplicationManager> applicationManagerProvider;

  private final Provider<ChromeBookManager> chromeBookManagerProvider;

  private final Provider<AMTManager> amtManagerProvider;

  private final Provider<BatteryManager> batteryManagerProvider;

  private final Provider<OfflineDatabaseManager> offlineDatabaseManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<WatchDogManager> watchDogManagerProvider;

  private final Provider<WebManager> webManagerProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<InstantBlockManager> instantBlockManagerProvider;

  /**
   * Argument order must match the EnableCore constructor. Because every Provider differs in its
   * type argument, a swapped pair is a compile error, not a silent miswiring.
   */
  public EnableCore_Factory(Provider<CoreRepository> coreRepositoryProvider,
      Provider<SmartScreenManager> smartScreenManagerProvider,
      Provider<ApplicationManager> applicationManagerProvider,
      Provider<ChromeBookManager> chromeBookManagerProvider,
      Provider<AMTManager> amtManagerProvider, Provider<BatteryManager> batteryManagerProvider,
      Provider<OfflineDatabaseManager> offlineDatabaseManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<WatchDogManager> watchDogManagerProvider, Provider<WebManager> webManagerProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<InstantBlockManager> instantBlockManagerProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
    this.smartScreenManagerProvider = smartScreenManagerProvider;
    this.applicationManagerProvider = applicationManagerProvider;
    this.chromeBookManagerProvider = chromeBookManagerProvider;
    this.amtManagerProvider = amtManagerProvider;
    this.batteryManagerProvider = batteryManagerProvider;
    this.offlineDatabaseManagerProvider = offlineDatabaseManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.watchDogManagerProvider = watchDogManagerProvider;
    this.webManagerProvider = webManagerProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.instantBlockManagerProvider = instantBlockManagerProvider;
  }

  @Override
  public EnableCore get() {
    // Resolves all twelve providers on every call, in order from core repository to instant block
    // manager. If one provider throws, the constructor never runs and the remaining providers are
    // not asked, so the failure points at the first dependency that could not be supplied.
    return newInstance(coreRepositoryProvider.get(), smartScreenManagerProvider.get(), applicationManagerProvider.get(), chromeBookManagerProvider.get(), amtManagerProvider.get(), batteryManagerProvider.get(), offlineDatabaseManagerProvider.get(), locationManagerProvider.get(), watchDogManagerProvider.get(), webManagerProvider.get(), notificationsRepositoryProvider.get(), instantBlockManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the same parameters in the same order and
   * performs no validation or caching.
   */
  public static EnableCore_Factory create(Provider<CoreRepository> coreRepositoryProvider,
      Provider<SmartScreenManager> smartScreenManagerProvider,
      Provider<ApplicationManager> applicationManagerProvider,
      Provider<ChromeBookManager> chromeBookManagerProvider,
      Provider<AMTManager> amtManagerProvider, Provider<BatteryManager> batteryManagerProvider,
      Provider<OfflineDatabaseManager> offlineDatabaseManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<WatchDogManager> watchDogManagerProvider, Provider<WebManager> webManagerProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<InstantBlockManager> instantBlockManagerProvider) {
    return new EnableCore_Factory(coreRepositoryProvider, smartScreenManagerProvider, applicationManagerProvider, chromeBookManagerProvider, amtManagerProvider, batteryManagerProvider, offlineDatabaseManagerProvider, locationManagerProvider, watchDogManagerProvider, webManagerProvider, notificationsRepositoryProvider, instantBlockManagerProvider);
  }

  /**
   * Calls the EnableCore constructor directly with already resolved values. It is the single
   * construction point that get uses, and it can be called without any provider if all twelve
   * values are at hand.
   */
  public static EnableCore newInstance(CoreRepository coreRepository,
      SmartScreenManager smartScreenManager, ApplicationManager applicationManager,
      ChromeBookManager chromeBookManager, AMTManager amtManager, BatteryManager batteryManager,
      OfflineDatabaseManager offlineDatabaseManager, LocationManager locationManager,
      WatchDogManager watchDogManager, WebManager webManager,
      NotificationsRepository notificationsRepository, InstantBlockManager instantBlockManager) {
    return new EnableCore(coreRepository, smartScreenManager, applicationManager, chromeBookManager, amtManager, batteryManager, offlineDatabaseManager, locationManager, watchDogManager, webManager, notificationsRepository, instantBlockManager);
  }
}
