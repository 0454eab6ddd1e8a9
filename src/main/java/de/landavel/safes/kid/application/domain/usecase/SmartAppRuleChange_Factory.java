/*
 * Supplies SmartAppRuleChange use cases, each constructed with the ApplicationRepository that an
 * injected provider returns.
 */
package de.landavel.safes.kid.application.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.repository.ApplicationRepository;

import javax.inject.Provider;

public final class SmartAppRuleChange_Factory implements Factory<SmartAppRuleChange> {
  private final Provider<ApplicationRepository> repositoryProvider;

  public SmartAppRuleChange_Factory(Provider<ApplicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SmartAppRuleChange get() {
    // Fetches the repository on every call and builds a new SmartAppRuleChange around it. Nothing
    // is memoized here.
    return newInstance(repositoryProvider.get());
  }

  public static SmartAppRuleChange_Factory create(
      Provider<ApplicationRepository> repositoryProvider) {
    return new SmartAppRuleChange_Factory(repositoryProvider);
  }

  /**
   * Shared construction path for get() and direct callers.
   */
  public static SmartAppRuleChange newInstance(ApplicationRepository repository) {
    return new SmartAppRuleChange(repository);
  }
}
