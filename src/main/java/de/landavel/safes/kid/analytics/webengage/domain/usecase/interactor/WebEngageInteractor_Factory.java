/*
 * Assembles WebEngageInteractor objects for Dagger from a LogAppOpen provider and a LogEvent
 * provider. Every get call resolves both providers, which in turn build their use cases through
 * their own factories, and passes the results to newInstance; create only wraps the two providers.
 */
package de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.analytics.webengage.domain.usecase.LogAppOpen;
import de.landavel.safes.kid.analytics.webengage.domain.usecase.LogEvent;

import javax.inject.Provider;

public final class WebEngageInteractor_Factory implements Factory<WebEngageInteractor> {
  private final Provider<LogAppOpen> logAppOpenProvider;

  private final Provider<LogEvent> logEventProvider;

  public WebEngageInteractor_Factory(Provider<LogAppOpen> logAppOpenProvider,
      Provider<LogEvent> logEventProvider) {
    this.logAppOpenProvider = logAppOpenProvider;
    this.logEventProvider = logEventProvider;
  }

  @Override
  public WebEngageInteractor get() {
    // The app-open use case comes first and the event use case second, matching the interactor
    // constructor; newInstance can also be called directly with ready-made use cases.
    return newInstance(logAppOpenProvider.get(), logEventProvider.get());
  }

  public static WebEngageInteractor_Factory create(Provider<LogAppOpen> logAppOpenProvider,
      Provider<LogEvent> logEventProvider) {
    return new WebEngageInteractor_Factory(logAppOpenProvider, logEventProvider);
  }

  public static WebEngageInteractor newInstance(LogAppOpen logAppOpen, LogEvent logEvent) {
    return new WebEngageInteractor(logAppOpen, logEvent);
  }
}
