/*
 * Supplies GetActiveState objects. Each get call resolves a CoreRepository from the stored
 * provider and hands it to newInstance, which runs the GetActiveState constructor.
 */
package de.landavel.safes.kid.core.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.core.domain.repository.CoreRepository;

import javax.inject.Provider;

public final class GetActiveState_Factory implements Factory<GetActiveState> {
  private final Provider<CoreRepository> coreRepositoryProvider;

  public GetActiveState_Factory(Provider<CoreRepository> coreRepositoryProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
  }

  @Override
  public GetActiveState get() {
    return newInstance(coreRepositoryProvider.get());
  }

  public static GetActiveState_Factory create(Provider<CoreRepository> coreRepositoryProvider) {
    return new GetActiveState_Factory(coreRepositoryProvider);
  }

  /**
   * Builds an instance directly from a repository without a provider; ActiveState_Factory has the
   * same single CoreRepository dependency.
   */
  public static GetActiveState newInstance(CoreRepository coreRepository) {
    return new GetActiveState(coreRepository);
  }
}
