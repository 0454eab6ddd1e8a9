/*
 * Builds ParentInteractor objects for Dagger from four use case providers: GetName, Uninstall,
 * FetchParent and ParentAccountPremium. The factory keeps the providers and reads all four only
 * when get() runs, then hands them to newInstance, which calls the ParentInteractor constructor.
 * Whether the use cases are shared or new on each call depends only on what those providers
 * return. A GetName_Factory-backed provider, for example, would build a fresh GetName with its own
 * lookups every time.
 */
package de.landavel.safes.kid.parent.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.parent.domain.usecase.FetchParent;
import de.landavel.safes.kid.parent.domain.usecase.GetName;
import de.landavel.safes.kid.parent.domain.usecase.ParentAccountPremium;
import de.landavel.safes.kid.parent.domain.usecase.Uninstall;

import javax.inject.Provider;

public final class ParentInteractor_Factory implements Factory<ParentInteractor> {
  private final Provider<GetName> getNameProvider;

  private final Provider<Uninstall> uninstallProvider;

  private final Provider<FetchParent> fetchParentProvider;

  private final Provider<ParentAccountPremium> parentAccountPremiumProvider;

  public ParentInteractor_Factory(Provider<GetName> getNameProvider,
      Provider<Uninstall> uninstallProvider, Provider<FetchParent> fetchParentProvider,
      Provider<ParentAccountPremium> parentAccountPremiumProvider) {
    this.getNameProvider = getNameProvider;
    this.uninstallProvider = uninstallProvider;
    this.fetchParentProvider = fetchParentProvider;
    this.parentAccountPremiumProvider = parentAccountPremiumProvider;
  }

  @Override
  public ParentInteractor get() {
    // The order here (GetName, Uninstall, FetchParent, ParentAccountPremium) is the order the
    // providers are read, and it matches the constructor's parameter order.
    return newInstance(getNameProvider.get(), uninstallProvider.get(), fetchParentProvider.get(), parentAccountPremiumProvider.get());
  }

  public static ParentInteractor_Factory create(Provider<GetName> getNameProvider,
      Provider<Uninstall> uninstallProvider, Provider<FetchParent> fetchParentProvider,
      Provider<ParentAccountPremium> parentAccountPremiumProvider) {
    return new ParentInteractor_Factory(getNameProvider, uninstallProvider, fetchParentProvider, parentAccountPremiumProvider);
  }

  /**
   * Builds the interactor from already-built use cases without any provider, so its parameter
   * order must keep matching the ParentInteractor constructor.
   */
  public static ParentInteractor newInstance(GetName getName, Uninstall uninstall,
      FetchParent fetchParent, ParentAccountPremium parentAccountPremium) {
    return new ParentInteractor(getName, uninstall, fetchParent, parentAccountPremium);
  }
}
