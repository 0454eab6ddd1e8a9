/*
 * Constructs MainViewModel from seven interactors: onboarding, child, authentication, update,
 * device, chat and analytics. The factory stores one provider per interactor. get() resolves all
 * seven in field order and hands them to newInstance, which calls the MainViewModel constructor in
 * the same order. Nothing else is cached, so each get() call returns a separate view model, and
 * whether the interactors are shared depends on how their providers are bound.
 */
package de.landavel.safes.kid.presentation.ui;

import dagger.internal.Factory;

import de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor.WebEngageInteractor;
import de.landavel.safes.kid.authentication.domain.usecase.interactor.AuthInteractor;
import de.landavel.safes.kid.chat.domain.usecase.interactor.ChatInteractor;
import de.landavel.safes.kid.child.domain.usecase.interactor.ChildInteractor;
import de.landavel.safes.kid.chromebook.domain.usecase.interactor.ChromeBookInteractor;
import de.landavel.safes.kid.onboarding.domain.usecase.interactor.OnboardingInteractor;
import de.landavel.safes.kid.update.domain.usecase.interactor.UpdateInteractor;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * There are seven final provider fields, one per constructor argument, each written once in the
   * constructor.
   */
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<ChildInteractor> childInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<UpdateInteractor> updateInteractorProvider;

  private final Provider<ChromeBookInteractor> chromeBookInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<WebEngageInteractor> webEngageInteractorProvider;

  /**
   * Providers are stored without checks. A null provider fails only when get() dereferences it.
   */
  public MainViewModel_Factory(Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<UpdateInteractor> updateInteractorProvider,
      Provider<ChromeBookInteractor> chromeBookInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<WebEngageInteractor> webEngageInteractorProvider) {
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.childInteractorProvider = childInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.updateInteractorProvider = updateInteractorProvider;
    this.chromeBookInteractorProvider = chromeBookInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.webEngageInteractorProvider = webEngageInteractorProvider;
  }

  @Override
  public MainViewModel get() {
    // Resolution runs in argument order: onboarding, child, auth, update, then the remaining
    // three. If, for example, the fifth provider throws, four interactors have already been
    // resolved but no MainViewModel is built.
    return newInstance(onboardingInteractorProvider.get(), childInteractorProvider.get(), authInteractorProvider.get(), updateInteractorProvider.get(), chromeBookInteractorProvider.get(), chatInteractorProvider.get(), webEngageInteractorProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved here.
   */
  public static MainViewModel_Factory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ChildInteractor> childInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<UpdateInteractor> updateInteractorProvider,
      Provider<ChromeBookInteractor> chromeBookInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<WebEngageInteractor> webEngageInteractorProvider) {
    return new MainViewModel_Factory(onboardingInteractorProvider, childInteractorProvider, authInteractorProvider, updateInteractorProvider, chromeBookInteractorProvider, chatInteractorProvider, webEngageInteractorProvider);
  }

  /**
   * Direct construction path for callers holding resolved interactors. Parameter order must stay
   * matched to the MainViewModel constructor and to get().
   */
  public static MainViewModel newInstance(OnboardingInteractor onboardingInteractor,
      ChildInteractor childInteractor, AuthInteractor authInteractor,
      UpdateInteractor updateInteractor, ChromeBookInteractor chromeBookInteractor,
      ChatInteractor chatInteractor, WebEngageInteractor webEngageInteractor) {
    return new MainViewModel(onboardingInteractor, childInteractor, authInteractor, updateInteractor, chromeBookInteractor, chatInteractor, webEngageInteractor);
  }
}
