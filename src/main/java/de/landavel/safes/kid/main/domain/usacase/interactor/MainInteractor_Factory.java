/*
 * Builds MainInteractor objects for Dagger from the two first-visit use cases, SetMainFirstVisit
 * and MainFirstVisit, each resolved from its own provider. get() fetches the setter first and the
 * reader second, and newInstance hands them to the constructor in that order.
 */
package de.landavel.safes.kid.main.domain.usacase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.main.domain.usacase.MainFirstVisit;
import de.landavel.safes.kid.main.domain.usacase.SetMainFirstVisit;

import javax.inject.Provider;

public final class MainInteractor_Factory implements Factory<MainInteractor> {
  private final Provider<SetMainFirstVisit> setMainFirstVisitProvider;

  private final Provider<MainFirstVisit> mainFirstVisitProvider;

  public MainInteractor_Factory(Provider<SetMainFirstVisit> setMainFirstVisitProvider,
      Provider<MainFirstVisit> mainFirstVisitProvider) {
    this.setMainFirstVisitProvider = setMainFirstVisitProvider;
    this.mainFirstVisitProvider = mainFirstVisitProvider;
  }

  @Override
  public MainInteractor get() {
    // Swapping these two arguments would not compile, because the use case types differ, so
    // ordering mistakes show up at build time.
    return newInstance(setMainFirstVisitProvider.get(), mainFirstVisitProvider.get());
  }

  public static MainInteractor_Factory create(Provider<SetMainFirstVisit> setMainFirstVisitProvider,
      Provider<MainFirstVisit> mainFirstVisitProvider) {
    return new MainInteractor_Factory(setMainFirstVisitProvider, mainFirstVisitProvider);
  }

  public static MainInteractor newInstance(SetMainFirstVisit setMainFirstVisit,
      MainFirstVisit mainFirstVisit) {
    return new MainInteractor(setMainFirstVisit, mainFirstVisit);
  }
}
