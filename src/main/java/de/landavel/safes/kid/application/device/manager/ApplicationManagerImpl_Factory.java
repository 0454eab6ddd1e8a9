/*
 * Builds ApplicationManagerImpl objects from seven injected providers: a Context, the
 * accessibility manager, three interactors (application, smart screen, instant block), WorkManager
 * and the access repository. The providers are captured once when the factory is created. Each
 * get() resolves all seven and forwards them to newInstance, which invokes the manager's
 * constructor. Callers that already hold the dependencies can use newInstance directly and skip
 * the providers.
 */
package de.landavel.safes.kid.application.device.manager;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import de.landavel.safes.kid.access.domain.repository.AccessRepository;
import de.landavel.safes.kid.accessibility.service.manager.AccessibilityManager;
import de.landavel.safes.kid.application.domain.usecase.interactor.ApplicationInteractor;
import de.landavel.safes.kid.instant_block.domain.usecase.interactor.InstantBlockInteractor;
import de.landavel.safes.kid.smart_screen.domain.usecase.interactor.SmartScreenInteractor;

import javax.inject.Provider;

/**
 * Each field is a provider rather than a resolved object, so the cost and any failure of building
 * a dependency are deferred to get().
 */
public final class ApplicationManagerImpl_Factory implements Factory<ApplicationManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  private final Provider<ApplicationInteractor> applicationInteractorProvider;

  private final Provider<SmartScreenInteractor> smartScreenInteractorProvider;

  private final Provider<InstantBlockInteractor> instantBlockInteractorProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  /**
   * Only stores the providers; none is invoked here, so creating the factory cannot fail on a
   * missing dependency. The parameter order is the same one that create, get and newInstance use.
   */
  public ApplicationManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<ApplicationInteractor> applicationInteractorProvider,
      Provider<SmartScreenInteractor> smartScreenInteractorProvider,
      Provider<InstantBlockInteractor> instantBlockInteractorProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    this.applicationInteractorProvider = applicationInteractorProvider;
    this.smartScreenInteractorProvider = smartScreenInteractorProvider;
    this.instantBlockInteractorProvider = instantBlockInteractorProvider;
    this.workManagerProvider = workManagerProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  @Override
  public ApplicationManagerImpl get() {
    // Resolves all seven providers on every call, in left-to-right argument order, then constructs
    // a new manager from them. If any provider throws, no ApplicationManagerImpl is created and
    // later providers in the list are not called.
    return newInstance(contextProvider.get(), accessibilityManagerProvider.get(), applicationInteractorProvider.get(), smartScreenInteractorProvider.get(), instantBlockInteractorProvider.get(), workManagerProvider.get(), accessRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers in the same order.
   */
  public static ApplicationManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<ApplicationInteractor> applicationInteractorProvider,
      Provider<SmartScreenInteractor> smartScreenInteractorProvider,
      Provider<InstantBlockInteractor> instantBlockInteractorProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new ApplicationManagerImpl_Factory(contextProvider, accessibilityManagerProvider, applicationInteractorProvider, smartScreenInteractorProvider, instantBlockInteractorProvider, workManagerProvider, accessRepositoryProvider);
  }

  /**
   * Funnels both the provider path and direct callers into the ApplicationManagerImpl constructor.
   * Adding, removing or reordering a dependency must be reflected here, in get(), in create and in
   * the constructor together.
   */
  public static ApplicationManagerImpl newInstance(Context context,
      AccessibilityManager accessibilityManager, ApplicationInteractor applicationInteractor,
      SmartScreenInteractor smartScreenInteractor, InstantBlockInteractor instantBlockInteractor,
      WorkManager workManager, AccessRepository accessRepository) {
    return new ApplicationManagerImpl(context, accessibilityManager, applicationInteractor, smartScreenInteractor, instantBlockInteractor, workManager, accessRepository);
  }
}
