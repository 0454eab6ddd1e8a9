/*
 * Builds CoreInteractor objects for Dagger from six providers of use cases. The constructor and
 * the static create only store the providers and do not call them. Only get resolves them, taking
 * one value from each in the fixed order EnableCore, DisableCore, GetActiveState, ActiveState,
 * ChangeAppActiveState, InvalidateRequiredCoreFunctionalities. It passes those values to
 * newInstance, which calls the CoreInteractor constructor. Callers that already hold all six
 * dependencies can call newInstance directly and skip the providers.
 */
package de.landavel.safes.kid.core.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.core.domain.usecase.ActiveState;
import de.landavel.safes.kid.core.domain.usecase.ChangeAppActiveState;
import de.landavel.safes.kid.core.domain.usecase.DisableCore;
import de.landavel.safes.kid.core.domain.usecase.EnableCore;
import de.landavel.safes.kid.core.domain.usecase.GetActiveState;
import de.landavel.safes.kid.core.domain.usecase.InvalidateRequiredCoreFunctionalities;

import javax.inject.Provider;

public final class CoreInteractor_Factory implements Factory<CoreInteractor> {
  /**
   * Holds the source of each dependency; all six fields are final, so the providers are fixed once
   * the factory exists and are read again on every get.
   */
  private final Provider<EnableCore> enableCoreProvider;

  private final Provider<DisableCore> disableCoreProvider;

  private final Provider<GetActiveState> getActiveStateProvider;

  private final Provider<ActiveState> activeStateProvider;

  private final Provider<ChangeAppActiveState> changeAppActiveStateProvider;

  private final Provider<InvalidateRequiredCoreFunctionalities> invalidateRequiredCoreFunctionalitiesProvider;

  public CoreInteractor_Factory(Provider<EnableCore> enableCoreProvider,
      Provider<DisableCore> disableCoreProvider, Provider<GetActiveState> getActiveStateProvider,
      Provider<ActiveState> activeStateProvider,
      Provider<ChangeAppActiveState> changeAppActiveStateProvider,
      Provider<InvalidateRequiredCoreFunctionalities> invalidateRequiredCoreFunctionalitiesProvider) {
    this.enableCoreProvider = enableCoreProvider;
    this.disableCoreProvider = disableCoreProvider;
    this.getActiveStateProvider = getActiveStateProvider;
    this.activeStateProvider = activeStateProvider;
    this.changeAppActiveStateProvider = changeAppActiveStateProvider;
    this.invalidateRequiredCoreFunctionalitiesProvider = invalidateRequiredCoreFunctionalitiesProvider;
  }

  @Override
  public CoreInteractor get() {
    // Each call resolves all six providers anew and returns a new CoreInteractor; whether the
    // dependencies themselves are shared depends on each provider's scoping, and the argument
    // order must match newInstance's parameter list.
    return newInstance(enableCoreProvider.get(), disableCoreProvider.get(), getActiveStateProvider.get(), activeStateProvider.get(), changeAppActiveStateProvider.get(), invalidateRequiredCoreFunctionalitiesProvider.get());
  }

  /**
   * Equivalent to the constructor: returns a new factory on each call, holding the given providers
   * unresolved.
   */
  public static CoreInteractor_Factory create(Provider<EnableCore> enableCoreProvider,
      Provider<DisableCore> disableCoreProvider, Provider<GetActiveState> getActiveStateProvider,
      Provider<ActiveState> activeStateProvider,
      Provider<ChangeAppActiveState> changeAppActiveStateProvider,
      Provider<InvalidateRequiredCoreFunctionalities> invalidateRequiredCoreFunctionalitiesProvider) {
    return new CoreInteractor_Factory(enableCoreProvider, disableCoreProvider, getActiveStateProvider, activeStateProvider, changeAppActiveStateProvider, invalidateRequiredCoreFunctionalitiesProvider);
  }

  public static CoreInteractor newInstance(EnableCore enableCore, DisableCore disableCore,
      GetActiveState getActiveState, ActiveState activeState,
      ChangeAppActiveState changeAppActiveState,
      InvalidateRequiredCoreFunctionalities invalidateRequiredCoreFunctionalities) {
    return new CoreInteractor(enableCore, disableCore, getActiveState, activeState, changeAppActiveState, invalidateRequiredCoreFunctionalities);
  }
}
