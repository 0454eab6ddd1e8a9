/*
 * Supplies HttpServer instances for Dagger by delegating to the provideHttpServer method on
 * ChromeBookModule's companion object. get() resolves a WebInteractor, a WebRepository and a
 * CredentialInteractor from their providers. It passes them to the module method and checks that
 * the result is not null before returning it. Unlike the constructor-based factories, the server
 * is built by module code, so any setup of the server lives there.
 */
package de.landavel.safes.kid.chromebook.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.chromebook.device.server.HttpServer;
import de.landavel.safes.kid.credential.domain.usecase.interactor.CredentialInteractor;
import de.landavel.safes.kid.web.domain.repository.WebRepository;
import de.landavel.safes.kid.web.domain.usecase.interactor.WebInteractor;

import javax.inject.Provider;

public final class ChromeBookModule_Companion_ProvideHttpServerFactory implements Factory<HttpServer> {
  private final Provider<WebInteractor> webInteractorProvider;

  private final Provider<WebRepository> webRepositoryProvider;

  private final Provider<CredentialInteractor> credentialInteractorProvider;

  public ChromeBookModule_Companion_ProvideHttpServerFactory(
      Provider<WebInteractor> webInteractorProvider,
      Provider<WebRepository> webRepositoryProvider,
      Provider<CredentialInteractor> credentialInteractorProvider) {
    this.webInteractorProvider = webInteractorProvider;
    this.webRepositoryProvider = webRepositoryProvider;
    this.credentialInteractorProvider = credentialInteractorProvider;
  }

  @Override
  public HttpServer get() {
    // Each call resolves all three dependencies again, so how many HttpServer objects exist
    // depends on the module method and on how this factory is scoped by its caller.
    return provideHttpServer(webInteractorProvider.get(), webRepositoryProvider.get(), credentialInteractorProvider.get());
  }

  public static ChromeBookModule_Companion_ProvideHttpServerFactory create(
      Provider<WebInteractor> webInteractorProvider,
      Provider<WebRepository> webRepositoryProvider,
      Provider<CredentialInteractor> credentialInteractorProvider) {
    return new ChromeBookModule_Companion_ProvideHttpServerFactory(webInteractorProvider, webRepositoryProvider, credentialInteractorProvider);
  }

  public static HttpServer provideHttpServer(WebInteractor webInteractor,
      WebRepository webRepository, CredentialInteractor credentialInteractor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null server fails here rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(ChromeBookModule.Companion.provideHttpServer(webInteractor, webRepository, credentialInteractor));
  }
}
