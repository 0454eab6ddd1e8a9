/*
 * Wraps a provider of CheckIfUpdatesOldChild. On each get() it obtains one use case from that
 * provider and builds a new CompatibilityInteractor around it through newInstance.
 */
package de.landavel.safes.kid.compatibility.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.compatibility.domain.usecase.CheckIfUpdatesOldChild;

import javax.inject.Provider;

public final class CompatibilityInteractor_Factory implements Factory<CompatibilityInteractor> {
  private final Provider<CheckIfUpdatesOldChild> checkIfUpdatesOldChildProvider;

  public CompatibilityInteractor_Factory(
      Provider<CheckIfUpdatesOldChild> checkIfUpdatesOldChildProvider) {
    this.checkIfUpdatesOldChildProvider = checkIfUpdatesOldChildProvider;
  }

  @Override
  public CompatibilityInteractor get() {
    // The use case is fetched at call time rather than at construction, so whether separate
    // interactors share one use case depends entirely on the stored provider.
    return newInstance(checkIfUpdatesOldChildProvider.get());
  }

  public static CompatibilityInteractor_Factory create(
      Provider<CheckIfUpdatesOldChild> checkIfUpdatesOldChildProvider) {
    return new CompatibilityInteractor_Factory(checkIfUpdatesOldChildProvider);
  }

  public static CompatibilityInteractor newInstance(
      CheckIfUpdatesOldChild checkIfUpdatesOldChild) {
    return new CompatibilityInteractor(checkIfUpdatesOldChild);
  }
}
