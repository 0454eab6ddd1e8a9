/*
 * Builds ChromeBookInteractor for Dagger from the IsChromeBook and RequestChromeBookConnect use
 * cases. get() asks each provider for an instance and hands both to newInstance, which calls the
 * constructor. Each provider may itself build a new use case along with that use case's own
 * dependencies.
 */
package de.landavel.safes.kid.chromebook.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.chromebook.domain.usecase.IsChromeBook;
import de.landavel.safes.kid.chromebook.domain.usecase.RequestChromeBookConnect;

import javax.inject.Provider;

public final class ChromeBookInteractor_Factory implements Factory<ChromeBookInteractor> {
  private final Provider<IsChromeBook> isChromeBookProvider;

  private final Provider<RequestChromeBookConnect> requestChromeBookConnectProvider;

  public ChromeBookInteractor_Factory(Provider<IsChromeBook> isChromeBookProvider,
      Provider<RequestChromeBookConnect> requestChromeBookConnectProvider) {
    this.isChromeBookProvider = isChromeBookProvider;
    this.requestChromeBookConnectProvider = requestChromeBookConnectProvider;
  }

  @Override
  public ChromeBookInteractor get() {
    // One call here triggers provider lookups for both use cases, so the whole chain beneath them
    // is resolved at this point, IsChromeBook first.
    return newInstance(isChromeBookProvider.get(), requestChromeBookConnectProvider.get());
  }

  public static ChromeBookInteractor_Factory create(Provider<IsChromeBook> isChromeBookProvider,
      Provider<RequestChromeBookConnect> requestChromeBookConnectProvider) {
    return new ChromeBookInteractor_Factory(isChromeBookProvider, requestChromeBookConnectProvider);
  }

  public static ChromeBookInteractor newInstance(IsChromeBook isChromeBook,
      RequestChromeBookConnect requestChromeBookConnect) {
    return new ChromeBookInteractor(isChromeBook, requestChromeBookConnect);
  }
}
