/*
 * Supplies CreateAlwaysOnServiceChannel objects to Dagger from a single SafesNotification
 * provider. The constructor and create() both store that provider. get() resolves it and passes
 * the result to newInstance, which calls the CreateAlwaysOnServiceChannel constructor.
 */
package de.landavel.safes.kid.notification.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.notification.domain.SafesNotification;

import javax.inject.Provider;

public final class CreateAlwaysOnServiceChannel_Factory implements Factory<CreateAlwaysOnServiceChannel> {
  private final Provider<SafesNotification> safesNotificationProvider;

  public CreateAlwaysOnServiceChannel_Factory(
      Provider<SafesNotification> safesNotificationProvider) {
    this.safesNotificationProvider = safesNotificationProvider;
  }

  @Override
  public CreateAlwaysOnServiceChannel get() {
    // Each call builds a new CreateAlwaysOnServiceChannel. Whether the SafesNotification is shared
    // between calls depends only on the provider.
    return newInstance(safesNotificationProvider.get());
  }

  public static CreateAlwaysOnServiceChannel_Factory create(
      Provider<SafesNotification> safesNotificationProvider) {
    return new CreateAlwaysOnServiceChannel_Factory(safesNotificationProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold a SafesNotification.
   */
  public static CreateAlwaysOnServiceChannel newInstance(SafesNotification safesNotification) {
    return new CreateAlwaysOnServiceChannel(safesNotification);
  }
}
