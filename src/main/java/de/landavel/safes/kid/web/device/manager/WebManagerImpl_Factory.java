package de.landavel.safes.kid.web.device.manager;

import android.content.Context;
import de.landavel.safes.kid.access.domain.repository.AccessRepository;
import de.landavel.safes.kid.accessibility.service.manager.AccessibilityManager;
import de.landavel.safes.kid.web.domain.repository.WebRepository;
import de.landavel.safes.kid.web.domain.usecase.interactor.WebInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a WebManagerImpl; dependencies are fetched only inside get().
 */
public final class WebManagerImpl_Factory implements Factory<WebManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<WebInteractor> webInteractorProvider;

  private final Provider<WebRepository> repositoryProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  public WebManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<WebInteractor> webInteractorProvider,
      Provider<WebRepository> repositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider) {
    this.contextProvider = contextProvider;
    this.webInteractorProvider = webInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
  }

  @Override
  public WebManagerImpl get() {
    return newInstance(contextProvider.get(), webInteractorProvider.get(), repositoryProvider.get(), accessRepositoryProvider.get(), accessibilityManagerProvider.get());
  }

  public static WebManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<WebInteractor> webInteractorProvider,
      Provider<WebRepository> repositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider) {
    return new WebManagerImpl_Factory(contextProvider, webInteractorProvider, repositoryProvider, accessRepositoryProvider, accessibilityManagerProvider);
  }

  public static WebManagerImpl newInstance(Context context,
      WebInteractor webInteractor,
      WebRepository repository,
      AccessRepository accessRepository,
      AccessibilityManager accessibilityManager) {
    return new WebManagerImpl(context, webInteractor, repository, accessRepository, accessibilityManager);
  }
}
