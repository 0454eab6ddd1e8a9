/*
 * Supplies InvalidateRequiredCoreFunctionalities objects, which depend only on an ErrorHandler and
 * a LocationManager, not on a CoreRepository. get resolves both providers on each call, and
 * newInstance passes them to the constructor.
 */
package de.landavel.safes.kid.core.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.base.domain.error.ErrorHandler;
import de.landavel.safes.kid.location.domain.manager.LocationManager;

import javax.inject.Provider;

public final class InvalidateRequiredCoreFunctionalities_Factory implements Factory<InvalidateRequiredCoreFunctionalities> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * Both providers are stored without null checks; a missing one shows up as a
   * NullPointerException at the first get.
   */
  public InvalidateRequiredCoreFunctionalities_Factory(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public InvalidateRequiredCoreFunctionalities get() {
    // The error handler is resolved first and the location manager second, matching constructor
    // order; each call returns a new instance.
    return newInstance(errorHandlerProvider.get(), locationManagerProvider.get());
  }

  public static InvalidateRequiredCoreFunctionalities_Factory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new InvalidateRequiredCoreFunctionalities_Factory(errorHandlerProvider, locationManagerProvider);
  }

  public static InvalidateRequiredCoreFunctionalities newInstance(ErrorHandler errorHandler,
      LocationManager locationManager) {
    return new InvalidateRequiredCoreFunctionalities(errorHandler, locationManager);
  }
}
