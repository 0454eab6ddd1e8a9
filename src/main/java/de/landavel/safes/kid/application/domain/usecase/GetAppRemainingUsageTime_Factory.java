/*
 * Builds GetAppRemainingUsageTime use cases from a smart screen repository and an application
 * repository, both supplied through providers. The providers are kept from construction. get()
 * resolves both and delegates to newInstance.
 */
package de.landavel.safes.kid.application.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository;

import javax.inject.Provider;

public final class GetAppRemainingUsageTime_Factory implements Factory<GetAppRemainingUsageTime> {
  private final Provider<SmartScreenRepository> smartScreenRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * The smart screen provider comes first and the application provider second; create, get and
   * newInstance keep this same order.
   */
  public GetAppRemainingUsageTime_Factory(
      Provider<SmartScreenRepository> smartScreenRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.smartScreenRepositoryProvider = smartScreenRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public GetAppRemainingUsageTime get() {
    // Resolves the smart screen repository before the application repository, then builds a new
    // use case. An exception from the first provider means the second is never called.
    return newInstance(smartScreenRepositoryProvider.get(), applicationRepositoryProvider.get());
  }

  public static GetAppRemainingUsageTime_Factory create(
      Provider<SmartScreenRepository> smartScreenRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new GetAppRemainingUsageTime_Factory(smartScreenRepositoryProvider, applicationRepositoryProvider);
  }

  /**
   * Keep the parameter order in step with the GetAppRemainingUsageTime constructor: the smart
   * screen repository first, then the application repository.
   */
  public static GetAppRemainingUsageTime newInstance(
      SmartScreenRepository smartScreenRepository, ApplicationRepository applicationRepository) {
    return new GetAppRemainingUsageTime(smartScreenRepository, applicationRepository);
  }
}
