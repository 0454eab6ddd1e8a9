/*
 * Builds ChromeBookManagerImpl for Dagger from a ChromeBookRepository, an HttpServer and an
 * AccessRepository. The three providers are held unchanged from create() or the constructor. get()
 * resolves each one in turn and hands the values to newInstance, which invokes the constructor in
 * that same parameter order. Nothing is cached here, so each get() yields a new manager.
 */
package de.landavel.safes.kid.chromebook.device.manager;

import dagger.internal.Factory;

import de.landavel.safes.kid.access.domain.repository.AccessRepository;
import de.landavel.safes.kid.chromebook.device.server.HttpServer;
import de.landavel.safes.kid.chromebook.domain.repository.ChromeBookRepository;

import javax.inject.Provider;

public final class ChromeBookManagerImpl_Factory implements Factory<ChromeBookManagerImpl> {
  private final Provider<ChromeBookRepository> chromeBookRepositoryProvider;

  private final Provider<HttpServer> httpServerProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  public ChromeBookManagerImpl_Factory(
      Provider<ChromeBookRepository> chromeBookRepositoryProvider,
      Provider<HttpServer> httpServerProvider, Provider<AccessRepository> accessRepositoryProvider) {
    this.chromeBookRepositoryProvider = chromeBookRepositoryProvider;
    this.httpServerProvider = httpServerProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  @Override
  public ChromeBookManagerImpl get() {
    // Providers are resolved in declaration order: repository, then server, then access
    // repository.
    return newInstance(chromeBookRepositoryProvider.get(), httpServerProvider.get(), accessRepositoryProvider.get());
  }

  public static ChromeBookManagerImpl_Factory create(
      Provider<ChromeBookRepository> chromeBookRepositoryProvider,
      Provider<HttpServer> httpServerProvider, Provider<AccessRepository> accessRepositoryProvider) {
    return new ChromeBookManagerImpl_Factory(chromeBookRepositoryProvider, httpServerProvider, accessRepositoryProvider);
  }

  /**
   * Static entry point that lets callers build the manager directly from ready values, without
   * going through providers.
   */
  public static ChromeBookManagerImpl newInstance(ChromeBookRepository chromeBookRepository,
      HttpServer httpServer, AccessRepository accessRepository) {
    return new ChromeBookManagerImpl(chromeBookRepository, httpServer, accessRepository);
  }
}
