/*
 * Builds CheckIfUpdatesOldChild use cases from seven repository providers: compatibility,
 * credential, child, parent, auth, onboarding and core. The constructor only stores the providers,
 * and resolution happens in get(), which fetches one instance from each provider. get() hands them
 * to newInstance in a fixed order that matches the use case's constructor. create is a static
 * wrapper around the constructor, and newInstance lets callers that already hold the repositories
 * build the use case without any providers.
 */
package de.landavel.safes.kid.compatibility.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.authentication.domain.repository.AuthRepository;
import de.landavel.safes.kid.child.domain.repository.ChildRepository;
import de.landavel.safes.kid.compatibility.domain.repository.CompatibilityRepository;
import de.landavel.safes.kid.core.domain.repository.CoreRepository;
import de.landavel.safes.kid.credential.domain.repository.CredentialRepository;
import de.landavel.safes.kid.onboarding.domain.repository.OnboardingRepository;
import de.landavel.safes.kid.parent.domain.repository.ParentRepository;

import javax.inject.Provider;

public final class CheckIfUpdatesOldChild_Factory implements Factory<CheckIfUpdatesOldChild> {
  /**
   * The compatibility repository provider goes by the plain name repositoryProvider and is passed
   * first, and it must stay first in both get() and newInstance.
   */
  private final Provider<CompatibilityRepository> repositoryProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<ParentRepository> parentRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<CoreRepository> coreRepositoryProvider;

  public CheckIfUpdatesOldChild_Factory(
      Provider<CompatibilityRepository> repositoryProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<ParentRepository> parentRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<CoreRepository> coreRepositoryProvider) {
    // Only stores the providers and calls none of them, so a dependency that throws while being
    // built fails later in get(), not when the factory is constructed.
    this.repositoryProvider = repositoryProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.parentRepositoryProvider = parentRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.coreRepositoryProvider = coreRepositoryProvider;
  }

  @Override
  public CheckIfUpdatesOldChild get() {
    // Each call pulls all seven providers from left to right and returns a new use case, so
    // whether two calls share repositories depends on those providers, not on this factory.
    return newInstance(repositoryProvider.get(), credentialRepositoryProvider.get(), childRepositoryProvider.get(), parentRepositoryProvider.get(), authRepositoryProvider.get(), onboardingRepositoryProvider.get(), coreRepositoryProvider.get());
  }

  public static CheckIfUpdatesOldChild_Factory create(
      Provider<CompatibilityRepository> repositoryProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<ParentRepository> parentRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<CoreRepository> coreRepositoryProvider) {
    return new CheckIfUpdatesOldChild_Factory(repositoryProvider, credentialRepositoryProvider, childRepositoryProvider, parentRepositoryProvider, authRepositoryProvider, onboardingRepositoryProvider, coreRepositoryProvider);
  }

  /**
   * Parameter order mirrors the use case constructor, and because all seven types differ, passing
   * them in another order would not compile rather than silently swap repositories.
   */
  public static CheckIfUpdatesOldChild newInstance(CompatibilityRepository repository,
      CredentialRepository credentialRepository, ChildRepository childRepository,
      ParentRepository parentRepository, AuthRepository authRepository,
      OnboardingRepository onboardingRepository, CoreRepository coreRepository) {
    return new CheckIfUpdatesOldChild(repository, credentialRepository, childRepository, parentRepository, authRepository, onboardingRepository, coreRepository);
  }
}
