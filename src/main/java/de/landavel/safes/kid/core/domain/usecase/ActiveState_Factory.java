/*
 * Supplies ActiveState objects for injection by resolving a CoreRepository from its provider on
 * every get call and passing it to the ActiveState constructor through newInstance.
 */
package de.landavel.safes.kid.core.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.core.domain.repository.CoreRepository;

import javax.inject.Provider;

public final class ActiveState_Factory implements Factory<ActiveState> {
  private final Provider<CoreRepository> coreRepositoryProvider;

  public ActiveState_Factory(Provider<CoreRepository> coreRepositoryProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
  }

  @Override
  public ActiveState get() {
    // Returns a new ActiveState on each call; whether successive instances share one repository is
    // decided by the provider.
    return newInstance(coreRepositoryProvider.get());
  }

  public static ActiveState_Factory create(Provider<CoreRepository> coreRepositoryProvider) {
    return new ActiveState_Factory(coreRepositoryProvider);
  }

  public static ActiveState newInstance(CoreRepository coreRepository) {
    return new ActiveState(coreRepository);
  }
}
