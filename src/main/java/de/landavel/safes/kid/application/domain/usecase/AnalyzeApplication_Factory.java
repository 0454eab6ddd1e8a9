/*
 * Creates AnalyzeApplication use cases from three repositories: application, smart screen and
 * instant block. Each one is supplied lazily through a provider stored at construction. get()
 * resolves all three and delegates to newInstance, which calls the use case constructor with them
 * in a fixed order.
 */
package de.landavel.safes.kid.application.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;
import de.landavel.safes.kid.instant_block.domain.repository.InstantBlockRepository;
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository;

import javax.inject.Provider;

/**
 * The three provider fields are set once in the constructor and read on every get().
 */
public final class AnalyzeApplication_Factory implements Factory<AnalyzeApplication> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<SmartScreenRepository> smartScreenRepositoryProvider;

  private final Provider<InstantBlockRepository> instantBlockRepositoryProvider;

  public AnalyzeApplication_Factory(Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SmartScreenRepository> smartScreenRepositoryProvider,
      Provider<InstantBlockRepository> instantBlockRepositoryProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.smartScreenRepositoryProvider = smartScreenRepositoryProvider;
    this.instantBlockRepositoryProvider = instantBlockRepositoryProvider;
  }

  @Override
  public AnalyzeApplication get() {
    // Resolves the application, smart screen and instant block repositories in that order, then
    // builds a new AnalyzeApplication. A failure in an earlier provider prevents the later ones
    // from being called.
    return newInstance(applicationRepositoryProvider.get(), smartScreenRepositoryProvider.get(), instantBlockRepositoryProvider.get());
  }

  public static AnalyzeApplication_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SmartScreenRepository> smartScreenRepositoryProvider,
      Provider<InstantBlockRepository> instantBlockRepositoryProvider) {
    return new AnalyzeApplication_Factory(applicationRepositoryProvider, smartScreenRepositoryProvider, instantBlockRepositoryProvider);
  }

  /**
   * The argument order (application, smart screen, instant block) must match the
   * AnalyzeApplication constructor, because this is the only place that calls it.
   */
  public static AnalyzeApplication newInstance(ApplicationRepository applicationRepository,
      SmartScreenRepository smartScreenRepository, InstantBlockRepository instantBlockRepository) {
    return new AnalyzeApplication(applicationRepository, smartScreenRepository, instantBlockRepository);
  }
}
